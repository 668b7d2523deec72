/*
 * Success consumer for a like or unlike request on a feed post. It removes the request from the
 * view model's pendingRequests, sets the post's liked flag, adjusts its count and pushes the post
 * to the presenter. The work sits inside a trace section opened and closed with the same label.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import webcast.api.sub.PostActionRequest;

public final class PostActionCallback<T> implements Consumer2 {
    public final SubSpaceFeedVM viewModel;
    public final PostActionRequest request;
    public final SpacePost post;
    public final int action;

    public PostActionCallback(SubSpaceFeedVM vm, PostActionRequest request, SpacePost post, int action) {
        this.viewModel = vm;
        this.request = request;
        this.post = post;
        this.action = action;
    }

    @Override
    public final void accept(Object result) {
        TraceSection.begin("SubSpaceFeedVM@e7dc.postAction$1");

        // The result argument is never read; only the captured request, post and action drive the
        // update.
        viewModel.pendingRequests.remove(request);

        boolean isLike = (action == 0); // 0 = like, anything else = unlike
        post.userLiked = isLike;
        if (isLike) {
            // Each call moves the count by exactly one and sets userLiked from action alone,
            // without checking the previous flag. For example, likeCount 5 becomes 6 with action 0
            // and 4 with action 1.
            post.likeCount += 1;
        } else {
            post.likeCount -= 1;
        }

        SpaceFeedPresenter presenter = viewModel.presenter;
        // Without a presenter the post object is still changed, but no update is pushed.
        if (presenter != null) {
            presenter.updatePost(post);
        }

        // Closes the section opened at the top; the labels must stay identical.
        TraceSection.end("SubSpaceFeedVM@e7dc.postAction$1");
    }
}
