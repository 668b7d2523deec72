/*
 * Holds the suspended state of AiSelfStickerService.loadStickers, which restores status from
 * cache. Each resume stores the delivered value, flags label and re-enters loadStickers with this
 * object so it continues at the saved step; TraceLogger brackets the resume.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "restoreStatusFromCache", c = "com.ss.android.ugc.aweme.im.sticker.impl.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt",
        l = { 231 })
public final class RestoreStatusFromCacheContinuation extends ContinuationImpl {
    // Result of the awaited cache read.
    public Object result;

    public int label;

    public final AiSelfStickerService service;

    public RestoreStatusFromCacheContinuation(AiSelfStickerService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("IMAISelfStickerService@a626.restoreStatusFromCache$1");
        this.result = object;
        // mark the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        Object loadStickers = this.service.loadStickers(this);
        TraceLogger.end("IMAISelfStickerService@a626.restoreStatusFromCache$1");
        return loadStickers;
    }
}
