/*
 * Success handler for a feed poll vote. It copies the poll returned in the response onto the
 * item's post, asks the feed presenter to update that post, then runs the callback, all inside a
 * trace begin/end pair.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.PollVoteResponse;

public final class FeedVotePollConsumer<T> implements Consumer2 {
    public final Function0<Unit> callback;
    public final PollItem2 item;
    public final SubSpaceFeedVM viewModel;

    public FeedVotePollConsumer(SubSpaceFeedVM vm, PollItem2 pollItem, UnitSupplierA unitSupplierA) {
        this.viewModel = vm;
        this.item = pollItem;
        this.callback = unitSupplierA;
    }

    @Override // app.ui.Consumer2
    public final void accept(Object it) {
        TraceLogger.begin("SubSpaceFeedVM@e7dc.votePoll$1");
        // The casts are unchecked. Null data or a null poll keeps the existing pollInfo, yet the
        // presenter update and the callback still happen.
        PollVoteResponse.ResponseData data = (PollVoteResponse.ResponseData) ((BaseResponse) it).data;
        if (data != null) {
            SpacePoll spacePoll = data.poll;
            if (spacePoll != null) {
                this.item.post.pollInfo = spacePoll;
            }
        }
        // With no presenter attached, the post is not refreshed, but the callback below still
        // runs.
        SpaceFeedPresenter spaceFeedPresenter = this.viewModel.presenter;
        if (spaceFeedPresenter != null) {
            spaceFeedPresenter.updatePost(this.item.post);
        }
        // Called last, so it runs only after pollInfo and the presenter have both been updated.
        this.callback.invoke();
        TraceLogger.end("SubSpaceFeedVM@e7dc.votePoll$1");
    }
}
