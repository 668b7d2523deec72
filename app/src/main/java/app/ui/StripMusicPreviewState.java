/*
 * Holds an immutable snapshot of a music preview strip: the playback position and length, whether
 * it is playing, whether the strip is loading and whether the preview page is visible. A change
 * means building a new instance, usually through copy$default. equals, hashCode and toString all
 * cover the same five fields, so two snapshots with equal fields compare equal and hash alike.
 */
package app.ui;

public final class StripMusicPreviewState {
   public final int currentPlayTime;
   public final boolean isPlaying;
   public final boolean previewPageVisible;
   public final boolean stripLoading;
   public final int totalPlayTime;

   public StripMusicPreviewState() {
      // Delegates to the int constructor, so a fresh state starts at position 0 with a length of
      // 1, playing, not loading, with the page hidden.
      this(0);
   }

   // Default values; the argument is not used
   public StripMusicPreviewState(int mask) {
      this(0, 1, true, false, false);
   }

   /**
    * Takes the two times first and the flags after, an order that differs from copy$default's
    * parameters, so arguments must be lined up by role when moving between the two.
    */
   public StripMusicPreviewState(int currentPlayTime, int totalPlayTime, boolean isPlaying, boolean stripLoading, boolean previewPageVisible) {
      this.isPlaying = isPlaying;
      this.currentPlayTime = currentPlayTime;
      this.totalPlayTime = totalPlayTime;
      this.stripLoading = stripLoading;
      this.previewPageVisible = previewPageVisible;
   }

   // Each set bit of mask keeps the matching value of state instead of the given one
   public static StripMusicPreviewState copy$default(StripMusicPreviewState state, boolean isPlaying, int currentPlayTime, int totalPlayTime, boolean stripLoading, boolean previewPageVisible, int mask) {
      // With mask 5 (bits 1 and 4), isPlaying and totalPlayTime come from state while
      // currentPlayTime, stripLoading and previewPageVisible take the passed values; mask 0 uses
      // every passed value and mask 31 copies state unchanged.
      if ((mask & 1) != 0) {
         isPlaying = state.isPlaying;
      }

      if ((mask & 2) != 0) {
         currentPlayTime = state.currentPlayTime;
      }

      if ((mask & 4) != 0) {
         totalPlayTime = state.totalPlayTime;
      }

      if ((mask & 8) != 0) {
         stripLoading = state.stripLoading;
      }

      if ((mask & 16) != 0) {
         previewPageVisible = state.previewPageVisible;
      }

      return new StripMusicPreviewState(currentPlayTime, totalPlayTime, isPlaying, stripLoading, previewPageVisible);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof StripMusicPreviewState)) {
         return false;
      }
      StripMusicPreviewState state = (StripMusicPreviewState) other;
      // Checks the fields one at a time and returns false at the first difference, so all five
      // must match.
      if (this.isPlaying != state.isPlaying) {
         return false;
      }
      if (this.currentPlayTime != state.currentPlayTime) {
         return false;
      }
      if (this.totalPlayTime != state.totalPlayTime) {
         return false;
      }
      if (this.stripLoading != state.stripLoading) {
         return false;
      }
      return this.previewPageVisible == state.previewPageVisible;
   }

   @Override
   public int hashCode() {
      int playingHash = ViewUtils5.hashBoolean(this.isPlaying);
      int current = this.currentPlayTime;
      int total = this.totalPlayTime;
      int loadingHash = ViewUtils5.hashBoolean(this.stripLoading);
      int visibleHash = ViewUtils5.hashBoolean(this.previewPageVisible);
      // Folds the five field hashes with multiplier 31; int overflow simply wraps, which hashCode
      // allows.
      return (((playingHash * 31 + current) * 31 + total) * 31 + loadingHash) * 31 + visibleHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("StripMusicPreviewStates(isPlaying=");
      builder.append(this.isPlaying);
      builder.append(", currentPlayTime=");
      builder.append(this.currentPlayTime);
      builder.append(", totalPlayTime=");
      builder.append(this.totalPlayTime);
      builder.append(", stripLoading=");
      builder.append(this.stripLoading);
      builder.append(", previewPageVisible=");
      builder.append(this.previewPageVisible);
      builder.append(')');
      return StringBuilderUtils.finish(builder);
   }
}
