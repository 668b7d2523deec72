/*
 * Implements ShareSheetHandler with all three callbacks empty, so using it sends no share events
 * and changes no state.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class NoOpShareHandler implements ShareSheetHandler {
    @Override
    public final void share(Context context, BaseSharePackage baseSharePackage, PanelItem panelItem) {
    }

    @Override
    public final void onShareResult(Context context, BaseSharePackage baseSharePackage, PanelItem panelItem, ShareResult result) {
    }

    @Override
    public final void onShareDismiss(Context context, BaseSharePackage baseSharePackage, PanelItem panelItem) {
    }
}
