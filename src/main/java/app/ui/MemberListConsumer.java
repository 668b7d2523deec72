/*
 * Handles a poll-member list response by replacing the members shown in the view model's
 * PollMemberAdapter. It wraps each returned user in a MemberUserItem and sends RecyclerView
 * removal and insertion notices for exactly the ranges that changed. The onLoaded callback runs as
 * soon as a response arrives, and it runs again once a non-null payload has been processed.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.pollist.vm.SubSpacePollMemberVM;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCPollUserListResponse;

public final class MemberListConsumer<T> implements Consumer2 {
    public final Function0<Unit> onLoaded;
    public final SubSpacePollMemberVM pollVm;

    public MemberListConsumer(Function0<Unit> onLoaded, SubSpacePollMemberVM subSpacePollMemberVM) {
        this.onLoaded = onLoaded;
        this.pollVm = subSpacePollMemberVM;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpacePollMemberVM@f77d.fetchMembers$1");
        BaseResponse response = (BaseResponse) obj;
        // This runs before the payload is checked, so the callback fires even when data is null.
        this.onLoaded.invoke();
        PGCPollUserListResponse.ResponseData data = (PGCPollUserListResponse.ResponseData) response.data;
        if (data != null) {
            SubSpacePollMemberVM subSpacePollMemberVM = this.pollVm;
            Function0<Unit> function0 = this.onLoaded;
            PollMemberAdapter pollMemberAdapter = subSpacePollMemberVM.stateHolder;
            // When the view model has no adapter, the list is left alone, but the callback still
            // runs a second time.
            if (pollMemberAdapter != null) {
                ArrayList<SpaceFeedItem> items = pollMemberAdapter.items;
                int removed = items.size();
                items.clear();
                // Example: with 3 old entries, this sends removal of range (0, 3). After the
                // clear, size is 0, and 5 users give an insertion of (0, 5). An empty user list
                // sends no insertion.
                if (removed > 0) {
                    pollMemberAdapter.notifyItemRangeRemoved(0, removed);
                }
                int size = items.size();
                for (User user : data.userList) {
                    items.add(new MemberUserItem(user));
                }
                int size2 = items.size() - size;
                if (size2 > 0) {
                    pollMemberAdapter.notifyItemRangeInserted(size, size2);
                }
            }
            function0.invoke();
        }
        TraceLogger.end("SubSpacePollMemberVM@f77d.fetchMembers$1");
    }
}
