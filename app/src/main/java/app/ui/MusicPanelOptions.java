/*
 * Holds the display switches and dim alpha for a music panel. Most fields are final, but
 * showHeader and dimAlpha can be changed after construction. The nine-argument constructor fills
 * the five switches it does not take with false and forwards to the full constructor.
 */
package app.ui;

public final class MusicPanelOptions {
   public final boolean showCover;
   public boolean showHeader;
   public final boolean showDownload;
   public float dimAlpha;
   public final boolean showVolume;
   public final boolean showOriginal;
   public final boolean showStrip;
   public final boolean showPlaceholder;
   public final boolean showBanner;
   public final boolean showLoading;
   public final boolean showSearch;
   public final boolean showDivider;
   public final boolean showFooter;

   public MusicPanelOptions(boolean showCover, boolean showHeader, boolean showDownload, float dimAlpha, boolean showVolume, boolean showOriginal, boolean showStrip, boolean showPlaceholder, boolean showBanner, boolean showLoading, boolean showSearch, boolean showDivider, boolean showFooter) {
      this.showCover = showCover;
      this.showHeader = showHeader;
      this.showDownload = showDownload;
      this.dimAlpha = dimAlpha;
      this.showVolume = showVolume;
      this.showOriginal = showOriginal;
      this.showStrip = showStrip;
      this.showPlaceholder = showPlaceholder;
      this.showBanner = showBanner;
      this.showLoading = showLoading;
      this.showSearch = showSearch;
      this.showDivider = showDivider;
      this.showFooter = showFooter;
   }

   // Each set bit in flags replaces the matching argument with its default value.
   public MusicPanelOptions(boolean showCover, boolean showHeader, boolean showDownload, float dimAlpha, boolean showVolume, boolean showOriginal, boolean showStrip, boolean showSearch, int flags) {
      // Bits 1, 2 and 4 default to true, 8 defaults dimAlpha to 0.0F, and 16, 32, 64 and 1024
      // default to false. For example, flags 9 gives showCover true and dimAlpha 0.0F. Bits 128,
      // 256 and 512 change nothing.
      this((flags & 1) != 0 ? true : showCover, (flags & 2) != 0 ? true : showHeader, (flags & 4) != 0 ? true : showDownload, (flags & 8) != 0 ? 0.0F : dimAlpha, (flags & 16) != 0 ? false : showVolume, (flags & 32) != 0 ? false : showOriginal, (flags & 64) != 0 ? false : showStrip, false, false, false, (flags & 1024) != 0 ? false : showSearch, false, false);
   }

   public MusicPanelOptions() {
      // 8191 sets every bit the constructor tests, so every argument takes its default: cover,
      // header and download on, everything else off, and alpha 0.
      this(false, false, false, 0.0F, false, false, false, false, 8191);
   }
}
