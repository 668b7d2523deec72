/*
 * Popup visibility listener that passes each visibility change of an AI self-sticker page cell to
 * that cell's sticker panel view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.AISelfStickerPageCell;

public final class AISelfStickerVisibilityCallback implements PopupVisibilityListener {
   public final AISelfStickerPageCell cell;

   public AISelfStickerVisibilityCallback(AISelfStickerPageCell cell) {
      super();
      this.cell = cell;
   }

   @Override
   public final void onPopupVisibilityChanged(boolean visible) {
      this.cell.getStickerPanelAssemViewModel().setVisible(visible);
   }
}
