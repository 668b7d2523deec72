/*
 * Builds the four extra parameter groups attached to a video play event: a translation dialog
 * entry, play context values, search context and translation settings. Each group is computed at
 * call time from the item, the search state and the caption and translation services. The result
 * is a list in that fixed slot order.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public final class CaptionItemsProvider implements PhotoModeTaskProvider {
    @Override
    public final List<EventParam> createTasks(WeakReference<Context> weakReference, Aweme aweme, String str, long j) {
        // Slot order is fixed; slot 2 holds null when there are no search parameters.
        ExtraParamsProvider[] params = new ExtraParamsProvider[4];
        params[0] = TranslationServiceProxy.INSTANCE.createTranslationDialog(weakReference, aweme, str);
        Integer num;
        // The full-screen flag is reported only for entries from search; otherwise it stays null.
        if (SearchServiceDelegate.INSTANCE.isFromSearch(str)) {
            num = Integer.valueOf(FullScreenConfig.enabled ? 1 : 0);
        } else {
            num = null;
        }
        String buildTagString = CaptionTagBuilder.buildTagString();
        Double volumeRatio = AudioRouteUtils.getVolumeRatio();
        // The referenced context may already be gone; a null context counts as not alive.
        Context context = weakReference.get();
        boolean contextAlive = context != null && ContextUtils.isContextAlive(context);
        // Both expansion flags are passed as false, so only the context flag and the service
        // checks can rule the prompt out.
        Integer showAutoCaption = AutoCaptionEligibility.shouldShowAutoCaption(aweme, false, contextAlive, false) ? 1 : 0;
        params[1] = new VideoPlayExtraParams(num, buildTagString, volumeRatio, showAutoCaption);
        Map searchParams = SearchEventReporter.getSearchParams();
        SearchCLACommonParams searchCommonParams;
        // An empty map gives a null slot; missing keys become empty strings so the search params
        // object always has three values.
        if (searchParams.isEmpty()) {
            searchCommonParams = null;
        } else {
            String str4 = (String) searchParams.get("search_keyword");
            if (str4 == null) {
                str4 = "";
            }
            String str5 = (String) searchParams.get("search_id");
            if (str5 == null) {
                str5 = "";
            }
            String str6 = (String) searchParams.get("search_type");
            if (str6 == null) {
                str6 = "";
            }
            searchCommonParams = new SearchCLACommonParams(str4, str5, str6);
        }
        params[2] = searchCommonParams;
        int i2 = 0;
        // Auto-translate is 1 when any one holds: the item has a caption item, its language codes
        // match a supported translation language, it is hidden, or its photo title language
        // matches.
        if (CaptionItemHelper.hasItem(aweme, null) || ((aweme != null && ArrayUtils.contains(AwemeTextUtils.getLanguageCodes(aweme), TranslationUtils.getTranslationService().getSupportedLanguages())) || AwemeHideUtil.isAwemeHidden(aweme) || (aweme != null && ArrayUtils.contains(AwemeLanguageUtils.getPhotoTitleLanguage(aweme), TranslationUtils.getTranslationService().getSupportedLanguages())))) {
            i2 = 1;
        }
        TranslationServiceProxy translationProxy = AwemeUtils.instance;
        String str7 = null;
        // Already translated items leave the translation status null; others report "on" or "off".
        if (!translationProxy.isTranslatedAweme(aweme)) {
            str7 = CaptionKevaServiceHolder.getCaptionKevaService().isCaptionLoaded() ? "on" : "off";
        }
        VideoPlayCLATranslationParams videoPlayCLATranslationParams = new VideoPlayCLATranslationParams(0);
        videoPlayCLATranslationParams.translationStatus = str7;
        videoPlayCLATranslationParams.autoTranslate = i2 != 0 ? 1 : 0;
        // Supported languages are joined with commas, for example "en,fr".
        videoPlayCLATranslationParams.translationLanguages = ArrayUtils.join(translationProxy.getSupportedLanguages(), ",", null, null, null, 62);
        // Default do-not-translate fields are filled only with this flag on. triggerDefaultDnt is
        // 1 only when auto-translate is 1 and a default language list exists.
        if (SetDntByDefault.isEnabled()) {
            String[] defaultDNTLangs = DntServiceHolder.getDntService().getSettingsController().getDefaultDNTLangs();
            videoPlayCLATranslationParams.defaultDntLanguages = defaultDNTLangs != null ? ArrayUtils.join(defaultDNTLangs, ",", null, null, null, 62) : null;
            videoPlayCLATranslationParams.triggerDefaultDnt = i2 != 0 && DntServiceHolder.getDntService().getSettingsController().getDefaultDNTLangs() != null ? 1 : 0;
        }
        params[3] = videoPlayCLATranslationParams;
        return CollectionUtils.toList(ArrayConversions.asList(params));
    }
}
