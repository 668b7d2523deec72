/*
 * Suspension frame for loadWithTimeoutOrNull that keeps the pending font request and the resumed
 * result between suspensions.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "androidx.compose.ui.text.font.AsyncFontListLoader",
        f = "FontListFontFamilyTypefaceAdapter.kt",
        l = 314,
        m = "loadWithTimeoutOrNull$ui_text_release"
)
public final class FontListTimeoutContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public FontRequestInfo fontRequest;
    public final AsyncFontListLoader loader;

    public FontListTimeoutContinuation(AsyncFontListLoader loader, SuspendContinuation<? super FontListTimeoutContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The request argument is null on resume. The frame passed last carries the stored result,
        // with the sign bit of label set to flag the resumption.
        return this.loader.loadWithTimeoutOrNull(null, this);
    }
}
