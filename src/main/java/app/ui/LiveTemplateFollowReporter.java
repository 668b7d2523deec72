/*
 * Suspend lambda that reports the follow status of a list of users, then emits live events for
 * them. Users are filtered twice with the same getFollowStatus() == 2 test: once for the
 * follow-status analytics and once for the per-user live events. Nothing is reported when
 * $reporter is null. create() and invoke() only rebuild and run the lambda with its captured
 * values.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.service.analytics.IIMGroupLiveAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@DebugMetadata(c = "com.ss.android.ugc.aweme.selector.uitls.LiveTemplateHelper$startChatWithCheckFollowStatus$3$onSuccessWithInfo$1", f = "LiveTemplateHelper.kt", l = {}, m = "invokeSuspend")
public final class LiveTemplateFollowReporter extends SuspendLambda implements Function2 {
    public final LiveGroupViewModel $reporter;
    public final ImConversation $conversation;
    public final List<IMUser> $users;
    public final HashMap<String, String> $params;
    public final String $source;
    public final long $roomId;

    public LiveTemplateFollowReporter(LiveGroupViewModel reporter, ImConversation conversation, List<? extends IMUser> users, HashMap<String, String> params, String source, long roomId, Continuation<? super LiveTemplateFollowReporter> $completion) {
        super(2, $completion);
        this.$reporter = reporter;
        this.$conversation = conversation;
        this.$users = (List<IMUser>)users;
        this.$params = params;
        this.$source = source;
        this.$roomId = roomId;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> $completion) {
        final Continuation continuation = new LiveTemplateFollowReporter(this.$reporter, this.$conversation, this.$users, this.$params, this.$source, this.$roomId, (Continuation)$completion);
        return (Continuation<Unit>)continuation;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((ContinuationBase) this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LiveTemplateHelper@ba38.startChatWithCheckFollowStatus$3$onSuccessWithInfo$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // $reporter acts only as a gate for this block; the analytics service is looked up
        // separately.
        if (this.$reporter != null) {
            final ImConversation conversation = this.$conversation;
            final List<IMUser> users = this.$users;
            final ArrayList<IMUser> followedUsers = new ArrayList<>();
            for (final IMUser user : users) {
                if (user.getFollowStatus() == 2) {
                    followedUsers.add(user);
                }
            }
            final ArrayList<String> targetUidList = new ArrayList<>(CollectionHelper.sizeOrDefault(followedUsers, 10));
            for (final BaseContact baseContact : followedUsers) {
                String uid = baseContact.getUid();
                // A null uid becomes "" so that targetUidList keeps one entry per matching user.
                // For example, users A (status 2), B (status 1) and C (status 2, uid null) give
                // [A's uid, ""].
                if (uid == null) {
                    uid = "";
                }
                targetUidList.add(uid);
            }
            final HashMap<String, String> $params = this.$params;
            // The analytics implementation is looked up at run time and may be absent, in which
            // case the follow-status report is skipped.
            final IIMGroupLiveAnalytics analytics = PluggableExtentionKt.pluggableSpiForReal(IIMGroupLiveAnalytics.class);
            if (analytics != null) {
                // The current uid here comes from ServiceLocator, and $params is passed on
                // unchanged.
                analytics.reportFollowStatus(conversation, targetUidList, null, null, $params, ServiceLocator.INSTANCE.getCurrentUid());
            }
        }
        // This second filter repeats the first, but it runs whatever $reporter holds and keeps
        // null uids as null.
        final List<IMUser> users = this.$users;
        final ArrayList<IMUser> friends = new ArrayList<>();
        for (final IMUser user : users) {
            if (user.getFollowStatus() == 2) {
                friends.add(user);
            }
        }
        final ArrayList<String> friendUidList = new ArrayList<>(CollectionHelper.sizeOrDefault(friends, 10));
        for (final BaseContact baseContact : friends) {
            friendUidList.add(baseContact.getUid());
        }
        final LiveGroupViewModel $reporter = this.$reporter;
        final String $source = this.$source;
        final long $roomId = this.$roomId;
        final HashMap<String, String> $params = this.$params;
        // Each uid is turned into text with String.valueOf, so a null uid is sent as "null". With
        // two matching users and a non-null $reporter, this loop makes two reportLiveEvent calls.
        for (final String uid : friendUidList) {
            if ($reporter != null) {
                LiveGroupViewModel.reportLiveEvent($source, String.valueOf($roomId), String.valueOf(uid), $params);
            }
        }
        if (this.$reporter != null) {
            // One more event is sent for the current user, taken from CurrentUserHelperKt, so the
            // example above ends with three reportLiveEvent calls.
            LiveGroupViewModel.reportLiveEvent(this.$source, String.valueOf(this.$roomId), CurrentUserHelperKt.getCurrentUid(), this.$params);
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveTemplateHelper@ba38.startChatWithCheckFollowStatus$3$onSuccessWithInfo$1");
        return unit;
    }
}
