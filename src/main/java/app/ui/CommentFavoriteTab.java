/*
 * Builds the favorites tab item for comments and keeps its count in step with events delivered on
 * the main thread. Collect events add or subtract one, and qualifying delete events subtract.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.base.FavoriteTabItemV2;
import com.ss.android.ugc.aweme.favorites.business.powerviewpager.CommentCollectListFragmentData;
import com.ss.android.ugc.tiktok.lite.R;

import org.greenrobot.eventbus.ThreadMode;

public final class CommentFavoriteTab extends FavoriteTabBase {
   public final FavoriteTabItemV2 tabItem;

   public CommentFavoriteTab(CommentTabArgs args) {
      Boolean collected = args.collected;
      // A null collected flag is treated as false.
      this.tabItem = new FavoriteTabItemV2(new CommentCollectListFragmentData(collected != null ? collected.booleanValue() : false), args.context.getString(R.string.iuq), "comment", "comments");
   }

   public FavoriteTabItemV2 getTab() {
      return this.tabItem;
   }

   @EventSubscriber(
      threadMode = ThreadMode.MAIN
   )
   public final void omCommentDeleteEvent(VideoPrivacyEvent event) {
      // Only a non-null event with type 4 and enabled set lowers the count. Every other event
      // leaves it as is.
      if(event != null && event.type == 4 && event.enabled) {
         FavoriteTabBase.subtractCount(this.count);
      }

   }

   @EventSubscriber(
      threadMode = ThreadMode.MAIN
   )
   public final void onCommentsCollect(CommentCollectEvent event) {
      // A collected comment adds 1 to the count, and an uncollected one goes through
      // subtractCount.
      if(event.comment.isCollected()) {
         FavoriteTabBase.addCount(this.count, 1);
      } else {
         FavoriteTabBase.subtractCount(this.count);
      }

   }
}
