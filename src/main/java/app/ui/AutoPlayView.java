/*
 * Extends the search live card view with a mutable PlaybackController3 slot that callers set and
 * read.
 */
package app.ui;

import android.content.Context;

public final class AutoPlayView extends SearchLiveCardView {
   public PlaybackController3 autoPlayHandler;

   public AutoPlayView(Context context) {
      // No attribute set and a zero default style are passed, so only code-set values apply.
      super(context, null, 0);
   }

   public final PlaybackController3 getAutoPlayHandler() {
      return this.autoPlayHandler;
   }

   public final void setAutoPlayHandler(PlaybackController3 handler) {
      this.autoPlayHandler = handler;
   }
}
