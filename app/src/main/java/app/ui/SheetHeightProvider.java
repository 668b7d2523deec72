/*
 * Base for sheet height rules: subclasses supply getSheetHeight, and sheetFragment is a public
 * mutable field.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;

public abstract class SheetHeightProvider {
    public LiveSheetFragment sheetFragment;

    public abstract int getSheetHeight();
}
