/*
 * Property reference that reads the changeSurfaceVisible field of a
 * CommentImageEditPreviewUIStates receiver; a shared INSTANCE is created in the static
 * initializer.
 */
package app.ui;

public final class ChangeSurfaceVisibleProperty extends PropertyReference {
    public static final ChangeSurfaceVisibleProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException.
        return ((CommentImageEditPreviewUIStates) receiver).changeSurfaceVisible;
    }

    public ChangeSurfaceVisibleProperty() {
        super(CommentImageEditPreviewUIStates.class,
                "changeSurfaceVisible", "getChangeSurfaceVisible()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    static {
        INSTANCE = new ChangeSurfaceVisibleProperty();
    }
}
