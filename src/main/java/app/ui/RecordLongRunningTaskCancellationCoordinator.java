/*
 * Pauses an EffectCarousel prefetcher in response to upload button callbacks, with each callback
 * gated by its own lazily computed flag. The component hands itself out as both its
 * UploadButtonCallback and its API component. A null prefetcher is allowed, and pausing then only
 * logs a notice.
 */
package app.ui;

public final class RecordLongRunningTaskCancellationCoordinator extends BaseComponent2 implements UploadButtonCallback {
    public static final EffectCarouselDefaults defaults = new EffectCarouselDefaults();
    public static final int PREFETCH_LIMIT = 8;
    public final EffectCarousel prefetcher;
    public final UploadButtonCallback self;


    public RecordLongRunningTaskCancellationCoordinator(EffectCarousel prefetcher) {
        this.prefetcher = prefetcher;
        this.self = this;
    }

    /**
     * Both upload callbacks reach the prefetcher only through this method, which logs at info
     * level before pausing or at notice level when there is no prefetcher.
     */
    private final void pausePrefetcher() {
        EffectCarousel prefetcher = this.prefetcher;
        if (prefetcher != null) {
            ToolsLog.info(LogTag5.TAG, "RecordLongRunningTaskCancellationCoordinator", "Pausing the EffectPrefetcher");
            prefetcher.pause();
        } else {
            ToolsLog.notice(LogTag5.TAG, "RecordLongRunningTaskCancellationCoordinator", "EffectPrefetcherComponent not present, skip pause");
        }
    }

    @Override
    public void onUploadClicked() {
        LazyKeyHolder42.INSTANCE.getClass();
        // Click and change use separate flags, so each path can be on or off independently.
        if ((Boolean) LazyKeyHolder42.lazyValue.getValue()) {
            pausePrefetcher();
        }
    }

    public UploadButtonCallback getSelf() {
        return this.self;
    }

    @Override
    public void onUploadChanged() {
        LazyKeyHolder41.INSTANCE.getClass();
        if ((Boolean) LazyKeyHolder41.lazyValue.getValue()) {
            pausePrefetcher();
        }
    }

    @Override
    public ComponentMarker getApiComponent() {
        return this.self;
    }
}
