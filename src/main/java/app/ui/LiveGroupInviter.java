/*
 * Starts group creation with invites from a live co-streaming context. It requires an activity and
 * a contact-selector fragment, then builds a coroutine scope and an optional add-member reporter.
 * It keeps the selected users whose follow status is not 2. With a non-empty anchor uid, it
 * queries the conversation store and lets FollowStatusCallback2 continue. Otherwise it builds
 * tracking params and a live-group create request and shows the access sheet, whose result goes to
 * InviteConversationCallback2.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.IMGroupChatApi;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.tiktok.im.contact.selector.api.AbsContactSelectorFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LiveGroupInviter {
    public static final int DEFAULT_FLAG = 0;

    public static void invite(BaseInviteTemplate ctx,
                              String roomId,
                              String anchorUid,
                              List users,
                              boolean autoJoin,
                              Function1 createCallback) {
        ContactSelectorContract ui = ctx.selectorContract;
        HostActivity activity = ui != null ? ui.getActivity() : null;
        // Returns early when there is no selector contract or its activity is null; no callback is
        // invoked in that case.
        if (!(activity instanceof HostActivity) || activity == null) {
            return;
        }
        AbsContactSelectorFragment contactFragment = ui != null ? ui.getFragment() : null;
        // A missing fragment also ends the call before any scope or reporter is created.
        if (contactFragment == null) {
            return;
        }
        // The scope combines an exception handler tied to this template with a default job.
        ScopeHolder scope = CoroutineScopeFactory2.create(new ScopeExceptionHandler(CoroutineExceptionHandler.Key, ctx, 6).plus(JobFactory.createDefault()));
        AddMemberReport reporter = null;
        AddMemberReporterFactory factory = IMGroupChatApi.INSTANCE.init();
        if (factory != null) {
            // The reporter stays null when the API returns no factory, and it is passed on as
            // null.
            reporter = factory.createReporter(ctx);
        }

        ChatSessionBase securityCheckResult = ctx.getFactory();
        ArrayList followedUsers = new ArrayList();
        for (Object user : users) {
            // Users are kept unless their follow status equals 2; statuses [0, 2, 1] keep the
            // first and third users.
            if (((IMUser) user).getFollowStatus() != 2) {
                followedUsers.add(user);
            }
        }

        // A view model is created only when auto-join is on; otherwise null is passed on.
        LiveGroupViewModel viewModel = autoJoin ? new LiveGroupViewModel(ctx, roomId, null) : null;
        InviteResultAction resultAction = new InviteResultAction(autoJoin, createCallback, ctx, users, followedUsers, anchorUid, reporter, securityCheckResult, contactFragment);

        // With an anchor uid, creation continues in FollowStatusCallback2 and the code below does
        // not run.
        if (!TextUtils.isEmpty(anchorUid)) {
            ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                    .queryByTagAndFlag(anchorUid, new FollowStatusCallback2(resultAction, users, scope, anchorUid, reporter, securityCheckResult, ctx, contactFragment, viewModel, roomId));
            return;
        }

        ArrayList followedUids = new ArrayList(CollectionSizes.sizeOrDefault(followedUsers, 10));
        for (Object user : followedUsers) {
            followedUids.add(((BaseContact) user).getUid());
        }
        // invitation_wait_num is the kept-user count, for example "2", and the id set joins those
        // users' uids with commas.
        Pair[] baseParams = new Pair[] {new Pair<>("room_id", roomId),
                new Pair<>("invitation_wait_num", String.valueOf(followedUsers.size())),
                new Pair<>("invitation_wait_to_user_id_set",
                        IterableJoiner.joinToString(followedUids, ",", null, null, null, 62))
        };
        HashMap extraParam = MapUtilsKt.hashMapOf(baseParams);

        FanGroupOpenPlatformWrapper service = FanGroupChatApiHolder.getApiForScene(IMGroupChatApi.INSTANCE, "live", "live_endpage");

        // Every selected user is invited, not only the kept ones, and a null uid becomes an empty
        // string.
        ArrayList uids = new ArrayList(CollectionSizes.sizeOrDefault(users, 10));
        for (Object obj : users) {
            String uid = ((BaseContact) obj).getUid();
            if (uid == null) {
                uid = "";
            }
            uids.add(uid);
        }

        // Requests a LIVE_GROUP labelled with live and co_streaming.
        CreateGroupRequest createRequest = new CreateGroupRequest(
                uids,
                null,
                GroupType2.LIVE_GROUP,
                "live",
                "co_streaming",
                null, null, null, null, 0x1E2);

        CreateGroupETParams params = new CreateGroupETParams(securityCheckResult.getStateHandler().getEnterFrom(), null, extraParam, null, 10);
        // The same extras map goes into both the tracking params and the callback's reporter.
        InviteConversationCallback2 callback = new InviteConversationCallback2(resultAction, autoJoin, scope, viewModel, users, extraParam, roomId);

        service.showAccessSheet(createRequest, params, callback, null);
    }
}
