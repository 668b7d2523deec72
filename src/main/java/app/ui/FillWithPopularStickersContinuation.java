/*
 * Continuation owned by TypingRecommendationVM, with an int slot and two object slots besides
 * result and label. On resume it stores the incoming value, sets the sign bit of label, and calls
 * filterPopularStickers with 0, null and itself as continuation, returning that call's result
 * without change.
 */
package app.ui;

import com.ss.android.ugc.aweme.viewmodel.TypingRecommendationVM;

/* compiled from: TypingRecommendationVM.kt */
@_0myo(c = "com.ss.android.ugc.aweme.viewmodel.TypingRecommendationVM", f = "TypingRecommendationVM.kt", l = {297}, m = "fillWithPopularStickers")
public final class FillWithPopularStickersContinuation extends _03Yr {
    public int I$0;
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final TypingRecommendationVM this$0;

    public FillWithPopularStickersContinuation(TypingRecommendationVM typingRecommendationVM, _03KS<? super FillWithPopularStickersContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = typingRecommendationVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TypingRecommendationVM@7aaa.fillWithPopularStickers$1");
        this.result = obj;
        // Setting the top bit makes label negative while its low bits stay intact.
        this.label |= Integer.MIN_VALUE;
        Object access$filterPopularStickers = this.this$0.filterPopularStickers(0, null, this);
        TraceSection.end("TypingRecommendationVM@7aaa.fillWithPopularStickers$1");
        return access$filterPopularStickers;
    }
}
