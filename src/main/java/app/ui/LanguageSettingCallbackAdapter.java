/*
 * Forwards language-loading results to the view model's callback. On both success and error it
 * first posts false to the loading LiveData, which ends the loading state.
 */
package app.ui;

import com.ss.android.ugc.trill.setting.PreferredLanguageSettingPageViewModel;

public final class LanguageSettingCallbackAdapter implements LanguageCallback {

    public final PreferredLanguageSettingPageViewModel viewModel;

    public LanguageSettingCallbackAdapter(PreferredLanguageSettingPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(String[] languages) {
        // postValue queues the update for the main thread, so this callback may run on any thread.
        viewModel.loadingLiveData.postValue(false);
        viewModel.callback.onSuccess(languages);
    }

    @Override
    public final void onError(Throwable error) {
        viewModel.loadingLiveData.postValue(false);
        viewModel.callback.onError(error);
    }
}
