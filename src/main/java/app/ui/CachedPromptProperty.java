/*
 * Property reference to the cachedPrompt field of AIPlaygroundPromptState; get casts its argument,
 * so any other type throws ClassCastException.
 */
package app.ui;

public final class CachedPromptProperty extends PropertyReference3 {
   public static final CachedPromptProperty INSTANCE = new CachedPromptProperty();

   @Override
   public final Object get(Object state) {
      return ((AIPlaygroundPromptState) state).cachedPrompt;
   }

   public CachedPromptProperty() {
      super(AIPlaygroundPromptState.class, "cachedPrompt", "getCachedPrompt()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }
}
