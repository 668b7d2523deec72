/*
 * Failure handler for a pgc post like action. It removes the request from the VM's pending
 * requests, shows the error through ErrorToaster with the app context, and hands the item's
 * current post back to the comment list manager.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

import webcast.api.pgc_sub.PGCPostActionRequest;

public final class PgcPostActionErrorConsumer<T> implements ValueConsumer {
    public final SubSpaceDetailVM vm;
    public final PGCPostActionRequest request;
    public final SpaceFeedItem item;

    public PgcPostActionErrorConsumer(SubSpaceDetailVM detailVm, PGCPostActionRequest postRequest, SpaceFeedItem spaceFeedItem) {
        this.vm = detailVm;
        this.request = postRequest;
        this.item = spaceFeedItem;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("SubSpaceDetailVM@8e9d.postActionTopic$2");
        Throwable error = (Throwable) value;
        this.vm.pendingRequests.remove(this.request);
        ErrorToaster.reportError(AppThreadUtils.getAppContext(), error);
        SubSpaceCommentListManager manager = this.vm.commentListManager;
        if (manager != null) {
            // The post goes back unchanged; this handler alters neither its like state nor its
            // count.
            manager.updatePost(this.item.getPost());
        }
        TraceLogger.end("SubSpaceDetailVM@8e9d.postActionTopic$2");
    }
}
