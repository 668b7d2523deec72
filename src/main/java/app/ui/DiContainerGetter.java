/*
 * Property reference that reads the diContainer field of a TemplateFeedSceneStates object, shared
 * through INSTANCE.
 */
package app.ui;

public final class DiContainerGetter extends PropertyAccessorReference {
    public static final DiContainerGetter INSTANCE = new DiContainerGetter();

    public DiContainerGetter() {
        super(TemplateFeedSceneStates.class, "diContainer", "getDiContainer()Lcom/bytedance/objectcontainer/ObjectContainer;", 0);
    }

    @Override
    public final Object get(Object o) {
        // An argument that is not a TemplateFeedSceneStates fails with ClassCastException.
        return ((TemplateFeedSceneStates) o).diContainer;
    }
}
