/*
 * Pairs a guidance string with the PromptType that tells which source supplied it.
 */
package app.ui;

public final class GuidanceText {
   public static final int $stable = 0;
   public final String text;
   public final PromptType type;

   public GuidanceText(String var1, PromptType var2) {
      this.text = var1;
      this.type = var2;
   }
}
