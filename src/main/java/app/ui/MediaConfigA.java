/*
 * Mutable player settings: a card source, a room id, an autoplay flag, a type that defaults to 1
 * and a seek offset that defaults to 0.
 */
package app.ui;

public final class MediaConfigA {
   public int type = 1;
   public AuctionCardModel source;
   public Integer seekOffset = Integer.valueOf(0);
   public long roomId;
   public boolean autoPlay;
}
