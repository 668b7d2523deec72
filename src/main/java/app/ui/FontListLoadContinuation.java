/*
 * Suspension frame for AsyncFontListLoader.loadFontList. Its fields keep the loader, the current
 * request, the first result and progress counters across suspensions, and resuming re-enters
 * loadFontList with this same frame.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "androidx.compose.ui.text.font.AsyncFontListLoader",
        f = "FontListFontFamilyTypefaceAdapter.kt",
        l = {281, 295},
        m = "load"
)
public final class FontListLoadContinuation extends SuspendContinuationImpl {
    public AsyncFontListLoader currentLoader;
    public Object firstResult;
    public int label;
    public int step;
    public Object result;
    public int state;
    public FontRequestInfo item;
    public final AsyncFontListLoader loader;

    public FontListLoadContinuation(AsyncFontListLoader loader, SuspendContinuation<? super FontListLoadContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags the call as a resumption, so the stored result and counters
        // are taken from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadFontList(this);
    }
}
