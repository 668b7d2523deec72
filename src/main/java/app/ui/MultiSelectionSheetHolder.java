/*
 * Holds one TuxMultiSelectionSheet, created eagerly when the holder is constructed.
 */
package app.ui;

import com.bytedance.tux.sheet.selectsheet.TuxMultiSelectionSheet;

public final class MultiSelectionSheetHolder {
    public final TuxMultiSelectionSheet sheet = new TuxMultiSelectionSheet();
}
