/*
 * Property reference for StoryToolBarState.cameraIconVisibility. get reads the int field and
 * returns it boxed as an Integer; INSTANCE is the shared copy.
 */
package app.ui;

public final class CameraIconVisibilityRef extends StatePropertyReference {
    public static final CameraIconVisibilityRef INSTANCE = new CameraIconVisibilityRef();

    public CameraIconVisibilityRef() {
        super(StoryToolBarState.class, "cameraIconVisibility", "getCameraIconVisibility()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((StoryToolBarState) obj).cameraIconVisibility);
    }
}
