/*
 * Handles a filter being picked in a composer filter panel. For an index inside the panel's effect
 * list, it publishes the chosen effect and a by-click flag on the data channel. When the selection
 * changes, it posts a direction event and records the index. Finally it releases the enhance
 * channel's callback; out-of-range indices do nothing at all.
 */
package app.ui;

import com.bytedance.android.live.effect.OnFilterSelectedByClickEvent;
import com.bytedance.android.live.effect.api.OnFilterSelectedEvent;
import com.bytedance.android.livesdk.model.EnhanceChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class FilterSelectListener implements SelectListener {
    public final ComposerFilterPanel dialog;

    public FilterSelectListener(ComposerFilterPanel composerFilterPanel) {
        this.dialog = composerFilterPanel;
    }

    @Override // app.ui.SelectListener
    public final void onItemSelected(int i) {
        if (i >= 0 && i < this.dialog.effects.size()) {
            DataChannel dataChannel = this.dialog.dataChannel;
            if (dataChannel != null) {
                dataChannel.put(OnFilterSelectedEvent.class, ListProtector.get(this.dialog.effects, i));
            }
            DataChannel dataChannel2 = this.dialog.dataChannel;
            if (dataChannel2 != null) {
                dataChannel2.put(OnFilterSelectedByClickEvent.class, Boolean.TRUE);
            }
            Integer num = this.dialog.selectedIndex;
            // Picking the current index again posts no event, but still republishes the effect and
            // releases the callback.
            if (num == null || i != num.intValue()) {
                // 1 means a lower index than before; 2 covers higher indices and the first pick.
                // For example, 3 to 1 posts 1, and 1 to 3 or none to 0 posts 2.
                EventBus14.getInstance().post(new SelectionChangedEvent(num != null && i < num.intValue() ? 1 : 2));
                this.dialog.selectedIndex = Integer.valueOf(i);
            }
            DataChannel dataChannel3 = this.dialog.dataChannel;
            if (dataChannel3 != null) {
                CallbackHolder callbackHolder = ComponentLookup.getComponent(dataChannel3, EnhanceChannel.class);
                if (callbackHolder != null) {
                    BgStateCallback callback = callbackHolder.getCallback();
                    if (callback != null) {
                        callback.release();
                    }
                }
            }
        }
    }
}
