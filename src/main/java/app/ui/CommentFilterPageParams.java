/*
 * Builds the fixed query params for a report page, adding the app language, the current time in
 * milliseconds and a nav_type taken from the presentation-style experiment.
 */
package app.ui;

import X._0NwL;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.services.ISettingService;

import java.util.Map;

import kotlin.Pair;

public final class CommentFilterPageParams implements CommentFilterParamsProvider {
    @Override
    public final Map getParams(SearchReportParams searchReportParams) {
        Map presentationStyles = ReportPagePresentationStyleExp.getPresentationStyles();
        Integer num = (Integer) presentationStyles.get(searchReportParams.reportType);
        // A missing style for the report type falls back to server_default, and if that is missing
        // too nav_type is 0; a style of 2 sends nav_type 2.
        if (num == null) {
            num = (Integer) presentationStyles.get("server_default");
        }
        return _0NwL.LJIIIIZZ(new Pair[]{new Pair("show_load_dialog", "0"), new Pair("hide_nav_bar", "1"), new Pair("locale", ((ISettingService) ServiceManager.get().getService(ISettingService.class)).getAppLanguage()), new Pair("enter_time", String.valueOf(System.currentTimeMillis())), new Pair("no_hw", "1"), new Pair("nav_type", String.valueOf(num != null ? num.intValue() : 0))});
    }
}
