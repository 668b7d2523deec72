/*
 * Applies server-pushed language settings, when they arrive, to preferences and to the caption and
 * translation services; failures are ignored. Each list field is optional and written only when
 * present. Selected content languages go to preferences, all coded content languages go to
 * preferences and to the caption Keva map, and translation and do-not-translate choices go to the
 * DNT service. The caption Keva service always receives the whole settings object.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.app.SharePrefCache;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.ICaptionKevaService;
import com.ss.android.ugc.aweme.setting.serverpush.model.ContentLanguage;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PushSettingsApplier implements PushSettingsCallback {
    @Override
    public final void onSettingsReceived(PushSettings settings) {
        // Codes en and fr are stored as "en,fr," with a trailing comma, because a comma follows
        // every code.
        List<ContentLanguage> selectedContentLanguage = settings.selectedContentLanguage;
        if (selectedContentLanguage != null) {
            int size = selectedContentLanguage.size();
            String str2 = "";
            // Each pass rebuilds the whole string from the previous value plus one code.
            for (int i2 = 0; i2 < size; i2++) {
                str2 = StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append(str2).append(ListProtector.get(settings.selectedContentLanguage, i2).getLanguageCode()).append(','));
            }
            SharePrefCache.inst().getUserAddLanguages().setValue(str2);
        }
        List<ContentLanguage> contentLanguage = settings.contentLanguage;
        if (contentLanguage != null) {
            // Only languages with a non-empty code are kept
            ArrayList<ContentLanguage> withCodes = new ArrayList<>();
            for (ContentLanguage language : contentLanguage) {
                String languageCode = language.getLanguageCode();
                if (languageCode != null && languageCode.length() != 0) {
                    withCodes.add(language);
                }
            }
            SharePrefCache.inst().getAllContentLanguages().setValue(CollectionUtils.joinWithTransform(withCodes, ",", null, null, new LanguageCodeGetter(), 30));
        }
        // The same code filter runs again to build a map from code to local name. A repeated code
        // keeps its last entry, and a null local name is stored as the text "null".
        List<ContentLanguage> contentLanguage1 = settings.contentLanguage;
        if (contentLanguage1 != null) {
            ArrayList<ContentLanguage> withCodes = new ArrayList<>();
            for (ContentLanguage language : contentLanguage1) {
                String languageCode = language.getLanguageCode();
                if (languageCode != null && languageCode.length() != 0) {
                    withCodes.add(language);
                }
            }
            HashMap<String, String> map = new HashMap<>();
            for (ContentLanguage language : withCodes) {
                map.put(String.valueOf(language.getLanguageCode()), String.valueOf(language.getLocalName()));
            }
            ServiceManager.get().getService(ICaptionKevaService.class).saveCaptionMap(map);
        }
        if (settings.selectedTranslationLanguage != null) {
            DntServiceHolder.getDntService().setTranslationLanguageCode(settings.selectedTranslationLanguage.getLanguageCode());
        }
        // Runs whether or not any of the optional fields above were present.
        CaptionKevaServiceHolder.getCaptionKevaService().setCaptionPushSettings(settings);
        if (settings.translationLanguage != null) {
            DntServiceHolder.getDntService().setTranslationLanguages(settings.translationLanguage);
        }
        if (settings.allDoNotTranslate != null) {
            DntServiceHolder.getDntService().getSettingsController().setDoNotTranslateList(settings.allDoNotTranslate);
        }
        // With the flag on, only allDoNotTranslate decides whether the update is sent. The last
        // argument is true unless the status equals 1.
        if (FixPredictedContentLanguageUpdateFlag.enabled) {
            // With the flag on, a missing selection is treated as an empty one
            List<ContentLanguage> selected = settings.selectedDoNotTranslate == null ? CollectionsKt.<ContentLanguage>emptyList() : settings.selectedDoNotTranslate;
            if (selected != null && settings.allDoNotTranslate != null) {
                List<ContentLanguage> allDoNotTranslate = settings.allDoNotTranslate;
                DntServiceHolder.getDntService().getSettingsController().onPushSettingUpdated(selected, allDoNotTranslate, settings.doNotTranslateSettingStatus != 1);
            }
        } else if (!(settings.selectedDoNotTranslate == null || settings.allDoNotTranslate == null)) {
            DntSettingsController settingsController = DntServiceHolder.getDntService().getSettingsController();
            List<ContentLanguage> selectedDoNotTranslate = settings.selectedDoNotTranslate;
            List<ContentLanguage> allDoNotTranslate2 = settings.allDoNotTranslate;
            settingsController.onPushSettingUpdated(selectedDoNotTranslate, allDoNotTranslate2, settings.doNotTranslateSettingStatus != 1);
        }
        // Always runs. A missing selection passes null; otherwise the codes are copied unfiltered,
        // so null codes may appear.
        DntSettingsController settingsController2 = DntServiceHolder.getDntService().getSettingsController();
        List<ContentLanguage> selectedDoNotTranslate = settings.selectedDoNotTranslate;
        String[] selectedCodes;
        if (selectedDoNotTranslate != null) {
            // Pre-sized from the collection size, or 10 when no size is known.
            ArrayList<String> codes = new ArrayList<>(IterableUtils.sizeOrDefault(selectedDoNotTranslate, 10));
            for (ContentLanguage language : selectedDoNotTranslate) {
                codes.add(language.getLanguageCode());
            }
            selectedCodes = codes.toArray(new String[0]);
        } else {
            selectedCodes = null;
        }
        settingsController2.setSelectedDoNotTranslateLanguageCodes(selectedCodes);
    }

    @Override
    public final void onFailed(Exception exception) {
    }
}
