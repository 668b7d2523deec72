/*
 * Immutable value holding photo, video and live-photo counts; equals, hashCode and toString are
 * all built from the three fields, so two counts match only when every number matches.
 */
package app.ui;

public final class AlbumAssetCount {
   public final int photoCount;
   public final int videoCount;
   public final int livePhotoCount;

   /**
    * The no-argument form sets every count to -1, so it never equals a count built from
    * non-negative numbers.
    */
   public AlbumAssetCount() {
      this(-1, -1, -1);
   }

   public AlbumAssetCount(int photoCount, int videoCount, int livePhotoCount) {
      this.photoCount = photoCount;
      this.videoCount = videoCount;
      this.livePhotoCount = livePhotoCount;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AlbumAssetCount)) {
         return false;
      } else {
         AlbumAssetCount count = (AlbumAssetCount)other;
         if (this.photoCount != count.photoCount) {
            return false;
         } else if (this.videoCount != count.videoCount) {
            return false;
         } else {
            return this.livePhotoCount == count.livePhotoCount;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.photoCount;
      // Example: counts 2, 3 and 4 give (2*31+3)*31+4 = 2019.
      return (result * 31 + this.videoCount) * 31 + this.livePhotoCount;
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder().append("AlbumAssetCount(photoCount=").append(this.photoCount).append(", videoCount=");
      int videos = this.videoCount;
      int livePhotos = this.livePhotoCount;
      // Output looks like AlbumAssetCount(photoCount=2, videoCount=3, livePhotoCount=4).
      builder.append(videos).append(", livePhotoCount=").append(livePhotos).append(')');
      return StringBuilderUtils.build(builder);
   }
}
