/*
 * Pairs a pending job with the editor it uses, so cancelling logs the pair, cancels the job and
 * then calls LJIILIIL on the editor if one is set.
 */
package app.ui;

import com.ss.android.vesdk.VEEditor;

import kotlin.Unit;

public final class ResizeJob {
    public final PendingJob<Unit> job;
    public VEEditor editor;

    public final void cancel() {
        StringBuilder builder = StringBuilderUtils.obtain();
        DraftStateReset.log(StringBuilderUtils.build(builder.append("ResizeJob: ").append(this).append(" cancel")));
        this.job.cancel(null);
        // editor is mutable, so it is read once into a local before the null check and the call.
        VEEditor currentEditor = this.editor;
        if (currentEditor != null) {
            currentEditor.LJIILIIL();
        }

    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtain();
        StringBuilder prefixed = builder.append("ResizeJob: job = ");
        return StringBuilderUtils.build(prefixed.append(this.job).append(", editor = ").append(this.editor));
    }

    public ResizeJob(LaunchedJob job, VEEditor editor) {
        this.job = job;
        this.editor = editor;
    }
}
