/*
 * Center-mode preparation item: on construction it binds to the shared stable-mode view model,
 * shows its container when present, wires the toggle and panel data, requests the default panel
 * item, then schedules a follow-up task on the main thread 200 ms later.
 */
package app.ui;

import Y.ARunnableS24S0100100_19;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class CenterPrepareBar extends StableModeItemBase {

    public CenterPrepareBar(ItemState itemState, String source, String subSource, Fragment stateOwner) {
        super(0L, source, subSource, stateOwner);
        MviBinder.bindMviView(this, StableModeItemBase.viewModel(), stateOwner);
        View view = itemState.container;
        if (view != null) {
            ViewUtils5.setVisibility(0, view);
        }
        bindToggle(itemState.switchView);
        bindPanelData(itemState.panelData);
        StableModeItemBase.viewModel().sendIntent(DefaultPanelItem.INSTANCE);
        MainThreadHandler.postDelayed(new ARunnableS24S0100100_19(this, 0), 200L);
    }

    @Override
    public final String getMode() {
        return "center";
    }
}
