/*
 * Sets the item the debug panel's adapter holds at the selected position as the refresh payload's
 * item data.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.tiktok.myna.extension.panel.MynaDebugPanelImpl;

public final class MynaDebugPanelBinder implements ItemSelectionListener {
    public final MynaDebugPanelImpl panel;

    public MynaDebugPanelBinder(MynaDebugPanelImpl mynaDebugPanelImpl) {
        this.panel = mynaDebugPanelImpl;
    }

    @Override
    public final void onItemSelected(RefreshPayload refreshPayload, int position) {
        // The adapter is read from the panel at selection time, so the binder sees whichever
        // adapter the panel holds when a selection happens.
        MynaDebugAdapter mynaDebugAdapter = this.panel.adapter;
        if (mynaDebugAdapter == null) {
            mynaDebugAdapter = null;
        }
        refreshPayload.setItemData(ListProtector.get(mynaDebugAdapter.items, position));
    }
}
