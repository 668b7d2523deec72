/*
 * Registry entry for inline message type 29; every getEventRenderer call creates a new
 * PermissionInlineNoticeHandler and ignores its type argument.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public final class FriendsTipFactory implements FakeInlineMsgRegistry {
   public final Set<Integer> supportedTypes = Collections.singleton(29);

   @Override
   public final Set<Integer> getSupportedTypes() {
      return this.supportedTypes;
   }

   @Override
   public final FakeInlineMsgRenderer getEventRenderer(int type) {
      return new PermissionInlineNoticeHandler();
   }
}
