/*
 * Carries the suspended state of nleConsumeTextRichContent. invokeSuspend stores the delivered
 * value, flags a resume and re-enters TextStickerNleUtilsKt.nleConsumeTextRichContent with this
 * object, returning that call's result between trace begin and end.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.sticker.core.text.util.TextStickerNleUtilsKt", f = "TextStickerNleUtils.kt", l = {1267, 1277}, m = "nleConsumeTextRichContent")
public final class NleConsumeTextRichContentContinuation extends ContinuationImpl2 {
    // State kept across suspensions, including the rich content, its snapshot and a boolean flag,
    // is restored when the function continues.
    public RestoredTextState publishForeTask;
    public Object tempEditor;
    public Object L$2;
    public NLETextRichContent richContent;
    public Object L$4;
    public RichTextSnapshot snapshot;
    public boolean Z$0;
    public Object result;
    public int label;

    public NleConsumeTextRichContentContinuation(SuspendContinuation<? super NleConsumeTextRichContentContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TextStickerNleUtilsKt@6f76.nleConsumeTextRichContent$1");
        this.result = obj;
        // Setting the sign bit on label marks a resume.
        this.label |= Integer.MIN_VALUE;
        Object nleConsumeTextRichContent = TextStickerNleUtilsKt.nleConsumeTextRichContent(null, null, null, null, this);
        TraceSection.end("TextStickerNleUtilsKt@6f76.nleConsumeTextRichContent$1");
        return nleConsumeTextRichContent;
    }
}
