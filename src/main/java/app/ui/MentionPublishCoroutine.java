/*
 * Sends the mention request that follows publishing. The body obtains the mention API service
 * through getValue() on MentionApiServiceHolder.service and calls sendMentionAfterPublish with the
 * request given at launch. It then returns Unit. There is no suspension point, so the whole send
 * happens within the single invokeSuspend run that invoke starts.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.userpanel.service.mention.IMentionAfterPublishApiService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

/**
 * 发布后的 mention 接口请求
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.story.userpanel.ui.mention.MentionAfterPublishListContentAssem$executeMentionRequest$1", f = "MentionAfterPublishListContentAssem.kt", l = {}, m = "invokeSuspend")
public final class MentionPublishCoroutine extends SuspendLambda implements Function2 {

    // create passes this same request object to each new instance rather than copying it.
    public final MentionAfterPublishRequest request;

    public MentionPublishCoroutine(MentionAfterPublishRequest request, Continuation<? super MentionPublishCoroutine> completion) {
        super(2, completion);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("MentionAfterPublishListContentAssem@9f01.executeMentionRequest$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Nothing here catches exceptions, unlike the push-settings body. A failure from
        // sendMentionAfterPublish therefore propagates to whoever called invokeSuspend.
        ResultUtils.throwOnFailure(result);
        ((IMentionAfterPublishApiService) MentionApiServiceHolder.service.getValue()).sendMentionAfterPublish(this.request);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("MentionAfterPublishListContentAssem@9f01.executeMentionRequest$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is ignored. A fresh instance is made and run immediately with Unit as its
        // resume value.
        return ((BaseContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MentionPublishCoroutine(this.request, (Continuation) completion);
    }

}
