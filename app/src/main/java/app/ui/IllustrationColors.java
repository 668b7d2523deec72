/*
 * Bundles five color ints for an illustration into an immutable value whose equality, hash and
 * text form all cover every field.
 */
package app.ui;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;

public final class IllustrationColors {
   /**
    * These are packed ARGB color ints, so opaque colors have the top bit set and are negative;
    * equality and hashing treat them as plain ints.
    */
   @ColorInt
   public final int strokeColor;
   @ColorInt
   public final int primaryFillColor;
   @ColorInt
   public final int secondaryFillColor;
   @ColorInt
   public final int tertiaryFillColor;
   @ColorInt
   public final int symbolFillColor;

   /**
    * No validation is done, so any int is accepted for each color.
    */
   public IllustrationColors(int strokeColor, int primaryFillColor, int secondaryFillColor, int tertiaryFillColor, int symbolFillColor) {
      this.strokeColor = strokeColor;
      this.primaryFillColor = primaryFillColor;
      this.secondaryFillColor = secondaryFillColor;
      this.tertiaryFillColor = tertiaryFillColor;
      this.symbolFillColor = symbolFillColor;
   }

   public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof IllustrationColors)) {
         return false;
      } else {
         IllustrationColors that = (IllustrationColors)other;
         // Fields are compared in declaration order and the first mismatch returns false, so all
         // five must match for equality.
         if(this.strokeColor != that.strokeColor) {
            return false;
         } else if(this.primaryFillColor != that.primaryFillColor) {
            return false;
         } else if(this.secondaryFillColor != that.secondaryFillColor) {
            return false;
         } else if(this.tertiaryFillColor != that.tertiaryFillColor) {
            return false;
         } else {
            return this.symbolFillColor == that.symbolFillColor;
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses the usual 31-multiplier hash in field order, and int overflow simply wraps. Example:
      // strokeColor 1 with all others 0 gives 31*31*31*31 = 923521, while symbolFillColor 1 alone
      // gives 1, so the same value in a different field hashes differently.
      int result = this.strokeColor;
      result = result * 31 + this.primaryFillColor;
      result = result * 31 + this.secondaryFillColor;
      result = result * 31 + this.tertiaryFillColor;
      return result * 31 + this.symbolFillColor;
   }

   @Override
   @NotNull
   public String toString() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("IllustrationColors(strokeColor=").append(this.strokeColor).append(", primaryFillColor=").append(this.primaryFillColor).append(", secondaryFillColor=").append(this.secondaryFillColor).append(", tertiaryFillColor=").append(this.tertiaryFillColor).append(", symbolFillColor=").append(this.symbolFillColor).append(')'));
   }
}
