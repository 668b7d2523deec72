/*
 * On creation, binds AiMojiBannerCell to this registry and registers the placeholder page item in
 * its cell registry.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.poweritems.AiMojiBannerCell;

public final class AiMojiBannerComponent extends BaseCellRegistry {
   @Override
   public final void onCreate() {
      this.bindCells(AiMojiBannerCell.class);
      CellRegistration.register(this.cellRegistry, PlaceholderPageItem.INSTANCE);
   }
}
