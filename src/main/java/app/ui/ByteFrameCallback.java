/*
 * Takes a raw frame and, only when it has data and a positive width and height, starts a
 * StorySnapshotSaver job with those values and the activity; the return value is 0 in every case.
 */
package app.ui;

public final class ByteFrameCallback implements PcmFrameProcessor {
    public final StoryEditPreviewActivity component;

    public ByteFrameCallback(StoryEditPreviewActivity storyEditSnapshotComponent) {
        this.component = storyEditSnapshotComponent;
    }

    @Override
    public final int process(byte[] data, int n, int width, int height, float f) {
        if (data != null && (width > 0 && height > 0)) {
            CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, null, null, new StorySnapshotSaver(width, height, data, component, null), 3);
        }
        return 0;
    }
}
