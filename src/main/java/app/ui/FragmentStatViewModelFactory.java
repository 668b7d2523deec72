/*
 * Supplies the statistics view model scoped to the settings fragment, for use where a no-argument
 * initializer is expected. The store is keyed by the fragment, so calls during one fragment
 * lifetime return the same instance.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.statistic.SubOnlyStatisticsEnhanceViewModel;

import kotlin.jvm.functions.Function0;

public final class FragmentStatViewModelFactory extends LambdaBase implements Function0 {
    public final SubOnlyLiveSettingFragment fragment;

    public FragmentStatViewModelFactory(SubOnlyLiveSettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // NewInstanceFactory builds the view model with its no-argument constructor the first time
        // this store is asked for it.
        ViewModelProvider factory = ViewModelProviders.of(this.fragment, new ViewModelProvider.NewInstanceFactory());
        return factory.get(SubOnlyStatisticsEnhanceViewModel.class);
    }
}
