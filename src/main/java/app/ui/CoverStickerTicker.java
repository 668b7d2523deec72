/*
 * Called with a playback position on the cover-choosing screen. For each text sticker whose time
 * range includes that position and which is not yet added, it adds one scaled sticker view. It
 * then pushes the position to the sticker views. The offsets and frame size place the frame
 * relative to the cut-same helper's left and top.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity;

public final class CoverStickerTicker implements IndexCallback4 {
   public final ChooseCoverActivity activity;
   public final int offsetX;
   public final int frameWidth;
   public final int offsetY;
   public final int frameHeight;

   public CoverStickerTicker(ChooseCoverActivity chooseCoverActivity, int offsetX, int frameWidth, int offsetY, int frameHeight) {
      this.activity = chooseCoverActivity;
      this.offsetX = offsetX;
      this.frameWidth = frameWidth;
      this.offsetY = offsetY;
      this.frameHeight = frameHeight;
   }

   @Override
   public final void onIndex(int position) {
      final ChooseCoverActivity activity = this.activity;
      int offsetX = this.offsetX;
      int frameWidth = this.frameWidth;
      int offsetY = this.offsetY;
      int frameHeight = this.frameHeight;

      for(TextStickerData data : activity.stickerDataList) {
         // Both ends of the time range are inclusive; the added flag stops a sticker from being
         // placed twice across calls.
         if (position >= data.getStartTime() && position <= data.getEndTime() && !data.getAddToLayoutInPreviewOrCover()) {
            TextStickerItem stickerItem = new TextStickerItem(activity, activity.handler, data, false, new DisabledFlagOne(), false);
            // Center of the frame: helper origin plus offset plus half the frame size.
            int centerX = activity.cutSameHelper.getLeft() + offsetX + frameWidth / 2;
            int centerY = activity.cutSameHelper.getTop() + offsetY + frameHeight / 2;
            // Takes the larger of the two ratios so the scaled sticker covers the frame; e.g.
            // frame 540x900 with layout 1080x1920 gives max(0.5, 0.469) = 0.5.
            float scale = Math.max((float)frameWidth / data.getLayoutWidth(), (float)frameHeight / data.getLayoutHeight());
            // The view keeps its unscaled layout size and is centered on the frame center; e.g.
            // centerX 270 and width 1080 give marginStart -270.
            int marginStart = (int)((float)centerX - data.getLayoutWidth() / 2.0F);
            int marginTop = (int)((float)centerY - data.getLayoutHeight() / 2.0F);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int)data.getLayoutWidth(), (int)data.getLayoutHeight());
            params.setMarginStart(marginStart);
            params.topMargin = marginTop;
            ViewHelper.prepareViewForScale(stickerItem);
            stickerItem.setScaleX(scale);
            ViewHelper.prepareViewForScale(stickerItem);
            stickerItem.setScaleY(scale);
            activity.stickerLayer.addView(stickerItem, params);
            activity.stickerViews.add(stickerItem);
            data.setAddToLayoutInPreviewOrCover(true);
         }

         // Nested in the outer loop, so each sticker view gets the position and an updatePlayback
         // once for every entry in stickerDataList.
         for(TextStickerItem stickerView : activity.stickerViews) {
            stickerView.setPlayPosition(position);
            stickerView.updatePlayback();
         }
      }

   }
}
