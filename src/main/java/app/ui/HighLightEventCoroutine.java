/*
 * Coroutine body that sends an edit-share highlight analytics event. It puts anchor, target user,
 * gifter ranking and fragment id only when they are present, and always puts enter_from. It
 * derives a follow_status code from the target user's stored contact record, then adds the
 * caller's extra parameters and sends the map through the given EventSender under the stored event
 * name. create and invoke give each run a new instance with the same captured values, and trace
 * markers wrap the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.analytics.EditShareAnalytics$reportMobEventForHighLight$1", f = "EditShareAnalytics.kt", l = {}, m = "invokeSuspend")
public final class HighLightEventCoroutine extends SuspendLambda implements Function2 {
    public final String anchorId;
    public final String toUserId;
    public final String enterFrom;
    public final Integer gifterRanking;
    public final String fragmentId;
    public final Map<String, String> extraParams;
    public final EventSender reporter;
    public final String eventName;

    public HighLightEventCoroutine(String anchorId, String toUserId, String enterFrom, Integer gifterRanking, 
                            String fragmentId, Map<String, String> map, EventSender reporter, String eventName, 
                            Continuation<? super HighLightEventCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.anchorId = anchorId;
        this.toUserId = toUserId;
        this.enterFrom = enterFrom;
        this.gifterRanking = gifterRanking;
        this.fragmentId = fragmentId;
        this.extraParams = map;
        this.reporter = reporter;
        this.eventName = eventName;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) new HighLightEventCoroutine(this.anchorId, this.toUserId, this.enterFrom, this.gifterRanking, 
                                                                this.fragmentId, this.extraParams, this.reporter, this.eventName, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation create = create(obj, (Continuation) obj2);
        return ((HighLightEventCoroutine) create).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditShareAnalytics@8bd4.reportMobEventForHighLight$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ParamMap4<String, String> params = new ParamMap4<>();
        if (anchorId != null) {
            params.put("anchor_id", anchorId);
        }
        if (toUserId != null) {
            params.put("to_user_id", toUserId);
            // follow_status is added only when a target user id is given; the user record comes
            // from the contact service's user store.
            IMUser user = ContactServiceLocator.get().getUserStore().getUser(toUserId, null);
            // Maps the contact's follow relation to the reported status code
            String followStatus;
            // No stored user gives -1. Follow status 1 gives 3, and follow status 2 or 4 is sent
            // as itself. Any other follow status falls back to the follower status, where 1 gives
            // 1 and anything else gives 0; e.g. follow status 0 with follower status 1 is reported
            // as 1.
            if (user != null) {
                int status = user.getFollowStatus();
                if (status == 1) {
                    followStatus = "3";
                } else if (status != 2 && status != 4) {
                    if (user.getFollowerStatus() == 1) {
                        followStatus = "1";
                    } else {
                        followStatus = "0";
                    }
                } else {
                    followStatus = String.valueOf(user.getFollowStatus());
                    if (followStatus == null) {
                        followStatus = "-1";
                    }
                }
            } else {
                followStatus = "-1";
            }
            params.put("follow_status", followStatus);
        }
        params.put("enter_from", enterFrom);
        if (gifterRanking != null) {
            // The ranking is sent as its decimal text, e.g. 5 becomes "5".
            params.put("gifter_ranking", gifterRanking.toString());
        }
        if (fragmentId != null) {
            params.put("fragment_id", fragmentId);
        }
        // Extra parameters go in last, so an entry with the same key as a field above, such as
        // enter_from, replaces it.
        params.putAll(extraParams);
        reporter.sendEvent(eventName, params);
        Unit end = Unit.INSTANCE;
        TraceLogger.end("EditShareAnalytics@8bd4.reportMobEventForHighLight$1");
        return end;
    }
}
