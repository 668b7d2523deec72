/*
 * Immutable holder for five int values supplied once through the constructor: text,
 * translated-icon, translating-icon, translate-divider and mention colours. Equality, hashing and
 * the string form all cover the same five fields, so two configs built from equal values compare
 * equal, hash alike and print alike.
 */
package app.ui;

public final class ContentConfig {
   public final int mentionColor;
   public final int textColor;
   public final int translateDividerColor;
   public final int translatedIconColor;
   public final int translatingIconColor;

   /**
    * Parameter order differs from field declaration order: textColor, translatedIconColor,
    * translatingIconColor, translateDividerColor, then mentionColor, so positional callers must
    * follow this order.
    */
   public ContentConfig(int textColor, int translatedIconColor, int translatingIconColor, int translateDividerColor, int mentionColor) {
      this.textColor = textColor;
      this.translatedIconColor = translatedIconColor;
      this.translatingIconColor = translatingIconColor;
      this.translateDividerColor = translateDividerColor;
      this.mentionColor = mentionColor;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContentConfig)) {
         return false;
      } else {
         ContentConfig config = (ContentConfig) other;
         // Fields are compared in constructor order and the first mismatch returns false;
         // mentionColor decides only when the first four all match.
         if (this.textColor != config.textColor) {
            return false;
         } else if (this.translatedIconColor != config.translatedIconColor) {
            return false;
         } else if (this.translatingIconColor != config.translatingIconColor) {
            return false;
         } else if (this.translateDividerColor != config.translateDividerColor) {
            return false;
         } else {
            return this.mentionColor == config.mentionColor;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The fields are folded with a multiplier of 31 in constructor order; e.g. all five fields
      // equal to 1 gives 32, then 993, then 30784, then 954305, and larger values simply wrap on
      // int overflow.
      return (((this.textColor * 31 + this.translatedIconColor) * 31 + this.translatingIconColor) * 31 + this.translateDividerColor) * 31 + this.mentionColor;
   }

   @Override
   public final String toString() {
      // Produces text of the form ContentConfig(textColor=..., ..., mentionColor=...) listing all
      // five fields in constructor order.
      return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("ContentConfig(textColor=").append(this.textColor).append(", translatedIconColor=").append(this.translatedIconColor).append(", translatingIconColor=").append(this.translatingIconColor).append(", translateDividerColor=").append(this.translateDividerColor).append(", mentionColor=").append(this.mentionColor).append(')'));
   }
}
