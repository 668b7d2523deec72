/*
 * Handles a click on the revisit education bottom bar. It reports a click event with the current
 * schema's tracking params and bumps a persisted click counter chosen by scene type. It then
 * dismisses the dialog and routes to the USER tab of the main screen, with the profile menu opened
 * and two menu cells highlighted.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class RevisitEduBottomBarListener implements View.OnClickListener {

    public final DialogBuilder4 callback;

    public RevisitEduBottomBarListener(DialogBuilder4 dialog) {
        this.callback = dialog;
    }

    @Override
    public final void onClick(View clickedView) {
        // Copy the current schema's tracking params into the event
        HashMap eventParams = new HashMap<>();
        HashMap<String, Object> extraParams = new HashMap<>();
        SchemaParserData schemaData = MinisRecentInstances.currentSchemaData;
        if (schemaData != null) {
            // Requires getEventParams to return a LinkedHashMap; any other map type throws
            // ClassCastException.
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) schemaData.getEventParams()).entrySet()) {
                eventParams.put(entry.getKey(), entry.getValue());
            }
        }
        EventReporter.report("tm_revisit_edu_bottom_bar_click", eventParams, extraParams, null);

        // V1 and V2 scenes each keep their own counter, read with a default of 0 and stored back
        // one higher. A first click stores 1, and a count of 2 becomes 3. Any other scene changes
        // no counter.
        if (MinisSceneResolver.getSceneType() == MinisSceneType.V1) {
            int count = MinisPopupStore.getImplementation()
                    .getInt("NORMAL_BOTTOM_TOAST_CLICK_COUNT", 0);
            MinisPopupStore.getImplementation()
                    .storeInt("NORMAL_BOTTOM_TOAST_CLICK_COUNT", count + 1);
        } else if (MinisSceneResolver.getSceneType() == MinisSceneType.V2) {
            int count = MinisPopupStore.getImplementation()
                    .getInt("AGGRESSIVE_BOTTOM_TOAST_CLICK_COUNT", 0);
            MinisPopupStore.getImplementation()
                    .storeInt("AGGRESSIVE_BOTTOM_TOAST_CLICK_COUNT", count + 1);
        }

        // The dialog is dismissed before navigation, and the route is built from the application
        // context rather than from the dialog's activity.
        this.callback.dismiss();

        SmartRoute route = SmartRouter.buildRoute(
                AppContextHolder20.getAppContext(), "//main");
        route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "USER");
        route.withParam("minis_auto_open_profile_more", true);
        route.withParam("minis_auto_open_profile_more_from", "revisit_edu_bottom_bar");
        route.withParam("key_menu_specify_item_highlight",
                new String[]{"content_section_cell_tiktok_minis", "content_section_cell_tiktok_minis_rich_card"});
        route.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        route.open();
    }
}
