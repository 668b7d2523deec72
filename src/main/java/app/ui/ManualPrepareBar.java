/*
 * Manual-preparation noise suppression item: on construction it binds to the shared
 * noise-suppression view model, shows its container when present, wires the toggle and sends
 * ManualPrepareIntent; getMode reports prepare_manually.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public final class ManualPrepareBar extends NoiseSuppressionItemBase {

    public ManualPrepareBar(ItemState container, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        MviBinder.bindMviView(this, NoiseSuppressionItemBase.viewModel(), lifecycleOwner);
        View view = container.container;
        if (view != null) {
            ViewUtils5.setVisibility(0, view);
        }
        bindToggle(container.switchView);
        NoiseSuppressionItemBase.viewModel().sendIntent(ManualPrepareIntent.INSTANCE);
    }

    @Override
    public final String getMode() {
        return "prepare_manually";
    }
}
