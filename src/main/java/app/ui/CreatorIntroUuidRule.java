/*
 * Cleanup rule with no types that never clears anything and always reports the fixed intro UUID
 * that CreatorIntroMsgFactory stamps on its message.
 */
package app.ui;

import java.util.Set;

public final class CreatorIntroUuidRule implements FakeMessageCleanupRule {
   @Override
   public final Set<Integer> getTypes() {
      return null;
   }

   @Override
   public final boolean canClear(ChatPromptContext promptContext) {
      return false;
   }

   @Override
   public final void clearFakeMessage(ChatPromptContext promptContext) {
   }

   @Override
   public final String getUuid(ChatPromptContext promptContext) {
      return "dm_b2c_creator_chat_intro_msg_uuid";
   }
}
