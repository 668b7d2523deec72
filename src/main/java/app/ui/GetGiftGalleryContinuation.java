/*
 * Suspension frame for loading the gift gallery: it keeps the fetcher plus the resume state, and
 * each resume calls fetchGiftGallery again with this frame.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.bytedance.android.livesdk.gallery.repo.GiftGalleryRepository",
        f = "GiftGalleryRepository.kt",
        l = 25,
        m = "getGiftGallery"
)
public final class GetGiftGalleryContinuation extends CoroutineFrame {
    public long spilledLong;
    public Object result;
    public int label;
    public final GiftGalleryFetcher fetcher;

    public GetGiftGalleryContinuation(GiftGalleryFetcher instance, CoroutineContinuation<? super GetGiftGalleryContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.fetcher = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GiftGalleryRepository@c24a.getGiftGallery$1");
        result = obj;
        // Sets the sign bit of label so the callee treats this frame as resumed, per the Kotlin
        // suspend convention.
        label |= 0x80000000;
        // Only zero and null arguments go in with this frame; the callee's return value is passed
        // up as it is.
        Object giftGallery = fetcher.fetchGiftGallery(0, null, 0, 0, 0, this);
        TraceLogger.end("GiftGalleryRepository@c24a.getGiftGallery$1");
        return giftGallery;
    }
}
