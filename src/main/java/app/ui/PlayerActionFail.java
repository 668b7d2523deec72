/*
 * KaraokeEvent that reports a failed player action of a given ItemEvent type; songId is always -1
 * because the constructor takes no song.
 */
package app.ui;

public final class PlayerActionFail extends KaraokeEvent {

   public final ItemEvent type;
   public final long songId;


   public PlayerActionFail(ItemEvent type) {
      this.type = type;
      this.songId = -1L;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PlayerActionFail)) {
         return false;
      } else {
         PlayerActionFail event = (PlayerActionFail)other;
         // The type is compared by reference; since songId is always -1, two failures are equal
         // exactly when their types are the same.
         if(this.type != event.type) {
            return false;
         } else {
            long thisSongId = this.songId;
            long otherSongId = event.songId;
            return thisSongId == otherSongId;
         }
      }
   }

   public final int hashCode() {
      // Returns type.hashCode() * 31 + hash(songId), so type must not be null when the event is
      // hashed.
      return this.type.hashCode() * 31 + ViewUtils5.hashLong(this.songId);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PlayerActionFail(type=");
      builder.append(this.type);
      builder.append(", songId=");
      builder.append(this.songId);
      builder.append(')');
      return builder.toString();
   }
}
