/*
 * Translation view-model provider that ignores the requested group and returns a new downgrade
 * view model on every call, so callers never share an instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.translation.viewmodel.DowngradeIBizCompTranslationViewModel;
import com.ss.android.ugc.aweme.translation.viewmodel.IBizCompTranslationViewModel;
import com.ss.android.ugc.aweme.translation.viewmodel.IBizCompTranslationViewModelProvider;

public final class DowngradeTranslationViewModelProvider implements IBizCompTranslationViewModelProvider {
    @Override
    public IBizCompTranslationViewModel getViewModel(TranslationGroup group) {
        return new DowngradeIBizCompTranslationViewModel();
    }
}
