/*
 * Failure handler for a post like action. It removes the request from the VM's pending requests,
 * shows the error through ErrorToaster with the app context, and passes the item's current post to
 * the comment list so its rows are updated.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

import webcast.api.sub.PostActionRequest;

public final class PostActionErrorConsumer<T> implements ValueConsumer {
    public final SubSpaceDetailVM vm;
    public final PostActionRequest request;
    public final SpaceItem item;

    public PostActionErrorConsumer(SubSpaceDetailVM detailVm, PostActionRequest postRequest, SpaceItem spaceItem) {
        this.vm = detailVm;
        this.request = postRequest;
        this.item = spaceItem;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("SubSpaceDetailVM@ca2c.postActionTopic$2");
        Throwable error = (Throwable) value;
        this.vm.pendingRequests.remove(this.request);
        ErrorToaster.reportError(AppThreadUtils.getAppContext(), error);
        SubSpaceCommentList commentList = this.vm.commentState;
        if (commentList != null) {
            // The post is passed unchanged; this handler alters neither its like state nor its
            // count.
            commentList.updatePostInRows(this.item.getPost());
        }
        TraceLogger.end("SubSpaceDetailVM@ca2c.postActionTopic$2");
    }
}
