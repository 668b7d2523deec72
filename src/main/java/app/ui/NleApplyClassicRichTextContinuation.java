/*
 * Carries the suspended state of nleApplyClassicRichText. invokeSuspend resumes it by re-entering
 * TextStickerNleUtilsKt.fillFontInfo with this object as continuation and returns that call's
 * result.
 */
package app.ui;

import kotlin.Pair;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.sticker.core.text.util.TextStickerNleUtilsKt", f = "TextStickerNleUtils.kt", l = 1385, m = "nleApplyClassicRichText")
public final class NleApplyClassicRichTextContinuation extends ContinuationImpl2 {
    /**
     * Values saved across the suspension so they are still at hand when the function continues.
     */
    public RestoredTextState L$0;
    public Pair L$1;
    public Pair L$2;
    public Object input;
    public int trace;

    public NleApplyClassicRichTextContinuation(SuspendContinuation<? super NleApplyClassicRichTextContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TextStickerNleUtilsKt@6f76.nleApplyClassicRichText$1");
        this.input = obj;
        // Setting the sign bit marks a resume, so the call reuses this object.
        this.trace |= Integer.MIN_VALUE;
        Object fillFontInfo = TextStickerNleUtilsKt.fillFontInfo(null, null, null, null, null, this);
        TraceSection.end("TextStickerNleUtilsKt@6f76.nleApplyClassicRichText$1");
        return fillFontInfo;
    }
}
