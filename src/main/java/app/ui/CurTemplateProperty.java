/*
 * Singleton reference to the curTemplate field of MultiColTemplateSceneStates; get reads it from
 * the states object passed in.
 */
package app.ui;

public final class CurTemplateProperty extends StatePropertyReference {
    public static final CurTemplateProperty INSTANCE = new CurTemplateProperty();

    public CurTemplateProperty() {
        super(MultiColTemplateSceneStates.class, "curTemplate", "getCurTemplate()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((MultiColTemplateSceneStates) o).curTemplate;
    }
}
