/*
 * Holds sticker decorations and lets callers add, remove and list them, toggle their visibility
 * and set valid bounds.
 */
package app.ui;

import java.util.List;

public interface DecorationContainer {
   void setStickerVisible(boolean visible);

   void addDecoration(BaseStickerView2 decoration);

   void removeDecoration(BaseStickerView2 decoration);

   List<BaseStickerView2> getDecorations();

   void setValidBounds(int[] bounds);
}
