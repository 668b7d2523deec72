/*
 * Click handler that dismisses its panel and returns true to mark the click as handled.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.sheet.intro.TuxPanel;

public final class PanelDismissListener3 implements ViewClickHandler {
    public final TuxPanel panel;

    public PanelDismissListener3(TuxPanel tuxPanel) {
        this.panel = tuxPanel;
    }

    @Override
    public final boolean onDismissClick(View view) {
        TuxPanel tuxPanel = this.panel;
        tuxPanel.dismiss();
        return true;
    }
}
