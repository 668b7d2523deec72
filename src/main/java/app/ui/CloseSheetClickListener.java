/*
 * A click listener that ignores which view was clicked and always calls close(1) on the sheet it
 * was built with.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.LiveBoardGuideSheet;

public final class CloseSheetClickListener implements View.OnClickListener {
    public final LiveBoardGuideSheet sheet;

    public CloseSheetClickListener(LiveBoardGuideSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        this.sheet.close(1);
    }
}
