/*
 * Immutable set of six flags for the bottom area, compared by value. The full constructor sets
 * every field directly. The mask constructor clears each of four flags whose bit is set and fixes
 * the hashtag and AY flags to false. The no-argument constructor passes mask 63, which yields an
 * all-false config. equals, hashCode and toString all read the same six fields, so configs equal
 * by equals also share a hash.
 */
package app.ui;

public final class EditTextStickerBottomConfig {
   public final boolean enableNewFontStyle;
   public final boolean enableNewFontRectCapsule;
   public final boolean enableTextHashtag;
   public final boolean enableButtomFuncButton;
   public final boolean addAYButton;
   public final boolean forceShowBottomWhenOnlyMention;

   public EditTextStickerBottomConfig(boolean enableNewFontStyle, boolean enableNewFontRectCapsule, boolean enableTextHashtag, boolean enableButtomFuncButton, boolean addAYButton, boolean forceShowBottomWhenOnlyMention) {
      this.enableNewFontStyle = enableNewFontStyle;
      this.enableNewFontRectCapsule = enableNewFontRectCapsule;
      this.enableTextHashtag = enableTextHashtag;
      this.enableButtomFuncButton = enableButtomFuncButton;
      this.addAYButton = addAYButton;
      this.forceShowBottomWhenOnlyMention = forceShowBottomWhenOnlyMention;
   }

   // enableTextHashtag and addAYButton are always false here; set bits in mask reset the given flags to false.
   public EditTextStickerBottomConfig(boolean enableNewFontStyle, boolean enableNewFontRectCapsule, boolean enableButtomFuncButton, boolean forceShowBottomWhenOnlyMention, int mask) {
      // Bits: 1 font style, 2 rect capsule, 8 bottom function button, 0x20 mention flag; bits 4
      // and 0x10 have no flag to clear. Example: mask 9 with every argument true gives false,
      // true, false, false, false, true.
      this((mask & 1) != 0 ? false : enableNewFontStyle, (mask & 2) != 0 ? false : enableNewFontRectCapsule, false,
            (mask & 8) != 0 ? false : enableButtomFuncButton, false, (mask & 0x20) != 0 ? false : forceShowBottomWhenOnlyMention);
   }

   public EditTextStickerBottomConfig() {
      // 63 is 0x3F, which covers every tested bit, so all six flags end up false.
      this(false, false, false, false, 63);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof EditTextStickerBottomConfig) {
            EditTextStickerBottomConfig config = (EditTextStickerBottomConfig)other;
            // Only another EditTextStickerBottomConfig can match, because instanceof rejects both
            // null and other types.
            if (this.enableNewFontStyle == config.enableNewFontStyle && this.enableNewFontRectCapsule == config.enableNewFontRectCapsule && this.enableTextHashtag == config.enableTextHashtag && this.enableButtomFuncButton == config.enableButtomFuncButton && this.addAYButton == config.addAYButton && this.forceShowBottomWhenOnlyMention == config.forceShowBottomWhenOnlyMention) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the six per-field hashes in declaration order with multiplier 31; int overflow
      // wraps silently.
      return ((((ViewUtils.booleanHashCode(this.enableNewFontStyle) * 31 + ViewUtils.booleanHashCode(this.enableNewFontRectCapsule)) * 31
            + ViewUtils.booleanHashCode(this.enableTextHashtag)) * 31 + ViewUtils.booleanHashCode(this.enableButtomFuncButton)) * 31
            + ViewUtils.booleanHashCode(this.addAYButton)) * 31 + ViewUtils.booleanHashCode(this.forceShowBottomWhenOnlyMention);
   }

   @Override
   public final String toString() {
      // Text is built on a builder from StringBuilderPool.obtain, and release turns it into the
      // returned String.
      return StringBuilderPool.release(StringBuilderPool.obtain().append("EditTextStickerBottomConfig(enableNewFontStyle=").append(this.enableNewFontStyle)
            .append(", enableNewFontRectCapsule=").append(this.enableNewFontRectCapsule).append(", enableTextHashtag=").append(this.enableTextHashtag)
            .append(", enableButtomFuncButton=").append(this.enableButtomFuncButton).append(", addAYButton=").append(this.addAYButton)
            .append(", forceShowBottomWhenOnlyMention=").append(this.forceShowBottomWhenOnlyMention).append(')'));
   }
}
