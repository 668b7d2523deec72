/*
 * Error callback for a PGC post action: it takes the view model, request and post at construction
 * so accept can later clean up after a failure on its own. accept removes the request from the
 * view model's pendingRequests, passes the throwable to ErrorToaster with the app context, and has
 * the feed manager rebuild the post's items, all inside a named trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import webcast.api.pgc_sub.PGCPostActionRequest;

public final class PostActionErrorHandler<T> implements Consumer2 {
   public final PGCPostActionRequest request;

   public PostActionErrorHandler(SubSpaceFeedVM viewModel, PGCPostActionRequest request, SpacePost post) {
      this.viewModel = viewModel;
      this.request = request;
      this.post = post;
   }

   @Override
   public final void accept(Object error) {
      SubSpaceFeedVM feedVm = this.viewModel;
      PGCPostActionRequest actionRequest = this.request;
      SpacePost targetPost = this.post;
      String traceName = "SubSpaceFeedVM@f727.postAction$2";
      TraceLogger.begin(traceName);
      // The error must be a Throwable; anything else throws ClassCastException before any cleanup
      // runs.
      Throwable throwable = (Throwable) error;
      feedVm.pendingRequests.remove(actionRequest);
      ErrorToaster.showErrorSafe(AppThreadUtils.getAppContext(), throwable);
      SpaceFeedManager feedManager = feedVm.feedManager;
      // With no feed manager, only the removal and error display happen.
      if (feedManager != null) {
         feedManager.buildPostItems(targetPost);
      }

      TraceLogger.end(traceName);
   }

   public final SpacePost post;

   public final SubSpaceFeedVM viewModel;
}
