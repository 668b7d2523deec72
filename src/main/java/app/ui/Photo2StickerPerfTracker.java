/*
 * Contract for reporting the timing and outcome of each photo-to-sticker stage: cutout, cutout
 * user time, outline, audit, compile, creation and upload, plus failures. Every method takes a
 * Photo2StickerPerfResourceInfo describing the source and an EventSender to report through.
 */
package app.ui;

public interface Photo2StickerPerfTracker {
    /**
     * extraDurationMs is a boxed Long, so unlike the primitive durationMs it may be null.
     */
    void trackCutoutPerf(int width, int height, long durationMs, Long extraDurationMs, boolean success, Photo2StickerPerfResourceInfo photo2StickerPerfResourceInfo, EventSender eventSender);

    void trackCutoutUserTime(long durationMs, boolean success, Photo2StickerPerfResourceInfo photo2StickerPerfResourceInfo, EventSender eventSender);

    void trackFailure(boolean isVideo, CompileErrorCode compileErrorCode, Photo2StickerPerfResourceInfo photo2StickerPerfResourceInfo, EventSender eventSender);

    void trackOutlinePerf(int width, int height, long durationMs, Photo2StickerPerfResourceInfo photo2StickerPerfResourceInfo, EventSender eventSender);

    void trackPhoto2StickerAuditPerf(long durationMs, boolean passed, boolean fromCache, Photo2StickerPerfResourceInfo photo2StickerPerfResourceInfo, EventSender eventSender);

    void trackPhoto2StickerCompilePerf(boolean success, int width, int height, long durationMs, Photo2StickerPerfResourceInfo photo2StickerPerfResourceInfo, EventSender eventSender);

    /**
     * Takes a CompileErrorCode alongside the success flag, unlike the other timing methods.
     */
    void trackPhoto2StickerCreationPerf(long durationMs, boolean success, Photo2StickerPerfResourceInfo photo2StickerPerfResourceInfo, CompileErrorCode compileErrorCode, EventSender eventSender);

    void trackPhoto2StickerUploadPerf(boolean success, int width, int height, long fileSize, long durationMs, Photo2StickerPerfResourceInfo photo2StickerPerfResourceInfo, EventSender eventSender);
}
