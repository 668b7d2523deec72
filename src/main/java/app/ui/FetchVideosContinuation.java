/*
 * Suspend lambda that starts a course-video list request and routes its outcome to success and
 * error callbacks. create stores the launching scope in coroutineScope, and invokeSuspend uses
 * that scope's simple class name as a tag when it wraps the API call with
 * ApiRequestHelper.request. The request is subscribed on the IoScheduler2 scheduler and observed
 * on the MainScheduler one, and the lambda returns Unit as soon as the subscription is made rather
 * than waiting for the response.
 */
package app.ui;

import Y.LambdaConsumer;

import com.bytedance.android.livesdk.chatroom.api.SMBCourseVideo;
import com.ss.android.ugc.aweme.pcs.course.api.network.IPcsCourseApi;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

import webcast.api.smb.ListSMBCourseVideosRequest;

@CoroutineMetadata(
        c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.repo.PcsCourseVideoPlayerRepository$fetchVideos$1",
        f = "PcsCourseVideoPlayerRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FetchVideosContinuation extends SuspendLambda implements Function2 {
    public final LookupHolder lookup;
    public final ListSMBCourseVideosRequest request;
    public final Function1<List<SMBCourseVideo>, Unit> onSuccess;
    public final Function1<Throwable, Unit> onError;
    // Must be set through create before invokeSuspend runs, because invokeSuspend calls getClass()
    // on it.
    public Object coroutineScope;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PcsCourseVideoPlayerRepository@57.fetchVideos$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Object scope = this.coroutineScope;
        // The API service is read from lookup.serviceLazy; a response reaches onSuccess and a
        // failure reaches onError, each through its own LambdaConsumer wrapper.
        ApiRequestHelper.request(((IPcsCourseApi)this.lookup.serviceLazy.getValue()).loadCourseVideos(this.request), scope.getClass().getSimpleName(), "/smb/course/video/list/", null, 12).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()).subscribe(new LambdaConsumer(this.onSuccess, 75), new LambdaConsumer(this.onError, 76));
        // Unit is returned immediately; the response arrives later through the consumers, not
        // through this coroutine's result.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PcsCourseVideoPlayerRepository@57.fetchVideos$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendContinuation) (Object) this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    public FetchVideosContinuation(LookupHolder lookup, ListSMBCourseVideosRequest request, Function1<? super List<SMBCourseVideo>, Unit> onSuccess, Function1<? super Throwable, Unit> onError, Continuation<? super FetchVideosContinuation> continuation) {
        super(2, continuation);
        this.lookup = lookup;
        this.request = request;
        this.onSuccess = (Function1) onSuccess;
        this.onError = (Function1) onError;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        FetchVideosContinuation continuation = new FetchVideosContinuation(this.lookup, this.request, this.onSuccess, this.onError, (Continuation) completion);
        // Only the copy returned by create receives the scope value; the instance create was
        // called on keeps coroutineScope null.
        continuation.coroutineScope = value;
        return (Continuation)continuation;
    }
}
