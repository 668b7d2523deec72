/*
 * Ties the custom dot to node visibility: showing the node marks the view model attached and
 * dismisses the dot, while hiding it marks the model detached and requests a SHOP_TAB_SHOW dot
 * from the state snapshot.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotAssem;

// Forwards node show/hide to the assem's custom-dot view model.
public final class CustomDotNodeListener implements NodeVisibilityListener {
    public final CustomDotAssem assem;

    public CustomDotNodeListener(CustomDotAssem assem) {
        this.assem = assem;
    }

    @Override public final String getHoxNodeTag() {
        return "";
    }

    @Override
    public final void onNodeShow(Bundle bundle) {
        // The flag is set before each dot call, so that call already sees it.
        assem.getCustomDotVM().attached = true;
        assem.getCustomDotVM().dismissDot(DisappearType.OTHER);
    }

    @Override
    public final void onNodeHide(Bundle bundle) {
        assem.getCustomDotVM().attached = false;
        assem.getCustomDotVM().requestDot(assem.state.getSnapshot(), CustomDotType.SHOP_TAB_SHOW, null, null);
    }
}
