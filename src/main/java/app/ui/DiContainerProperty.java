/*
 * Singleton reference to the diContainer field of MultiColTemplateSceneStates; get reads it from
 * the states object passed in.
 */
package app.ui;

public final class DiContainerProperty extends StatePropertyReference {
    public static final DiContainerProperty INSTANCE = new DiContainerProperty();

    public DiContainerProperty() {
        super(MultiColTemplateSceneStates.class, "diContainer", "getDiContainer()Lcom/bytedance/objectcontainer/ObjectContainer;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((MultiColTemplateSceneStates) o).diContainer;
    }
}
