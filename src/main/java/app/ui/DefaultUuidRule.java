/*
 * Cleanup rule for type 2 that never clears and whose clear step does nothing; it only reports the
 * prompt context's conversation UUID.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public final class DefaultUuidRule implements FakeMessageCleanupRule {
   public final Set<Integer> types = Collections.singleton(2);

   @Override
   public final boolean canClear(ChatPromptContext promptContext) {
      return false;
   }

   @Override
   public final void clearFakeMessage(ChatPromptContext promptContext) {
   }

   @Override
   public final Set<Integer> getTypes() {
      return this.types;
   }

   @Override
   public final String getUuid(ChatPromptContext promptContext) {
      // The field is read without a check, so a null promptContext throws here.
      return promptContext.conversationUuid;
   }
}
