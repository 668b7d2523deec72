/*
 * FeedItem view holder whose bind is empty, leaving the view as it was given.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.FeedItem;

public final class FeedItemViewHolder extends BaseFeedViewHolder<FeedItem> {
   @Override
   public final void bind(int position, Object item) {
   }

   public FeedItemViewHolder(View view) {
      super(view);
   }
}
