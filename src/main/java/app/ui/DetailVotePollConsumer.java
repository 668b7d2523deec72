/*
 * Success handler for a poll vote on the detail screen. It copies the poll returned in the
 * response onto the item's post, pushes that post into the view model's comment rows, then runs
 * the callback. A trace begin/end pair brackets the whole step.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.PollVoteResponse;

public final class DetailVotePollConsumer<T> implements Consumer2 {
    public final Function0<Unit> callback;
    public final PollItem2 item;
    public final SubSpaceDetailVM viewModel;

    public DetailVotePollConsumer(SubSpaceDetailVM vm, PollItem2 pollItem, UnitSupplierD unitSupplierD) {
        this.viewModel = vm;
        this.item = pollItem;
        this.callback = unitSupplierD;
    }

    @Override // app.ui.Consumer2
    public final void accept(Object it) {
        TraceLogger.begin("SubSpaceDetailVM@ca2c.votePoll$1");
        // The response is cast without checks. Null data or a null poll leaves the post's current
        // pollInfo as it is, but the row refresh and the callback still run.
        PollVoteResponse.ResponseData data = (PollVoteResponse.ResponseData) ((BaseResponse) it).data;
        if (data != null) {
            SpacePoll spacePoll = data.poll;
            if (spacePoll != null) {
                this.item.post.pollInfo = spacePoll;
            }
        }
        // When commentState is null, no row is updated.
        SpaceCommentState commentState = this.viewModel.commentState;
        if (commentState != null) {
            commentState.updatePostInRows(this.item.post);
        }
        // The callback runs last, after pollInfo and the rows have been updated.
        this.callback.invoke();
        TraceLogger.end("SubSpaceDetailVM@ca2c.votePoll$1");
    }
}
