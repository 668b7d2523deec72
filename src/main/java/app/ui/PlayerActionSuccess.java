/*
 * KaraokeEvent that reports a successful player action of a given ItemEvent type for a specific
 * song id, with equality and hashing over both fields.
 */
package app.ui;

public final class PlayerActionSuccess extends KaraokeEvent {

   public final ItemEvent type;
   public final long songId;


   public PlayerActionSuccess(ItemEvent type, long songId) {
      this.type = type;
      this.songId = songId;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PlayerActionSuccess)) {
         return false;
      } else {
         PlayerActionSuccess event = (PlayerActionSuccess)other;
         // Two events are equal only when the type is the same reference and the song ids match.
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
      // Uses the same formula as PlayerActionFail, so a success and a failure with equal fields
      // hash alike but never compare equal.
      return this.type.hashCode() * 31 + ViewUtils5.hashLong(this.songId);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PlayerActionSuccess(type=");
      builder.append(this.type);
      builder.append(", songId=");
      builder.append(this.songId);
      builder.append(')');
      return builder.toString();
   }
}
