/*
 * Success handler for a member-list fetch. It fires the callback, and when the response carries
 * data it stores hasMore and offset in the VM's page cursor, fills the adapter's item list, and
 * fires the callback again. A refresh clears the list first; a load-more resets the tip controller
 * and appends. A tip row follows the members while more pages remain, and only the newly added
 * rows are announced to the adapter.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.spacemember.vm.SubSpaceMemberVM;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.SpaceMemberInfo;
import webcast.api.sub.SpaceMembersResponse;

public final class MemberFetchConsumer<T> implements ValueConsumer {
    public final Function0<Unit> callback;
    public final SubSpaceMemberVM vm;
    public final boolean refresh;

    public MemberFetchConsumer(Function0<Unit> function, SubSpaceMemberVM memberVm, boolean isRefresh) {
        this.callback = function;
        this.vm = memberVm;
        this.refresh = isRefresh;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("SubSpaceMemberVM@ed44.fetchMembers$1");
        BaseResponse response = (BaseResponse) value;
        // This runs before the data check, so it fires even when data is null; when data is
        // present it runs a second time at the end.
        this.callback.invoke();
        SpaceMembersResponse.ResponseData data = (SpaceMembersResponse.ResponseData) response.data;
        if (data != null) {
            SubSpaceMemberVM memberVm = this.vm;
            boolean shouldRefresh = this.refresh;
            Function0<Unit> function = this.callback;
            // The cursor is written only when the VM has a source and that source has a cache;
            // otherwise the paging state stays as it was.
            MemberSourceHolder holder = memberVm.getSource();
            if (holder != null) {
                MemberPageCursor cursor = holder.cache;
                if (cursor != null) {
                    cursor.hasMore = data.hasMore;
                }
            }
            MemberSourceHolder holder1 = memberVm.getSource();
            if (holder1 != null) {
                MemberPageCursor cursor = holder1.cache;
                if (cursor != null) {
                    cursor.offset = data.offset;
                }
            }
            SubSpaceMemberAdapter adapter = memberVm.memberAdapter;
            if (adapter != null) {
                ArrayList<SpaceItem> list = adapter.items;
                if (shouldRefresh) {
                    list.clear();
                } else {
                    ((DetailFeedTipController) memberVm.stateLazy.getValue()).reset();
                }
                int size = list.size();
                // membersList is iterated directly, so the response must carry a list, though it
                // may be empty.
                for (SpaceMemberInfo info : data.membersList) {
                    list.add(new MemberItem(info));
                }
                // a trailing tip row is shown while more pages remain
                if (AppThreadUtils.isTrue(data.hasMore)) {
                    list.add(((DetailFeedTipController) memberVm.stateLazy.getValue()).tipItem);
                }
                // For example, with 10 rows kept, 5 members and a tip row added, the size becomes
                // 16, so 6 rows from index 10 are announced. With no members and no more pages,
                // nothing is announced.
                int i = list.size() - size;
                if (i > 0) {
                    adapter.notifyItemRangeInserted(size, i);
                }
            }
            function.invoke();
        }
        TraceLogger.end("SubSpaceMemberVM@ed44.fetchMembers$1");
    }
}
