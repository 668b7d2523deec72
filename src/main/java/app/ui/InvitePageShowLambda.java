/*
 * Runs a one-shot coroutine body that logs the org_permission_invite_show event. It reads the
 * invite type from the view model and puts it into a ParamsBuilder under invite_type. It then
 * sends the params through EventTracker43.trackEventAll. invoke builds a fresh instance through
 * create and runs invokeSuspend with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.org.permissions.InvitePageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 协程 lambda：上报邀请页曝光埋点（附 invite_type）。
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.account.org.permissions.InvitePageKt$InvitePage$1$1",
        f = "InvitePage.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InvitePageShowLambda extends SuspendLambda implements Function2 {
    // Source of the invite type; only getInviteType is read.
    public final InvitePageViewModel model;

    public InvitePageShowLambda(InvitePageViewModel vmodel,
                                Continuation<? super InvitePageShowLambda> completion) {
        super(2, completion);
        this.model = vmodel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InvitePageShowLambda(model,
                (Continuation<? super InvitePageShowLambda>) completion);
    }

    // Takes raw Object arguments and casts completion to Continuation; a non-Continuation argument
    // throws ClassCastException.
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InvitePageShowLambda) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InvitePageKt@730.InvitePage$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);

        InvitePageViewModel record = this.model;
        // Calling getClass on a null model throws NullPointerException here, before any analytics
        // work starts.
        record.getClass();
        // PermissionAnalytics.INSTANCE is only used for the getClass call on the next lines; the
        // event itself goes through EventTracker43.
        PermissionAnalytics record2 = PermissionAnalytics.INSTANCE;
        String inviteType = record.getInviteType();
        record2.getClass();
        ParamsBuilder pb = new ParamsBuilder();
        // The invite type is stored with putSanitized, so it passes through the builder's own
        // handling rather than being put in raw.
        pb.putSanitized("invite_type", inviteType);
        // Sends the collected params, with invite_type as the only key set here.
        EventTracker43.trackEventAll("org_permission_invite_show", pb.params);

        Unit value = Unit.INSTANCE;
        TraceLogger.end("InvitePageKt@730.InvitePage$1$1");
        return value;
    }
}
