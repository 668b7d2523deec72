/*
 * Continuation owned by a TypingRecommendationRepository that also keeps a
 * TypingRecommendationResponse field. On resume it stores the incoming value, sets the sign bit of
 * label, and calls the repository's fetch with 0 and itself as continuation, returning that call's
 * result.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.TypingRecommendationResponse;

/* compiled from: StickerGridAssem.kt */
@_0myo(c = "com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.search.GifSearchDataSource", f = "StickerGridAssem.kt", l = {300, 307}, m = "fetch")
public final class GifSearchFetchContinuation extends _03Yr {
    public TypingRecommendationResponse response;
    public Object result;
    public int label;
    public final TypingRecommendationRepository this$0;

    public GifSearchFetchContinuation(TypingRecommendationRepository typingRecommendationRepository, _03KS<? super GifSearchFetchContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = typingRecommendationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GifSearchDataSource@f5a7.fetch$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The trace section opens before this call and closes right after it returns.
        Object fetch = this.this$0.fetch(0, this);
        TraceSection.end("GifSearchDataSource@f5a7.fetch$1");
        return fetch;
    }
}
