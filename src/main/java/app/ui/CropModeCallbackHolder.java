/*
 * Holds the callback that receives a crop change as two Integers; the CanvasSizeFunction is stored
 * as that Function2.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CropModeCallbackHolder {
   public final Function2<Integer, Integer, Unit> onCropChanged;

   public CropModeCallbackHolder(CanvasSizeFunction onCropChanged) {
      this.onCropChanged = onCropChanged;
   }
}
