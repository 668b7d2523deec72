/*
 * Receives a poll user list response and fills the view model's member list adapter with one
 * MemberItem2 per user, then notifies the adapter of the inserted range. Trace markers bracket the
 * whole call. onComplete runs before the data is read and again after the list is filled; the
 * second run only happens when the response carries data.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.pollist.vm.SubSpacePollMemberVM;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.PollUserListResponse;

public final class PollMembersConsumer<T> implements Consumer2 {
    public final Function0<Unit> onComplete;
    public final SubSpacePollMemberVM vm;

    public PollMembersConsumer(Function0<Unit> function0, SubSpacePollMemberVM subSpacePollMemberVM) {
        this.onComplete = function0;
        this.vm = subSpacePollMemberVM;
    }

    @Override
    public final void accept(Object o) {
        // Paired with TraceLogger.end at the bottom of this method.
        TraceLogger.begin("SubSpacePollMemberVM@daed.fetchMembers$1");
        BaseResponse baseResponse = (BaseResponse) o;
        this.onComplete.invoke();
        PollUserListResponse.ResponseData responseData = (PollUserListResponse.ResponseData) baseResponse.data;
        if (responseData != null) {
            SubSpacePollMemberVM subSpacePollMemberVM = this.vm;
            Function0<Unit> function0 = this.onComplete;
            // With no adapter on the view model, filling is skipped, but onComplete still runs.
            MemberListAdapter ls = subSpacePollMemberVM.pollState;
            if (ls != null) {
                // Replace the adapter's items with the fetched members
                ArrayList<SpaceItem> arrayList = ls.items;
                arrayList.clear();
                // This is read after clear, so it is 0 and the range starts at index 0; three
                // users give notifyItemRangeInserted(0, 3).
                int size = arrayList.size();
                for (User user : responseData.userList) {
                    arrayList.add(new MemberItem2(user));
                }
                int size2 = arrayList.size() - size;
                // An empty user list sends no insert notification.
                if (size2 > 0) {
                    ls.notifyItemRangeInserted(size, size2);
                }
            }
            function0.invoke();
        }
        TraceLogger.end("SubSpacePollMemberVM@daed.fetchMembers$1");
    }
}
