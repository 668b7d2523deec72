/*
 * ViewModel factory for the preferred-language page. It holds the content languages, their display
 * names and locale tags, the settings and the fragment. create passes them unchanged to a new
 * PreferredLanguageSettingPageViewModel, and the fragment becomes that view model's callback.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.setting.serverpush.model.ContentLanguage;
import com.ss.android.ugc.trill.setting.PreferredLanguageSettingFragment;
import com.ss.android.ugc.trill.setting.PreferredLanguageSettingPageViewModel;

public final class LanguageSettingViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final ContentLanguage[] languages;

    public final String[] displayNames;

    public final String[] localeTags;

    public final LanguageCallback callback;

    public final LanguageSettings settings;

    public LanguageSettingViewModelFactory(PreferredLanguageSettingFragment fragment, ContentLanguage[] languages, String[] displayNames, String[] localeTags, LanguageSettings settings) {
        // The assignment compiles only because the fragment type is a LanguageCallback.
        this.callback = fragment;
        this.languages = languages;
        this.displayNames = displayNames;
        this.localeTags = localeTags;
        this.settings = settings;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is never consulted; the view model is returned through an unchecked cast to
        // T, whatever class was asked for.
        return (T) new PreferredLanguageSettingPageViewModel(callback, languages, displayNames, localeTags, settings);
    }
}
