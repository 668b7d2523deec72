/*
 * Sticker panel listener for a manage-social-avatar cell that reacts only to avatar requests;
 * every other panel callback is an empty no-op.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.ManageSocialAvatarCell;

public final class ManageSocialAvatarCellListener implements StickerPanelListener {
   public final ManageSocialAvatarCell cell;

   public ManageSocialAvatarCellListener(ManageSocialAvatarCell cell) {
      super();
      this.cell = cell;
   }

   @Override
   public void onAvatarRequest(String requestId, boolean isChecked, boolean fromUser) {
      ManageSocialAvatarCell avatarCell = this.cell;
      CellStyle handler = (CellStyle) avatarCell.controlProvider.getValue(avatarCell, ManageSocialAvatarCell.$$delegatedProperties[0]);
      if (handler != null) {
         handler.onAvatarRequest(requestId, isChecked, fromUser);
      }

   }

   /**
    * A no-op, like the remaining callbacks, which exist only to satisfy StickerPanelListener.
    */
   @Override
   public void onCategoryChanged() {
   }

   @Override
   public void onClearSelection() {
   }

   @Override
   public void onEmojiPicked(CommentPersonalizedEmoji emoji) {
   }

   /**
    * Ignores emoji rect changes; nothing in this listener tracks layout.
    */
   @Override
   @InternalApi
   public void onEmojiRectChanged(StickerMarker stickerMarker, Rect rect) {
   }

   @Override
   @InternalApi
   public void onItemView(View itemView, StickerData data) {
   }

   @Override
   public void onKeywordChanged(String keyword) {
   }

   @Override
   public void onPageChanged() {
   }

   @Override
   public void onPanelClosed() {
   }

   @Override
   public void onStickerSelected(StickerItem item, Rect rect) {
   }
}
