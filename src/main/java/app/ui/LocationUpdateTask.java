/*
 * Runnable that moves an attribution-link sticker's view relative to a source track stamp.
 * updateLocation takes an offset from the source stamp's size and the given pixel offsets and
 * rotates it by the stamp's rotation. It writes the result into the target stamp and saves a
 * one-element track list holding that stamp into the sticker struct. It then recomputes the
 * placement and applies translation, scale and rotation to the item view. run wraps this in trace
 * markers and lets ExceptionFilter decide which failures to swallow.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;

import java.util.Collections;
import java.util.List;

public final class LocationUpdateTask implements Runnable {
   public final ViewGroup container;
   /**
    * Used in place of the container's height or width while the container still measures 0, for
    * example before its first layout.
    */
   public final int fallbackHeight;
   public final int fallbackWidth;
   public final NormalTrackTimeStamp sourceStamp;
   public final int offsetX;
   public final int offsetY;
   public final NormalTrackTimeStamp targetStamp;
   public final AttributionLinkSticker attribution;
   public final AttributionLinkStickerItemView itemView;

   public LocationUpdateTask(ViewGroup container, int fallbackHeight, int fallbackWidth, NormalTrackTimeStamp sourceStamp, int offsetX, int offsetY, NormalTrackTimeStamp targetStamp, AttributionLinkSticker attribution, AttributionLinkStickerItemView itemView) {
      this.container = container;
      this.fallbackHeight = fallbackHeight;
      this.fallbackWidth = fallbackWidth;
      this.sourceStamp = sourceStamp;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.targetStamp = targetStamp;
      this.attribution = attribution;
      this.itemView = itemView;
   }

   public final void updateLocation() {
      ViewGroup heightSource = this.container;
      int parentHeight;
      if (heightSource.getHeight() > 0) {
         parentHeight = heightSource.getHeight();
      } else {
         parentHeight = this.fallbackHeight;
      }

      ViewGroup widthSource = this.container;
      int parentWidth;
      if (widthSource.getWidth() > 0) {
         parentWidth = widthSource.getWidth();
      } else {
         parentWidth = this.fallbackWidth;
      }

      // Shift the source position by the sticker's half size, rotated by its rotation.
      float horizontalOffset = ((float)parentWidth * this.sourceStamp.getWidth() - (float)this.offsetX) / (float)2;
      float smallOffset = (float)AttributionLinkStickerItemView.SMALL_OFFSET;
      horizontalOffset += smallOffset;
      // offsetY / 2 is integer division, so an odd offset loses its half pixel: an offsetY of 5
      // adds 2.
      float verticalOffset = ((float)parentHeight * (this.sourceStamp.getHeight() / (float)2) + (float)AttributionLinkStickerItemView.DEFAULT_OFFSET) + (float)(this.offsetY / 2);
      double radians = Math.toRadians((double)this.sourceStamp.getRotation());
      double sourceX = (double)this.sourceStamp.getX();
      double sinForX = Math.sin(radians);
      double verticalDistance = (double)verticalOffset;
      double cosForX = Math.cos(radians);
      double horizontalDistance = (double)horizontalOffset;
      double sinForY = Math.sin(radians);
      double sourceY = (double)this.sourceStamp.getY();
      double cosForY = Math.cos(radians);
      NormalTrackTimeStamp target = this.targetStamp;
      // Rotates the (horizontal, vertical) pixel offset and divides by the parent size to get
      // normalized units. Worked case with rotation 0 (sin 0, cos 1), parentWidth 1000, stamp
      // width 0.4 and offsetX 100: horizontalOffset is 150 + SMALL_OFFSET, so newX = x - (150 +
      // SMALL_OFFSET) / 1000 and newY = y - verticalOffset / parentHeight.
      float newX = (float)(sourceX + (verticalDistance * sinForX - horizontalDistance * cosForX) / (double)parentWidth);
      // The range check is false for NaN and for infinities, so a non-finite result leaves both
      // the target stamp and the view unchanged.
      if (Math.abs(newX) <= Float.MAX_VALUE && 1 != 0) {
         Float boxedX = newX;
         if (boxedX != null) {
            target.setX(boxedX);
            target = this.targetStamp;
            float newY = (float)(sourceY - (horizontalDistance * sinForY + verticalDistance * cosForY) / (double)parentHeight);
            if (Math.abs(newY) <= Float.MAX_VALUE) {
               Float boxedY = newY;
               if (boxedY != null) {
                  target.setY(boxedY);
                  // The target takes the source's rotation as is; only its position is offset.
                  this.targetStamp.setRotation(this.sourceStamp.getRotation());
                  InteractStickerStruct struct = this.attribution.getStruct();
                  List trackList = Collections.singletonList(this.targetStamp);
                  // Order matters: the struct is updated here and is then passed to
                  // computePosition on the next line.
                  StickerGeometry.saveTrackList(struct, trackList);
                  InteractPositionData positionData = StickerGeometry.computePosition(this.attribution.getConfig(), this.attribution.getStruct());
                  View view = (View)this.itemView;
                  AttributionLinkSticker sticker = this.attribution;
                  ViewMutationHook.onMutate(view);
                  view.setTranslationX(positionData.transitionX);
                  ViewMutationHook.onMutate(view);
                  view.setTranslationY(positionData.transitionY);
                  ViewMutationHook.onMutate(view);
                  // Scale is the computed scale times the config's container position scale, for
                  // example 0.5 × 2 = 1. X and Y get the same value.
                  view.setScaleY(positionData.scale * sticker.getConfig().position.scale);
                  ViewMutationHook.onMutate(view);
                  view.setScaleX(positionData.scale * sticker.getConfig().position.scale);
                  ViewMutationHook.onMutate(view);
                  view.setRotation(positionData.rotation);
               }
            }
         }
      }

   }

   @Override
   public void run() {
      // Begin and end markers bracket the work. A throwable is swallowed only when
      // ExceptionFilter.shouldIgnore accepts it; otherwise it is rethrown.
      TraceLogger.begin("AttributionLinkStickerConsumeComponent@3038.updateLocation$1$1");

      try {
         this.updateLocation();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }

      TraceLogger.end("AttributionLinkStickerConsumeComponent@3038.updateLocation$1$1");
   }
}
