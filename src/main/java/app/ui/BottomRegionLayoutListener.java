/*
 * Handles the first layout of a decoration's bottom region by setting the decoration's bottom drag
 * bound from that region's top edge. The attach flag then decides the next step: build and attach
 * the sticker content view, or clamp the existing sticker view inside dragBounds. The log labels
 * read dragBounds as top, bottom, left and right at indices 0 to 3.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostFixStickerAreaSettings;

public final class BottomRegionLayoutListener implements View.OnLayoutChangeListener {
   /**
    * Decoration whose dragBounds, bottomRegionView and sticker view this listener reads and
    * changes.
    */
   public final BaseDecorationView region;
   /**
    * True attaches new content after layout; false repositions an existing sticker view.
    */
   public final boolean attach;

   public BottomRegionLayoutListener(BaseDecorationView region, boolean attach) {
      this.region = region;
      this.attach = attach;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Unregisters first, so only the first layout change after registration is handled, even
      // when the early return below is taken.
      this.region.bottomRegionView.removeOnLayoutChangeListener(this);

      // A negative top with the setting enabled skips everything: dragBounds[1] keeps its old
      // value and the sticker is neither attached nor moved.
      if(this.region.bottomRegionView.getTop() < 0 && LiveHostFixStickerAreaSettings.enable()) {
         Logger26.log("BaseDecorationView", "bottomRegionV#onLayoutChange return");
      } else {
         BaseDecorationView decoration = this.region;
         // The bottom bound is the region's top, so a sticker must end above the bottom region
         // view.
         decoration.dragBounds[1] = decoration.bottomRegionView.getTop();
         StringBuilder builder = StringBuilderUtils.newBuilder().append("bottomRegionV#onLayoutChange type: ").append(this.region.getType())
                 .append(", bottomRegionV.top: ");
         builder = builder.append(this.region.bottomRegionView.getTop()).append(", VALID_BOTTOM: ").append(this.region.dragBounds[1]);
         Logger26.log("BaseDecorationView", StringBuilderUtils.build(builder));
         if(this.attach) {
            // getContentArea supplies the view, which is added and reported through
            // onContentAttached only when non-null.
            decoration.setStickerView(decoration.getContentArea());
            if(decoration.getStickerView() != null) {
               decoration.addView(decoration.getStickerView());
               decoration.onContentAttached(decoration.getStickerView());
            }
         } else if(decoration.stickerView != null) {
            StringBuilder before = StringBuilderUtils.newBuilder().append("adjustDecorationPosition type: ").append(decoration.getType()).append(", x: ");
            View stickerView = decoration.stickerView;
            before = before.append(stickerView != null ? Float.valueOf(stickerView.getX()) : null).append(", y: ");
            stickerView = decoration.stickerView;
            before = before.append(stickerView != null ? Float.valueOf(stickerView.getY()) : null)
                    .append(", VALID_LEFT: ").append(decoration.dragBounds[2])
                    .append(", VALID_TOP: ").append(decoration.dragBounds[0])
                    .append(", VALID_BOTTOM: ").append(decoration.dragBounds[1]);
            Logger26.log("BaseDecorationView", StringBuilderUtils.build(before));

            // Keep the sticker view horizontally inside the valid bounds.
            if(decoration.stickerView.getX() < (float)decoration.dragBounds[2]) {
               // Example: x -10 with left bound 0 moves the view to x 0; x 900, width 200 and
               // right bound 1000 give 1100 > 1000, so x becomes 800.
               ViewUtils5.setViewX(decoration.stickerView, (float)decoration.dragBounds[2]);
            } else if(decoration.stickerView.getX() + (float)decoration.stickerView.getMeasuredWidth() > (float)decoration.dragBounds[3]) {
               ViewUtils5.setViewX(decoration.stickerView, (float)(decoration.dragBounds[3] - decoration.stickerView.getMeasuredWidth()));
            }

            // Interactive text stickers of type 4 on a text provider use the provider's text
            // height instead of the measured view height for the vertical clamp.
            boolean interactive = InteractiveStickers.isInteractiveSticker(decoration.sticker);
            int decorationHeight;
            if(decoration instanceof DecorationTextProvider && decoration.sticker.type == 4 && interactive) {
               decorationHeight = ((DecorationTextProvider)decoration).getDecorationTextHeight();
            } else {
               decorationHeight = decoration.stickerView.getMeasuredHeight();
            }

            // Keep the sticker view vertically inside the valid bounds.
            if(decoration.stickerView.getY() < (float)decoration.dragBounds[0]) {
               ViewUtils5.setViewY(decoration.stickerView, (float)decoration.dragBounds[0]);
            } else if(decoration.stickerView.getY() + (float)decorationHeight > (float)decoration.dragBounds[1]) {
               // Example: y 950, height 100 and bottom bound 1000 give 1050 > 1000, so y becomes
               // 900.
               ViewUtils5.setViewY(decoration.stickerView, (float)(decoration.dragBounds[1] - decorationHeight));
            }

            StringBuilder after = StringBuilderUtils.newBuilder().append("after adjustDecorationPosition type: ").append(decoration.getType()).append(", x: ");
            stickerView = decoration.stickerView;
            after = after.append(stickerView != null ? Float.valueOf(stickerView.getX()) : null).append(", y: ");
            stickerView = decoration.stickerView;
            Logger26.log("BaseDecorationView", StringBuilderUtils.build(after.append(stickerView != null ? Float.valueOf(stickerView.getY()) : null)));
         }
      }

   }
}
