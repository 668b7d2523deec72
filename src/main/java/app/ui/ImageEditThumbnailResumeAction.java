/*
 * Coroutine body that passes the stored click source, the publish model, the fragment's arguments
 * and the file info read from the model's video path to the shared back-click handler, labelled as
 * a back-button click. It has no suspension point and runs in one pass between trace markers.
 * invoke makes a fresh instance through create on each call and runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.vesdk.VEUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.image.thumbnail.ImageEditThumbnailScene$onResume$1", f = "ImageEditThumbnailScene.kt", l = {}, m = "invokeSuspend")
public final class ImageEditThumbnailResumeAction extends SuspendLambda implements Function2 {
    public final int clickSource;
    public final CollageEditFragment editFragment;
    public final VideoPublishEditModel publishModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ImageEditThumbnailScene@6a71.onResume$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The file info is read first as an argument, so the handler receives it already resolved.
        // Apart from the three stored fields and that info, all other arguments are fixed for this
        // path: a false flag, an empty string, true, then false and null values.
        EditModelHolder3.handleBackClick(this.clickSource, this.publishModel, this.editFragment.mArguments, VEUtils.getVideoFileInfo(this.publishModel.videoPath()), "click_back_button", Boolean.FALSE, "", true, false, null, false, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ImageEditThumbnailScene@6a71.onResume$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is dropped by create; each run depends only on the captured fields.
        return ((ImageEditThumbnailResumeAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // The three fields are set once and copied unchanged into each instance that create makes.
    public ImageEditThumbnailResumeAction(int i, VideoPublishEditModel videoPublishEditModel, CollageEditFragment collageEditFragment, Continuation<? super ImageEditThumbnailResumeAction> continuation) {
        super(2, (Continuation) continuation);
        this.clickSource = i;
        this.publishModel = videoPublishEditModel;
        this.editFragment = collageEditFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageEditThumbnailResumeAction(this.clickSource, this.publishModel, this.editFragment, (Continuation) continuation);
    }
}
