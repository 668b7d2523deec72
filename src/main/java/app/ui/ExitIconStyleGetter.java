/*
 * Property reference that reads the exitIconStyle field of a TemplateFeedSceneStates object,
 * shared through INSTANCE.
 */
package app.ui;

public final class ExitIconStyleGetter extends PropertyAccessorReference {
    public static final ExitIconStyleGetter INSTANCE = new ExitIconStyleGetter();

    public ExitIconStyleGetter() {
        super(TemplateFeedSceneStates.class, "exitIconStyle", "getExitIconStyle()Lcom/ss/android/ugc/aweme/tools/mvtemplate/mvpreview/ExitIconStyle;", 0);
    }

    @Override
    public final Object get(Object o) {
        // An argument that is not a TemplateFeedSceneStates fails with ClassCastException.
        return ((TemplateFeedSceneStates) o).exitIconStyle;
    }
}
