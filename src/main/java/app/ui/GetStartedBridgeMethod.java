/*
 * Records a get-started event and then routes the user to the USER tab of the main screen with the
 * profile menu set to open on its own. handle ignores its params and bridge context and delegates
 * to launchMinisProfile. That method takes the top activity from ActivityStack2, copies tracking
 * params from the shared schema data into the event, opens the route and reports success to the
 * completion block.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class GetStartedBridgeMethod extends BridgeMethodBase4 {

    public final void launchMinisProfile(CompletionBlock completionBlock) {
        ActivityHolder activityHolder = ActivityStack2.getTopHolder();

        // With no holder on ActivityStack2 the activity is null, and that null is still passed to
        // buildRoute.
        Activity activity = activityHolder != null ? activityHolder.getActivity() : null;

        BridgeSdkContext bridgeContext = IBridgeSdkContext;
        String containerId = bridgeContext != null ? bridgeContext.getContainerID() : null;

        ContainerContextLookup.find(containerId);

        // Copy the current schema's tracking params into the event
        HashMap eventParams = new HashMap<>();
        HashMap<String, Object> extraParams = new HashMap<>();
        SchemaParserData schemaData = MinisRecentInstances.currentSchemaData;
        if (schemaData != null) {
            // The cast requires getEventParams to return a LinkedHashMap; any other map type
            // throws ClassCastException before the event is reported.
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) schemaData.getEventParams()).entrySet()) {
                eventParams.put(entry.getKey(), entry.getValue());
            }
        }
        EventReporter.report("tm_center_edu_get_started_initiated", eventParams, extraParams, null);

        SmartRoute route = SmartRouter.buildRoute(activity, "//main");
        route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "USER");
        route.withParam("minis_auto_open_profile_more", true);
        route.withParam("minis_auto_open_profile_more_from", "revisit_edu_api");

        // The value is unboxed directly, so a null setting value would throw a
        // NullPointerException here.
        boolean highlightConfig = (Boolean) LazySetting2378.INSTANCE.getValue();

        if (highlightConfig) {
            route.withParam("key_menu_specify_item_highlight", new String[] {
                    "content_section_cell_tiktok_minis",
                    "content_section_cell_tiktok_minis_rich_card"
            });
        }

        // CLEAR_TOP makes Android reuse a main activity already in the task and close the
        // activities above it, instead of stacking a new copy.
        route.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        route.open();

        // Success is reported as soon as the route is opened; nothing checks whether navigation
        // took place.
        GetStartedResultModel resultModel =
                (GetStartedResultModel) ModelFactory.createModel(GetStartedResultModel.class, null);
        resultModel.setSuccess(true);
        resultModel.setErrorCode(0);
        completionBlock.onSuccess(resultModel, "");
    }

    @Override
    public final void handle(XBaseParamModel params,
                       CompletionBlock completionBlock,
                       BridgeContext2 bridgeContext) {
        launchMinisProfile(completionBlock);
    }
}
