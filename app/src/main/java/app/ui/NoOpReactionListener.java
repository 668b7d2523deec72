/*
 * Provides one shared SelectListener whose onSelect ignores every selected reaction item.
 */
package app.ui;

public final class NoOpReactionListener implements SelectListener {
   public static final NoOpReactionListener INSTANCE = new NoOpReactionListener();

   @Override
   public final void onSelect(ReactionItem reactionItem) {
   }
}
