/*
 * Relays a node's show and hide events to the bottom-button assem in inverted form: a hidden node
 * makes the assem call notifyVisibility(true), and a shown node makes it call
 * notifyVisibility(false). Both events are ignored while the assem's active flag is false.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFypBottomButtonAssem;

public final class BottomButtonNodeListener implements NodeVisibilityListener {
    public final EcSearchNoCartFypBottomButtonAssem bottomButtonAssem;

    public BottomButtonNodeListener(EcSearchNoCartFypBottomButtonAssem bottomButtonAssem) {
        this.bottomButtonAssem = bottomButtonAssem;
    }

    @Override
    public final String getHoxNodeTag() {
        return "";
    }

    @Override
    public final void onNodeHide(Bundle bundle) {
        EcSearchNoCartFypBottomButtonAssem assem = bottomButtonAssem;
        if (assem.active) {
            assem.notifyVisibility(true);
        }
    }

    @Override
    public final void onNodeShow(Bundle bundle) {
        EcSearchNoCartFypBottomButtonAssem assem = bottomButtonAssem;
        if (assem.active) {
            assem.notifyVisibility(false);
        }
    }
}
