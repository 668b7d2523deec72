/*
 * Carries the suspended state of nleApplyServerRichText. invokeSuspend resumes it by re-entering
 * TextStickerNleUtilsKt.nleApplyServerRichText with this object and returns what that call
 * returns, timed by a trace section.
 */
package app.ui;

import kotlin.Pair;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.sticker.core.text.util.TextStickerNleUtilsKt", f = "TextStickerNleUtils.kt", l = 1319, m = "nleApplyServerRichText")
public final class NleApplyServerRichTextContinuation extends ContinuationImpl2 {
    /**
     * Five values kept across the suspension point, read back when the function continues.
     */
    public RestoredTextState L$0;
    public RichTextSnapshot L$1;
    public NleTrackContext L$2;
    public Object L$3;
    public Pair L$4;
    public Object result;
    public int label;

    public NleApplyServerRichTextContinuation(SuspendContinuation<? super NleApplyServerRichTextContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TextStickerNleUtilsKt@6f76.nleApplyServerRichText$1");
        this.result = obj;
        // The sign bit on label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        Object nleApplyServerRichText = TextStickerNleUtilsKt.nleApplyServerRichText(null, null, null, null, null, null, this);
        TraceSection.end("TextStickerNleUtilsKt@6f76.nleApplyServerRichText$1");
        return nleApplyServerRichText;
    }
}
