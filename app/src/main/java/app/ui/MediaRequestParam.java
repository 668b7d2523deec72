/*
 * Immutable value for one media page request (media type, page size, page index, live-photo
 * support), with field-wise equality so equal requests compare and hash alike.
 */
package app.ui;

public final class MediaRequestParam {
   public final int mediaType;
   public final int pageSize;
   public final int pageIndex;
   public final boolean supportLivePhoto;

   public MediaRequestParam(int mediaType, int pageSize, int pageIndex, boolean supportLivePhoto) {
      this.mediaType = mediaType;
      this.pageSize = pageSize;
      this.pageIndex = pageIndex;
      this.supportLivePhoto = supportLivePhoto;
   }

   public boolean equals(Object other) {
      // Each field is compared in turn, and the first difference returns false.
      return this == other ? true : (!(other instanceof MediaRequestParam) ? false : (this.mediaType != ((MediaRequestParam)other).mediaType ? false : (this.pageSize != ((MediaRequestParam)other).pageSize ? false : (this.pageIndex != ((MediaRequestParam)other).pageIndex ? false : this.supportLivePhoto == ((MediaRequestParam)other).supportLivePhoto))));
   }

   public int hashCode() {
      // A 31-multiplier fold: mediaType 1, pageSize 2, pageIndex 3 gives ((1*31+2)*31+3)*31 =
      // 31806, plus the hash of supportLivePhoto.
      return ((this.mediaType * 31 + this.pageSize) * 31 + this.pageIndex) * 31 + ViewUtils5.hashBoolean(this.supportLivePhoto);
   }

   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder().append("MediaRequestParam(mediaType=");
      int type = this.mediaType;
      return StringBuilderUtils.build(builder.append(type).append(", pageSize=").append(this.pageSize).append(", pageIndex=").append(this.pageIndex).append(", supportLivePhoto=").append(this.supportLivePhoto).append(')'));
   }
}
