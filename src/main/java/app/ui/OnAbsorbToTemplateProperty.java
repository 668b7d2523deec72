/*
 * Singleton reference to the onAbsorbToTemplate field of MultiColTemplateSceneStates; get reads
 * that field from the states object passed in.
 */
package app.ui;

public final class OnAbsorbToTemplateProperty extends StatePropertyReference {
    public static final OnAbsorbToTemplateProperty INSTANCE = new OnAbsorbToTemplateProperty();

    public OnAbsorbToTemplateProperty() {
        super(MultiColTemplateSceneStates.class, "onAbsorbToTemplate", "getOnAbsorbToTemplate()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((MultiColTemplateSceneStates) o).onAbsorbToTemplate;
    }
}
