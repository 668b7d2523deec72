/*
 * Singleton NamedKey whose name is always the constant prompts_shown_recently string.
 */
package app.ui;

public final class PromptsShownRecentlyKey implements NamedKey {
   public static final PromptsShownRecentlyKey INSTANCE = new PromptsShownRecentlyKey();

   @Override
   public final String getName() {
      return "prompts_shown_recently";
   }
}
