/*
 * Coroutine body that sends one say-hi request to a user's uid. invoke builds a fresh copy bound
 * to the given continuation and runs it with Unit. invokeSuspend rethrows a failed resume value,
 * then calls the IM say-hi service with the tracking map enter_method=maf_video, rec_type from the
 * user and enter_from from the video params. The body never suspends, so each call completes in a
 * single step and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnAssem$onImClick$1$1", f = "VideoRelationBtnAssem.kt", l = {}, m = "invokeSuspend")
public final class ImClickSayHiTask extends SuspendLambda implements Function2 {

    public final User user;

    public final VideoItemParams params;

    public ImClickSayHiTask(User user, VideoItemParams videoItemParams, Continuation<? super ImClickSayHiTask> continuation) {
        super(2, (Continuation) continuation);
        this.user = user;
        this.params = videoItemParams;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy carries the same user and params, so one task can be started more than once
        // and each run sends its own request.
        return new ImClickSayHiTask(this.user, this.params, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoRelationBtnAssem@3834.onImClick$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is thrown before any request is sent.
        ResultUtils.throwOnFailure(obj);
        // A null rec type or event type is sent as an empty string, so the map never holds null
        // values.
        IMServiceProvider.getIMService(false).getImSayHiService().sayHi(this.user.getUid(), MapUtilsKt.mutableMapOf(new Pair("enter_method", "maf_video"), new Pair("rec_type", orEmpty(this.user.getAccurateRecType())), new Pair("enter_from", orEmpty(this.params.mEventType))));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VideoRelationBtnAssem@3834.onImClick$1$1");
        return unit;
    }

    private static String orEmpty(String str) {
        return str == null ? "" : str;
    }
}
