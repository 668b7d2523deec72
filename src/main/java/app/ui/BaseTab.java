/*
 * Shared base for tab items that keeps the context, data channel, tab model and bound container,
 * and tracks a start time in milliseconds. The start time is set at construction and reset by
 * onResume, and getWeight turns the time since then into seconds. ChatTab and EsportsTab also zero
 * it in onHide. The remaining TabItem methods are left to subclasses.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.android.livesdkapi.depend.model.live.CustomTab;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public abstract class BaseTab implements TabItem {
    public final DataChannel dataChannel;
    public final Context context;
    /**
     * Not final because onResume and the subclasses' onShow and onHide rewrite it, while getWeight
     * reads it.
     */
    public long startTimeMillis;
    public ViewGroup container;
    public final CustomTab tab;

    public BaseTab(Context context2, DataChannel dataChannel2, CustomTab customTab) {
        this.context = context2;
        this.dataChannel = dataChannel2;
        this.tab = customTab;
        this.startTimeMillis = System.currentTimeMillis();
    }

    @Override // app.ui.TabItem
    public void bindContainer(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    @Override // app.ui.TabItem
    public void onEnterBackground() {
    }

    @Override // app.ui.TabItem
    public void onResume() {
        this.startTimeMillis = System.currentTimeMillis();
    }

    // Seconds elapsed since startTimeMillis was last set.
    @Override // app.ui.TabItem
    public final float getWeight() {
        // The long difference is cast to float before dividing, so fractions survive: a start
        // 2,500 ms ago gives 2.5.
        return ((float) (System.currentTimeMillis() - this.startTimeMillis)) / 1000.0f;
    }
}
