package app.ui;

import X._18oh;

/**
 * get reads imageVideoIsolationBenchmarkEnvReady, a primitive boolean per its descriptor; other
 * receiver types throw ClassCastException.
 */
public final class ImageVideoIsolationReadyProperty extends _18oh {
    public static final ImageVideoIsolationReadyProperty INSTANCE = new ImageVideoIsolationReadyProperty();

    public ImageVideoIsolationReadyProperty() {
        super(VideoMixEditingMaterialStates.class, "imageVideoIsolationBenchmarkEnvReady", "getImageVideoIsolationBenchmarkEnvReady()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).imageVideoIsolationBenchmarkEnvReady;
    }
}
