/*
 * Error callback for a post action in the non-PGC subscription feed: it captures the view model,
 * request and post, and on failure removes the request from pendingRequests, passes the throwable
 * to ErrorToaster with the app context, and has the feed presenter rebuild the post's poll items.
 * All of this runs inside a named trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import webcast.api.sub.PostActionRequest;

public final class PostActionErrorHandlerLegacy<T> implements Consumer2 {
   public final PostActionRequest request;

   public PostActionErrorHandlerLegacy(SubSpaceFeedVM viewModel, PostActionRequest request, SpacePost post) {
      this.viewModel = viewModel;
      this.request = request;
      this.post = post;
   }

   @Override
   public final void accept(Object error) {
      SubSpaceFeedVM feedVm = this.viewModel;
      PostActionRequest actionRequest = this.request;
      SpacePost targetPost = this.post;
      String traceName = "SubSpaceFeedVM@e7dc.postAction$2";
      TraceLogger.begin(traceName);
      // A non-Throwable error throws ClassCastException before the request is removed.
      Throwable throwable = (Throwable) error;
      feedVm.pendingRequests.remove(actionRequest);
      ErrorToaster.showErrorSafe(AppThreadUtils.getAppContext(), throwable);
      SpaceFeedPresenter feedPresenter = feedVm.feedPresenter;
      // With no feed presenter, only the removal and error display happen.
      if (feedPresenter != null) {
         feedPresenter.buildPollItems(targetPost);
      }

      TraceLogger.end(traceName);
   }

   public final SpacePost post;

   public final SubSpaceFeedVM viewModel;
}
