/*
 * Holds the resume state for CustomizeGridCell.loadPreviewImage. When resumed, it stores the
 * incoming result, sets the sign bit of label and calls loadPreviewImage again with itself, all
 * inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.sheet.CustomizeGridCell;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.ui.sheet.CustomizeGridCell", f = "CustomizeGridCell.kt", l = 71, m = "loadPreviewImage")
public final class LoadPreviewImageContinuation extends _03Yr {
  public Object result;
  public int label;
  public final CustomizeGridCell cell;

  public LoadPreviewImageContinuation(CustomizeGridCell cell, _03KS<? super LoadPreviewImageContinuation> continuation) {
    super(continuation);
    this.cell = cell;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    SectionTracer.begin("CustomizeGridCell@ac6f.loadPreviewImage$1");
    this.result = obj;
    // ORs in the sign bit on top of whatever state bits label already carries before re-entering
    // loadPreviewImage.
    this.label |= Integer.MIN_VALUE;
    Object returnValue = this.cell.loadPreviewImage(null, this);
    SectionTracer.end("CustomizeGridCell@ac6f.loadPreviewImage$1");
    return returnValue;
  }
}
