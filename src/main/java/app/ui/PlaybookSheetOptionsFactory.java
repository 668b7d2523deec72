/*
 * Builds non-draggable sheet options for two layouts chosen by the flag. false gives height mode 1
 * with 8 dp corners converted to pixels. true gives height mode 6, dim-behind type 2 and a zero
 * corner radius.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.SheetOptions;

public final class PlaybookSheetOptionsFactory {

    public static final SheetOptions buildSheetOptions(boolean z) {
        if (!z) {
            SheetOptions sheetOptions = new SheetOptions();
            sheetOptions.draggable = false;
            sheetOptions.setHeightMode(1, null);
            sheetOptions.cornerRadius = (int) ResourceUtils.dpToPx(8.0f);
            return sheetOptions;
        }
        SheetOptions sheetOptions2 = new SheetOptions();
        sheetOptions2.draggable = false;
        sheetOptions2.setHeightMode(6, null);
        sheetOptions2.dimBehindType = 2;
        sheetOptions2.cornerRadius = (int) ResourceUtils.dpToPx(0.0f);
        return sheetOptions2;
    }
}
