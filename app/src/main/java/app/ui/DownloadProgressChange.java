/*
 * Immutable KaraokeEvent that carries a song id and an int progress value, with equality, hashing
 * and text built from both fields.
 */
package app.ui;

public final class DownloadProgressChange extends KaraokeEvent {

   public final long songId;
   public final int progress;


   public DownloadProgressChange(long songId, int progress) {
      this.songId = songId;
      this.progress = progress;
   }

   /**
    * Two events are equal only when both songId and progress match; because the class is final,
    * the instanceof check admits no subclasses.
    */
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DownloadProgressChange)) {
         return false;
      } else {
         DownloadProgressChange change = (DownloadProgressChange)other;
         if(this.songId != change.songId) {
            return false;
         } else {
            return this.progress == change.progress;
         }
      }
   }

   /**
    * Combines the fields as hash(songId) * 31 + progress, so equal events always produce equal
    * hashes.
    */
   public final int hashCode() {
      return ViewUtils5.hashLong(this.songId) * 31 + this.progress;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DownloadProgressChange(songId=");
      builder.append(this.songId);
      builder.append(", progress=");
      builder.append(this.progress);
      builder.append(')');
      return builder.toString();
   }
}
