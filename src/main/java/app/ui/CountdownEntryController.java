/*
 * Routes countdown entry actions from the anchor widget to the current playbook held by its view
 * model's entry click event holder. Both methods walk the same chain of view model, holder and
 * playbook, and do nothing when any link in it is null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorWidget;
import com.bytedance.android.livesdk.model.CountDownForAllEntryClickEvent;
import com.bytedance.android.livesdk.model.CountdownForAllConfigWrapper;

public final class CountdownEntryController implements CountdownEntryListener {

    public final CountDownForAllV2AnchorWidget widget;

    public CountdownEntryController(CountDownForAllV2AnchorWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onSelectionChanged(int position) {
        // The view model is read at each call, not captured at construction.
        CountDownForAllV2AnchorViewModel viewModel = widget.viewModel;
        if (viewModel != null) {
            PlaybookChannelHolder<CountDownForAllEntryClickEvent, CountdownForAllConfigWrapper> holder = viewModel.entryClickEventHolder;
            if (holder != null) {
                // Only the playbook that is current at call time receives the selection.
                BgStateCallback bgState = holder.getCurrentPlaybook();
                if (bgState != null) {
                    bgState.onSelect(position);
                }
            }
        }
    }

    public final void clearEntry() {
        CountDownForAllV2AnchorViewModel viewModel = widget.viewModel;
        if (viewModel != null) {
            PlaybookChannelHolder<CountDownForAllEntryClickEvent, CountdownForAllConfigWrapper> holder = viewModel.entryClickEventHolder;
            if (holder != null) {
                holder.clearEvent();
            }
        }
    }
}
