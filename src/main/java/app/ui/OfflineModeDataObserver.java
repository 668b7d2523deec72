/*
 * Reacts to a data set change on the offline mode detail page. It hands the page's pending
 * listener to a runnable posted on the component's handler.
 */
package app.ui;

import Y.ARunnableS80S0200000_14;

import android.database.DataSetObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.offlinemode.ui.OfflineModeDetailPageComponent;

public final class OfflineModeDataObserver extends DataSetObserver {
    public final OfflineModeDetailPageComponent component;

    public OfflineModeDataObserver(OfflineModeDetailPageComponent offlineModeDetailPageComponent) {
        this.component = offlineModeDetailPageComponent;
    }

    @Override
    public final void onChanged() {
        OfflineModeDetailPageComponent offlineModeDetailPageComponent = this.component;
        OfflineModePageListener offlineModePageListener = offlineModeDetailPageComponent.pageListener;
        // With no pending listener, the change is ignored.
        if (offlineModePageListener == null) {
            return;
        }
        // Clearing the field before posting means later changes see null and return, until
        // something sets the listener again.
        offlineModeDetailPageComponent.pageListener = null;
        // The runnable receives the component and the captured listener, so it still has the
        // listener after the field is cleared.
        HandlerHook.viewPost(offlineModeDetailPageComponent.getHandler(), new ARunnableS80S0200000_14(this.component, offlineModePageListener, 11));
    }
}
