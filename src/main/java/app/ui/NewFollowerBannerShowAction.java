/*
 * Coroutine body that records one analytics event when run. It builds a ParamsBuilder with
 * action_type set to show and sends it as follower_notice_banner through
 * EventLogger13.trackEventAll. It captures no state, so create only wraps the given continuation,
 * and invoke builds the instance directly without calling create. The body never suspends, and
 * TraceLogger begin and end calls surround it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.relation.ffp.nearby.ui.UserMatchedAssem$NewFollowerBanner$2$1", f = "UserMatchedAssem.kt", l = {}, m = "invokeSuspend")
public final class NewFollowerBannerShowAction extends SuspendLambda implements Function2 {
    public NewFollowerBannerShowAction(final Continuation<? super NewFollowerBannerShowAction> continuation) {
        super(2, (Continuation)continuation);
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new NewFollowerBannerShowAction((Continuation)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Continuation continuation = (Continuation)o2;
        return new NewFollowerBannerShowAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("UserMatchedAssem@efc1.NewFollowerBanner$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // Reads the ConnectNowLogger singleton, which loads that class; none of its methods run,
        // and the event is built inline below.
        ConnectNowLogger.INSTANCE.getClass();
        final ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("action_type", "show");
        EventLogger13.trackEventAll("follower_notice_banner", paramsBuilder.params);
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("UserMatchedAssem@efc1.NewFollowerBanner$2$1");
        return unit;
    }
}
