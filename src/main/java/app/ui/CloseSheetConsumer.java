/*
 * Accepts any value, discards it, and calls close(1) on the held sheet, which is the same close
 * call the click listener variant makes.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.LiveBoardGuideSheet;

public final class CloseSheetConsumer<T> implements ValueAcceptor {
    public final LiveBoardGuideSheet sheet;

    public CloseSheetConsumer(LiveBoardGuideSheet sheet) {
        this.sheet = sheet;
    }
    @Override
    public final void accept(Object obj) {
        this.sheet.close(1);
    }
}
