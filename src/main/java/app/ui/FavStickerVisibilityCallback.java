/*
 * Popup visibility listener that forwards each visibility change of a favorite sticker page cell
 * to that cell's sticker panel view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.FavStickerPageCell;

public final class FavStickerVisibilityCallback implements PopupVisibilityListener {
   public final FavStickerPageCell cell;

   public FavStickerVisibilityCallback(FavStickerPageCell cell) {
      super();
      this.cell = cell;
   }

   @Override
   public final void onPopupVisibilityChanged(boolean visible) {
      this.cell.getStickerPanelAssemViewModel().setVisible(visible);
   }
}
