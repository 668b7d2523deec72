/*
 * Turns a CollageParam's fractional cells into pixel rectangles on a fixed canvas and pairs each
 * cell with a track and an image. layoutCells replaces both lists with new ones sized to the cell
 * count and filled with nulls, then writes slot i for cell i. After a call, cellRects and
 * cellItems are aligned by index with param.cells. A cellItems slot stays null where there is no
 * track.
 */
package app.ui;

import android.graphics.RectF;

import com.bytedance.ies.cutsame.util.Size;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageInnerImageInfo;

import java.util.ArrayList;
import java.util.List;

public final class CellLayoutBuilder2 {
   public List<CollageItemData> cellItems;
   public List<RectF> cellRects;
   public final Size canvasSize;

   public CellLayoutBuilder2(Size canvasSize) {
      this.canvasSize = canvasSize;
      this.cellRects = new ArrayList<>();
      this.cellItems = new ArrayList<>();
   }

   public final void layoutCells(CollageParam param, List<? extends NLETrack> tracks, List<CollageInnerImageInfo> imageList) {
      // imageList must be non-empty whenever there is at least one cell, because the image lookup
      // below takes the index modulo its size.
      int cellCount = param.cells.size();
      ArrayList<RectF> rects = new ArrayList<>(cellCount);

      // Null placeholders give the list its full size so ListProtector.set can write by index; an
      // ArrayList with only capacity has size zero.
      for(int i = 0; i < cellCount; ++i) {
         rects.add(null);
      }

      this.cellRects = rects;
      ArrayList<CollageItemData> items = new ArrayList<>(cellCount);

      for(int i = 0; i < cellCount; ++i) {
         items.add(null);
      }

      this.cellItems = items;
      int index = 0;

      for(Object cell : param.cells) {
         int nextIndex = index + 1;
         // Guards against the index counter wrapping past Integer.MAX_VALUE into negatives.
         if (index < 0) {
            ListUtils16.throwCountOverflow();
            throw null;
         }

         CellParam cellParam = (CellParam)cell;
         List<RectF> rectList = this.cellRects;
         Size size = this.canvasSize;
         float canvasWidth = size.width;
         // Example: on a 1080x1920 canvas, a cell with x 0.5, y 0, width 0.5 and height 0.5 yields
         // RectF(540, 0, 1080, 960).
         float left = cellParam.cellX * canvasWidth;
         float canvasHeight = size.height;
         float top = cellParam.cellY * canvasHeight;
         float right = cellParam.cellWidth * canvasWidth + left;
         float bottom = cellParam.cellHeight * canvasHeight + top;
         ListProtector.set(rectList, index, new RectF(left, top, right, bottom));
         // A cell past the end of the track list gets a null track. Its rectangle is still set,
         // but its item slot stays null.
         NLETrack track = (NLETrack)ListUtils17.getOrNull(index, tracks);
         // images are reused cyclically when there are more cells than images
         CollageInnerImageInfo info = ListProtector.get(imageList, index % imageList.size());
         if (track != null) {
            ListProtector.set(this.cellItems, index, new CollageItemData(info, track));
         }

         index = nextIndex;
      }

   }
}
