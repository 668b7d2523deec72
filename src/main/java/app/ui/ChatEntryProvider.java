/*
 * Registers a single entry type, 1, and hands out a new ChatLaunchAction for it.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public final class ChatEntryProvider implements ChatEntryRegistry {
   public final Set<Integer> types = Collections.singleton(1);

   @Override
   public final Set<Integer> getTypes() {
      return this.types;
   }

   @Override
   public final ChatEntryAction getEventRenderer(int type) {
      ChatEntryAction renderer;
      // Any type other than 1 gets null, and each call for type 1 builds a fresh action.
      if (type != 1) {
         renderer = null;
      } else {
         renderer = new ChatLaunchAction();
      }

      return renderer;
   }
}
