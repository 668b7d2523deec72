/*
 * Holds two settings helpers. openDisplaySettings logs analytics and then opens the
 * display-settings route. getDoNotTranslateLanguages picks a language list: first from AwemeUtils'
 * selection, then, unless the SetDntByDefault flag is on, from the local names in the pushed
 * settings. When nothing is found, it returns the empty list.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.setting.serverpush.model.ContentLanguage;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

import java.util.ArrayList;
import java.util.List;

public final class DisplaySettingsUtils {
    public static final DisplaySettingsUtils INSTANCE = new DisplaySettingsUtils();

    public static void openDisplaySettings(Context context) {
        // Logs the general-settings entry, giving the previous page and entry method through the
        // identity formatter, before a separate display_settings event and the routing.
        BaseLogBuilder logBuilder = new SettingsLogBuilder("enter_general_setting");
        ValueFormatter formatter = ValueFormatters.IDENTITY_FORMATTER;
        logBuilder.putFormattedValue("previous_page", "settings_page", formatter);
        logBuilder.putFormattedValue("enter_method", "click_button", formatter);
        logBuilder.buildAsync();
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", "settings_page");
        EventTracker43.trackEventAll("display_settings", paramsBuilder.params);
        // The route itself carries enter_from=settings and enter_method=click_manage, which differ
        // from the logged values.
        SmartRouter.buildRoute(context, "aweme://display/setting?enter_from=settings&enter_method=click_manage").open();
    }

    public static List getDoNotTranslateLanguages(PushSettings pushSettings) {
        List result;
        // With the flag on, a null selection yields the empty list and the pushed settings are
        // never read.
        if (SetDntByDefault.isEnabled()) {
            AwemeUtils.INSTANCE.getClass();
            result = AwemeUtils.getSelectedLanguages();
            if (result == null) {
                result = EmptyList2.INSTANCE;
            }
        } else {
            AwemeUtils.INSTANCE.getClass();
            result = AwemeUtils.getSelectedLanguages();
            if (result == null) {
                // Fall back to the languages from the pushed settings.
                if (pushSettings != null) {
                    List<ContentLanguage> list = pushSettings.selectedDoNotTranslate;
                    if (list != null) {
                        // Presized with collectionSizeOrDefault, passing 10 as its default
                        // argument.
                        List list2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list, 10));
                        for (ContentLanguage contentLanguage : list) {
                            // Only each language's local name is kept, in pushed order; e.g. two
                            // ContentLanguage entries give a two-name list.
                            list2.add(contentLanguage.getLocalName());
                        }
                        result = ListUtils17.toImmutable(list2);
                        if (result != null) {
                            return result;
                        }
                    }
                }
                // Reached when the pushed settings, their list or the converted result is null.
                return EmptyList2.INSTANCE;
            }
        }
        return result;
    }
}
