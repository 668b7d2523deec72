/*
 * Continuation object for the repository's processSingleMedia suspend function. On resume it keeps
 * the delivered value in result, flags label and re-enters processSingleMedia with itself as the
 * continuation, returning that call's value.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.repo.CelebrationMaterialRepo", f = "CelebrationMaterialRepo.kt", l = {180, 183}, m = "processSingleMedia")
public final class CelebrationMediaContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final CelebrationMaterialRepo repo;

    public CelebrationMediaContinuation(CelebrationMaterialRepo repo, Continuation<? super CelebrationMediaContinuation> continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.beginSection("CelebrationMaterialRepo@27f7.processSingleMedia$1");
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so a label of 0 becomes -2147483648
        // and its other bits stay intact.
        this.label |= (int) Integer.MIN_VALUE;
        Object processSingleMedia = this.repo.processSingleMedia(0, null, this);
        Trace.endSection("CelebrationMaterialRepo@27f7.processSingleMedia$1");
        return processSingleMedia;
    }
}
