/*
 * Collects player settings and builds a FeedProductView from them. The view is created with the
 * type and autoplay flag, then bound to the source model, room id and seek offset.
 */
package app.ui;

import android.content.Context;

import java.io.IOException;

public final class MediaRequest {
   public AuctionCardModel source;
   public long roomId;
   public boolean autoPlay;
   public int type = 1;
   public Integer seekOffset = Integer.valueOf(0);

   public final FeedProductView createPlayer(Context context) throws IOException {
      AuctionCardModel data = this.source;
      // Without a source there is nothing to bind, so the caller gets null instead of an unbound
      // view.
      if(data == null) {
         return null;
      }

      FeedProductView player = new FeedProductView(this.type, context, this.autoPlay);
      player.bind(data, this.roomId, null, this.seekOffset);
      return player;
   }
}
