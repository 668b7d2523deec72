/*
 * Success callback for a PGC post like or unlike: it captures the view model, request, post and a
 * flag, and on success removes the request from pendingRequests, flips the post's liked state and
 * count locally, and has the feed manager rebuild the post's items. The work sits inside a named
 * trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import webcast.api.pgc_sub.PGCPostActionRequest;

public final class PostLikeHandler<T> implements Consumer2 {
   public final PGCPostActionRequest request;
   public final int likeFlag;

   public PostLikeHandler(SubSpaceFeedVM viewModel, PGCPostActionRequest request, SpacePost post, int likeFlag) {
      this.viewModel = viewModel;
      this.request = request;
      this.post = post;
      this.likeFlag = likeFlag;
   }

   @Override
   public final void accept(Object result) {
      SubSpaceFeedVM feedVm = this.viewModel;
      PGCPostActionRequest actionRequest = this.request;
      String traceName = "SubSpaceFeedVM@f727.postAction$1";
      TraceLogger.begin(traceName);
      feedVm.pendingRequests.remove(actionRequest);
      SpacePost targetPost = this.post;
      // likeFlag 为 0 表示点赞，否则为取消点赞
      boolean liked;
      // Example: likeFlag 0 with likeCount 5 gives userLiked true and count 6; likeFlag 1 with
      // count 5 gives false and 4.
      if (this.likeFlag == 0) {
         liked = true;
      } else {
         liked = false;
      }

      targetPost.userLiked = liked;
      if (liked) {
         targetPost.likeCount += 1L;
      } else {
         targetPost.likeCount -= 1L;
      }

      SpaceFeedManager feedManager = feedVm.feedManager;
      // With no feed manager the post is still updated, but no items are rebuilt.
      if (feedManager != null) {
         feedManager.buildPostItems(targetPost);
      }

      TraceLogger.end(traceName);
   }

   public final SpacePost post;

   public final SubSpaceFeedVM viewModel;
}
