/*
 * Suspend lambda that copies an image, referenced by a file Uri, into a new timestamp-named PNG
 * next to the original, then publishes the copy's Uri to the view model's imageUriLiveData.
 * create() builds a fresh instance with the same captured Uri and view model, and invoke() runs it
 * with Unit. invokeSuspend does all the work without a suspension point.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.aweme.shortvideo.EffectDraftSubmissionListViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.EffectDraftSubmissionListViewModel$setImageData$1", f = "EffectDraftSubmissionModule.kt", l = {}, m = "invokeSuspend")
public final class EffectDraftImageSaver extends SuspendLambda implements Function2 {
    public final Uri $imageUri;
    public final EffectDraftSubmissionListViewModel this$0;

    public EffectDraftImageSaver(Uri imageUri, EffectDraftSubmissionListViewModel viewModel, Continuation<? super EffectDraftImageSaver> $completion) {
        super(2, $completion);
        this.$imageUri = imageUri;
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> $completion) {
        final Continuation continuation = new EffectDraftImageSaver(this.$imageUri, this.this$0, (Continuation)$completion);
        return (Continuation<Unit>)continuation;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((ContinuationBase) this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EffectDraftSubmissionListViewModel@533.setImageData$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // When the Uri has no path, nothing is copied and imageUriLiveData keeps its previous
        // value.
        final String path = this.$imageUri.getPath();
        if (path != null) {
            final EffectDraftSubmissionListViewModel this$0 = this.this$0;
            final File file = new LocalFile(path);
            // The source file must exist and have a parent directory; otherwise the method
            // finishes without publishing anything.
            if (file.exists() && file.getParent() != null) {
                final String parent = file.getParent();
                if (parent != null) {
                    // The new name is the current time in milliseconds, so "/a/b/photo.jpg" at
                    // 1000 ms gives "/a/b/1000.png". The extension is always .png, whatever the
                    // source format.
                    final String outPath = parent + '/' + System.currentTimeMillis() + ".png";
                    FileHelper.copyFile(path, outPath);
                    // The LiveData receives a Uri for the copy, not for the original file.
                    this$0.imageUriLiveData.setValue(Uri.fromFile(new LocalFile(outPath)));
                }
            }
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectDraftSubmissionListViewModel@533.setImageData$1");
        return unit;
    }
}
