/*
 * Mutable paging state for one media load: whether more items remain, whether the next request is
 * the first, whether it is a warm-up load, and a page counter that the loader advances.
 */
package app.ui;

public final class MediaLoadState {
   public boolean hasMore;
   public boolean isFirstRequest;
   public final boolean isWarmUpLoad;
   public int currentPage;

   public MediaLoadState(boolean hasMore, boolean isWarmUpLoad, int mask) {
      // Set bits in the mask select the default value of the matching field.
      boolean hasMoreValue = (mask & 1) != 0 ? true : hasMore;
      // Bit 2 has no matching parameter, so isFirstRequest is true only when that bit is set and
      // false otherwise.
      boolean firstRequestValue = (mask & 2) != 0;
      // Bit 4 forces isWarmUpLoad to false; without it the argument is kept.
      boolean warmUpValue = (mask & 4) != 0 ? false : isWarmUpLoad;
      this.hasMore = hasMoreValue;
      this.isFirstRequest = firstRequestValue;
      this.isWarmUpLoad = warmUpValue;
      this.currentPage = 0;
   }

   public boolean equals(Object other) {
      return this == other ? true : (!(other instanceof MediaLoadState) ? false : (this.hasMore != ((MediaLoadState)other).hasMore ? false : (this.isFirstRequest != ((MediaLoadState)other).isFirstRequest ? false : (this.isWarmUpLoad != ((MediaLoadState)other).isWarmUpLoad ? false : this.currentPage == ((MediaLoadState)other).currentPage))));
   }

   public int hashCode() {
      // All four fields feed the hash, matching equals; changing hasMore, isFirstRequest or
      // currentPage after the object is stored as a hash key changes its hash.
      return ((ViewUtils5.hashBoolean(this.hasMore) * 31 + ViewUtils5.hashBoolean(this.isFirstRequest)) * 31 + ViewUtils5.hashBoolean(this.isWarmUpLoad)) * 31 + this.currentPage;
   }

   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder().append("MediaLoadState(hasMore=").append(this.hasMore).append(", isFirstRequest=");
      boolean firstRequest = this.isFirstRequest;
      boolean warmUpLoad = this.isWarmUpLoad;
      int page = this.currentPage;
      return StringBuilderUtils.build(builder.append(firstRequest).append(", isWarmUpLoad=").append(warmUpLoad).append(", currentPage=").append(page).append(')'));
   }

   public MediaLoadState() {
      // Mask 15 sets bits 1, 2, 4 and 8, so hasMore becomes true, isFirstRequest true and
      // isWarmUpLoad false, and the false arguments are ignored.
      this(false, false, 15);
   }
}
