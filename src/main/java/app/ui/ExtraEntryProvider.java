/*
 * Registers entry type 43 and returns a new EmojiGameMsgClickHandler for it.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public final class ExtraEntryProvider implements ChatEntryRegistry {
   public final Set<Integer> types = Collections.singleton(43);

   @Override
   public final Set<Integer> getTypes() {
      return this.types;
   }

   @Override
   public final ChatEntryAction getEventRenderer(int type) {
      ChatEntryAction renderer;
      // The check uses the types set, so only 43 yields a handler and every other type gets null.
      if (!this.types.contains(type)) {
         renderer = null;
      } else {
         renderer = new EmojiGameMsgClickHandler();
      }

      return renderer;
   }
}
