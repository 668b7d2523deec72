/*
 * Turns a bitmap load into a save-to-file step that reports back through a cancellable
 * continuation. A non-null bitmap starts a save job on Dispatchers2.IO tied to the LifecycleOwner,
 * passing along the file and the continuation. A null bitmap, a failure or a cancel resumes the
 * continuation with null straight away. Kind 0 launches through the owner's lifecycleScope with
 * CoroutineLauncher4, and kind 1 launches through CoroutineLauncher2; any other kind does nothing.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.File;

public class BitmapSaveCallback implements BitmapCallback2 {
    // Selects which of the merged callback variants this instance runs
    public final int kind;
    public Object continuation;
    public Object file;
    public Object owner;

    /**
     * The LocalFile is stored untyped and read back as a File when the save job is built.
     */
    public BitmapSaveCallback(CancellableContinuation2 continuation, LifecycleOwner owner, LocalFile localFile, int i) {
        this.kind = i;
        this.continuation = continuation;
        this.owner = owner;
        this.file = localFile;
    }

    @Override // app.ui.BitmapCallback2
    public final void onBitmapReady(Bitmap bitmap) {
        switch (this.kind) {
            case 0:
                // Null resumes with null right away, so the caller gets the same result as for a
                // failure or cancel.
                if (bitmap == null) {
                    Continuation continuation1 = (CancellableContinuationImpl) this.continuation;
                    Result.constructor_impl(null);
                    continuation1.resumeWith(null);
                    break;
                } else {
                    // The continuation is handed to the save job together with the file and bitmap
                    // and is not resumed here; the job runs in the owner's lifecycle scope.
                    CoroutineLauncher4.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) this.owner), Dispatchers2.IO, null, new SaveBitmapToFileSuspend((File) this.file, (CancellableContinuationImpl) this.continuation, bitmap, null), 2);
                    break;
                }
            case 1:
                if (bitmap == null) {
                    Continuation continuation2 = (CancellableContinuationImpl) this.continuation;
                    Result.constructor_impl(null);
                    continuation2.resumeWith(null);
                    break;
                } else {
                    // Same as kind 0, but the launch goes through CoroutineLauncher2, which is
                    // given the owner itself rather than its scope.
                    CoroutineLauncher2.launch((LifecycleOwner) this.owner, Dispatchers2.IO, new SaveBitmapToFileContinuation((File) this.file, (CancellableContinuationImpl) this.continuation, bitmap, null));
                    break;
                }
            default:
                break;
        }
    }

    @Override // app.ui.BitmapCallback2
    public final void onFailed(Throwable th) {
        switch (this.kind) {
            // Failure drops the throwable; only the null result reaches the caller.
            case 0:
                Continuation continuation1 = (CancellableContinuationImpl) this.continuation;
                Result.constructor_impl(null);
                continuation1.resumeWith(null);
                break;
            case 1:
                Continuation continuation2 = (CancellableContinuationImpl) this.continuation;
                Result.constructor_impl(null);
                continuation2.resumeWith(null);
                break;
            default:
                break;
        }
    }

    @Override // app.ui.BitmapCallback2
    public final void onCanceled() {
        switch (this.kind) {
            case 0:
                Continuation continuation1 = (CancellableContinuationImpl) this.continuation;
                Result.constructor_impl(null);
                continuation1.resumeWith(null);
                break;
            case 1:
                Continuation continuation2 = (CancellableContinuationImpl) this.continuation;
                Result.constructor_impl(null);
                continuation2.resumeWith(null);
                break;
            default:
                break;
        }
    }

    @Override // app.ui.BitmapCallback2
    public final void onProgress(float f) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
