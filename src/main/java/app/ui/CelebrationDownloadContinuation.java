/*
 * Continuation object for the repository's sequential download suspend function. Each resume
 * stores the delivered result in input, flags label and calls downloadAwemeSequential again,
 * passing this object as its continuation and returning whatever that call returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.request.repo.CelebrationMaterialRepo", f = "CelebrationMaterialRepo.kt", l = 127, m = "downloadAwemeSequential")
public final class CelebrationDownloadContinuation extends SuspendContinuationImpl {
    public int index;
    public IntHolder holder;
    public Object lastResult;
    public Object input;
    public int label;
    public final CelebrationMaterialRepo repo;

    public CelebrationDownloadContinuation(CelebrationMaterialRepo repo, Continuation<? super CelebrationDownloadContinuation> continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.beginSection("CelebrationMaterialRepo@27f7.downloadAwemeSequential$1");
        this.input = obj;
        // Sets bit 31 and so makes the label negative: a label of 1 becomes -2147483647. In
        // Kotlin's continuation scheme this flag marks the call as a resume.
        this.label |= (int) Integer.MIN_VALUE;
        Object downloadAwemeSequential = this.repo.downloadAwemeSequential(0, null, this);
        Trace.endSection("CelebrationMaterialRepo@27f7.downloadAwemeSequential$1");
        return downloadAwemeSequential;
    }
}
