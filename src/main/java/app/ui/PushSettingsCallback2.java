/*
 * Receives the result of a push-settings load for the do-not-translate page and passes it to
 * DoNotTranslatePageCoroutine.applyLanguageSettings, using the page and state holders captured at
 * construction. On success it extracts the full language list and the codes of the selected
 * languages. Each falls back to an empty list when its settings field is null. onFailed does
 * nothing, so after a failed load the holders keep whatever they held before.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.ContentLanguage;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;
import com.ss.android.ugc.trill.setting.DoNotTranslateSettingPage;

import java.util.ArrayList;
import java.util.List;

public final class PushSettingsCallback2 implements PushSettingsListener2 {
    public final MutableValueHolder<List<ContentLanguage>> allLanguagesState;
    public final MutableValueHolder<List<String>> notTranslateCodesState;
    public final MutableValueHolder<List<String>> originalNotTranslate;
    public final DoNotTranslateSettingPage page;
    public final MutableValueHolder<List<String>> selectedCodesState;

    public PushSettingsCallback2(DoNotTranslateSettingPage doNotTranslateSettingPage, MutableValueHolder<List<ContentLanguage>> mutableValueHolder, MutableValueHolder<List<String>> mutableValueHolder2, MutableValueHolder<List<String>> mutableValueHolder3, MutableValueHolder<List<String>> mutableValueHolder4) {
        this.page = doNotTranslateSettingPage;
        this.allLanguagesState = mutableValueHolder;
        this.selectedCodesState = mutableValueHolder2;
        this.originalNotTranslate = mutableValueHolder3;
        this.notTranslateCodesState = mutableValueHolder4;
    }

    /**
     * Failure leaves the page state untouched and sends no event.
     */
    @Override
    public final void onFailed(Exception exc) {
    }

    @Override
    public final void onSuccess(PushSettings pushSettings) {
        onSettingsLoaded(pushSettings);
    }

    public final void onSettingsLoaded(PushSettings pushSettings) {
        List allDoNotTranslate = pushSettings.allDoNotTranslate;
        if (allDoNotTranslate == null) {
            // A missing list becomes an empty one, so applyLanguageSettings still runs and stores
            // an empty selection.
            allDoNotTranslate = EmptyList2.INSTANCE;
        }
        List<ContentLanguage> selectedDoNotTranslate = pushSettings.selectedDoNotTranslate;
        List arrayList;
        if (selectedDoNotTranslate != null) {
            ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(selectedDoNotTranslate, 10));
            arrayList = arrayList2;
            // Only the language codes are kept; for example, selected French and German entries
            // whose codes are fr and de become the list fr, de.
            for (ContentLanguage contentLanguage : selectedDoNotTranslate) {
                arrayList2.add(contentLanguage.getLanguageCode());
            }
        } else {
            arrayList = EmptyList2.INSTANCE;
        }
        // Passes the same state holders the coroutine uses, so a loaded result ends in the same
        // state and event as the cached path.
        DoNotTranslatePageCoroutine.applyLanguageSettings(this.page, this.allLanguagesState, this.selectedCodesState, this.originalNotTranslate, this.notTranslateCodesState, allDoNotTranslate, arrayList);
    }
}
