/*
 * Immutable value holding three gray-out flags for a contact entry; equality, hashing and printing
 * all use the same three fields. The mask constructor lets callers clear chosen flags, and it
 * always leaves isSelected false.
 */
package app.ui;

public final class GrayOutOptions {
   public final boolean isSelected;
   public final boolean needGrayAvatar;
   public final boolean needGrayText;

   public GrayOutOptions() {
      // Mask 7 sets bits 1 and 2, so both gray flags end false and isSelected is false: all three
      // fields are false.
      this(false, false, 7);
   }

   // bits 1 and 2 of the mask reset the matching argument to false
   public GrayOutOptions(boolean needGrayAvatar, boolean needGrayText, int mask) {
      // Mask 4 sets neither bit, so (true, true, 4) keeps both flags true; the third argument
      // passed on is always false.
      this((mask & 1) != 0 ? false : needGrayAvatar, (mask & 2) != 0 ? false : needGrayText, false);
   }

   public GrayOutOptions(boolean needGrayAvatar, boolean needGrayText, boolean isSelected) {
      this.needGrayAvatar = needGrayAvatar;
      this.needGrayText = needGrayText;
      this.isSelected = isSelected;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference returns true at once; otherwise a non-GrayOutOptions is unequal, and
      // each of the three flags must match.
      if (this != other) {
         if (other instanceof GrayOutOptions) {
            GrayOutOptions options = (GrayOutOptions) other;
            if (this.needGrayAvatar != options.needGrayAvatar) {
               return false;
            }

            if (this.needGrayText != options.needGrayText) {
               return false;
            }

            if (this.isSelected != options.isSelected) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Uses the 31-multiplier combination over the same three fields that equals compares, so
      // equal objects always hash alike.
      return (Boolean.hashCode(this.needGrayAvatar) * 31 + Boolean.hashCode(this.needGrayText)) * 31 + Boolean.hashCode(this.isSelected);
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("GrayOutOptions(needGrayAvatar=").append(this.needGrayAvatar).append(", needGrayText=").append(this.needGrayText).append(", isSelected=").append(this.isSelected).append(')'));
   }
}
