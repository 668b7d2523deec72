/*
 * All-columns card loader that supplies one fixed default config and loads no videos, because
 * loadAwemes returns the empty list for any model and root.
 */
package app.ui;

import java.util.List;

public final class EmptyAllColumnsDocker extends BaseAwemeLoader {
   public final CardConfig2 config = new CardConfig2(false, false, 0, true, true, false, false, false, false, true, null, null,
         13332);

   @Override
   public final LayoutMode4 getLayoutMode() {
      return LayoutMode4.ALL_COLUMNS;
   }

   @Override
   public final CardConfig2 getDefaultConfig() {
      return this.config;
   }

   @Override
   public final List loadAwemes(IncrementalIdSource model, StreamRoot root) {
      return EmptyList.INSTANCE;
   }
}
