/*
 * Coroutine body that ends the face-detection loading state and then either opens the chosen media
 * item or shows a toast. It captures the scene, a shared boolean reference and the media model;
 * create copies all three into a new instance for a fresh continuation and invoke runs it with
 * Unit. Both branches close the same trace section before returning Unit.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene$groupShotFaceDetectAndHandClick$1$1", f = "MvChoosePhotoScene.kt", l = {}, m = "invokeSuspend")
public final class GroupShotClickContinuation extends SuspendLambda implements Function2 {

    public final BooleanRef $enableHandGesture;

    public final MediaModel $mediaModel;

    public final MvChoosePhotoScene this$0;

    public GroupShotClickContinuation(MvChoosePhotoScene scene, BooleanRef booleanRef, MediaModel media, Continuation<? super GroupShotClickContinuation> continuation) {
        this.this$0 = scene;
        this.$enableHandGesture = booleanRef;
        this.$mediaModel = media;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GroupShotClickContinuation(this.this$0, this.$enableHandGesture, this.$mediaModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.traceBegin("MvChoosePhotoScene@c985.groupShotFaceDetectAndHandClick$1$1");
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Dismissed before branching, so the loading indicator goes away whether or not the image
        // is opened.
        this.this$0.dismissFaceDetectLoading();
        // element is read when the body runs, not when the lambda was built, so a value written to
        // the shared reference before then decides the branch.
        if (!this.$enableHandGesture.element) {
            CountDownLatch countDownLatch = AppInitializer.modelLoadLatch;
            Activity activity = this.this$0.mActivity;
            // With no activity, or no host activity resolved from it, the toast is skipped and the
            // image is still not opened.
            if (activity != null) {
                HostActivity findHostActivity = ActivityResolver2.findHostActivity(activity);
                if (findHostActivity != null) {
                    ToastBuilder3 toastBuilder = new ToastBuilder3(findHostActivity);
                    toastBuilder.setText(com.ss.android.ugc.tiktok.lite.R.string.gel);
                    toastBuilder.show();
                }
            }
            Unit unit = Unit.INSTANCE;
            TraceSection.traceEnd("MvChoosePhotoScene@c985.groupShotFaceDetectAndHandClick$1$1");
            return unit;
        }
        // Reached only when the hand gesture flag is true.
        this.this$0.onClickSingleImageInternal(this.$mediaModel);
        Unit unit = Unit.INSTANCE;
        TraceSection.traceEnd("MvChoosePhotoScene@c985.groupShotFaceDetectAndHandClick$1$1");
        return unit;
    }
}
