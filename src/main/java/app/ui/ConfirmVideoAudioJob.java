/*
 * Coroutine body that sends a confirm-audio request for the view model's current course video and
 * hands the outcome to callbacks bound to that view model. create builds a fresh job tied to the
 * same vm, and invoke creates one and runs invokeSuspend at once. invokeSuspend resolves
 * IPcsCourseApi, fills the request with the course and video ids, wraps the call in
 * ApiRequestMonitor under the endpoint path and enterFrom, and then subscribes. It returns Unit
 * without suspending, so the response arrives later through the two LambdaConsumer callbacks.
 */
package app.ui;

import com.ss.android.ugc.aweme.pcs.course.api.network.ConfirmSMBCourseVideoAudioRequest;
import com.ss.android.ugc.aweme.pcs.course.api.network.IPcsCourseApi;
import com.ss.android.ugc.aweme.pcs.course.musicpeelpage.viewmodel.PcsCourseMusicPeelVM;

import coroutines.SuspendContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import Y.LambdaConsumer;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.pcs.course.musicpeelpage.viewmodel.PcsCourseMusicPeelVM$confirmVideoAudio$2", f = "PcsCourseMusicPeelVM.kt", l = {}, m = "invokeSuspend")
public final class ConfirmVideoAudioJob extends SuspendBody implements Function2 { public final PcsCourseMusicPeelVM vm;
    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ConfirmVideoAudioJob(vm, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object p2) {
        return ((SuspendContinuation) (Object) create(value, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("PcsCourseMusicPeelVM@eb1.confirmVideoAudio$2");
        CoroutineMarkers.getSuspendedMarker();
        // Rethrows if the resumed value carries a failure, before any request is built.
        ResultUtils.throwOnFailure(value);
        ServiceLocator12.getInstance();
        IPcsCourseApi api = (IPcsCourseApi) ServiceLocator12.getService(IPcsCourseApi.class);
        ConfirmSMBCourseVideoAudioRequest request = new ConfirmSMBCourseVideoAudioRequest();
        PcsCourseMusicPeelVM musicPeelVm = vm;
        CourseVideoInfo info = musicPeelVm.getCourseVideoInfo();
        // With no video info, both ids fall back to -1L and the request is still sent.
        request.courseId = info != null ? info.courseId : -1L;
        CourseVideoInfo info1 = musicPeelVm.getCourseVideoInfo();
        request.videoId = info1 != null ? info1.videoId : -1L;
        AsyncSingle<ApiResponse<Object>> single = api.confirmVideoAudio(request);
        CourseVideoInfo info2 = vm.getCourseVideoInfo();
        String enterFrom;
        // enterFrom becomes the empty string when the info or its enterFrom field is null.
        if (info2 == null || (enterFrom = info2.enterFrom) == null) {
            enterFrom = "";
        }
        // The call runs on the IO scheduler, and both consumers (variants 48 and 49 bound to vm)
        // run on the main scheduler.
        ApiRequestMonitor.wrap(single, enterFrom, "/smb/course/video/confirm_audio/", null, 12).subscribeOn(IoScheduler2.getScheduler()).observeOn(MainScheduler2.getScheduler())
                .subscribe(new LambdaConsumer(vm, 48), new LambdaConsumer(vm, 49));
        // Returns as soon as the subscription is made and does not wait for the response.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PcsCourseMusicPeelVM@eb1.confirmVideoAudio$2");
        return unit;
    }

    public ConfirmVideoAudioJob(PcsCourseMusicPeelVM receiver, CoroutineContinuation<? super ConfirmVideoAudioJob> completion) {
        // Arity 2 matches the Function2 shape invoke(value, continuation).
        super(2, (CoroutineContinuation) completion);
        this.vm = receiver;
    }
}
