/*
 * Singleton reference to the pausePlayVideo field of MultiColTemplateSceneStates; get reads that
 * field from the states object passed in.
 */
package app.ui;

public final class PausePlayVideoProperty extends StatePropertyReference {
    public static final PausePlayVideoProperty INSTANCE = new PausePlayVideoProperty();

    public PausePlayVideoProperty() {
        super(MultiColTemplateSceneStates.class, "pausePlayVideo", "getPausePlayVideo()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((MultiColTemplateSceneStates) o).pausePlayVideo;
    }
}
