package app.ui;

// Holds the publish scene, UNKNOWN until set.
public final class EditSceneState implements ExtraParamMarker {

    /**
     * Public and mutable. Readers must treat UNKNOWN as "no scene chosen yet".
     */
    public PublishScene scene = PublishScene.UNKNOWN;

    public EditSceneState() {
        super();
    }

}
