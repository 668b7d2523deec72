/*
 * Supplies the statistics view model scoped to the settings dialog and fits where a no-argument
 * initializer is expected. The store is keyed by the dialog, so calls during one dialog lifetime
 * return the same instance.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.statistic.SubOnlyStatisticsEnhanceViewModel;

import kotlin.jvm.functions.Function0;

public final class DialogStatViewModelFactory extends LambdaBase implements Function0 {
    public final SubOnlyLiveSettingDialogNew dialog;

    public DialogStatViewModelFactory(SubOnlyLiveSettingDialogNew dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // NewInstanceFactory creates the view model through its no-argument constructor the first
        // time it is requested from this store.
        ViewModelProvider factory = ViewModelProviders.of(this.dialog, new ViewModelProvider.NewInstanceFactory());
        return factory.get(SubOnlyStatisticsEnhanceViewModel.class);
    }
}
