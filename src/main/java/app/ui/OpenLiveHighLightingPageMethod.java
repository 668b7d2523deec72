/*
 * Declares the openLiveHighLightingPage bridge method with PRIVATE access and binds
 * OpenLiveHighLightingPageParams and OpenLiveHighLightingPageResult as its models, for
 * OpenLiveHighLightingPageHandler to implement.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * TicketId : 39220
 */
public abstract class OpenLiveHighLightingPageMethod extends BaseBridgeMethod<OpenLiveHighLightingPageParams, OpenLiveHighLightingPageResult> {
    public static final Map<String, Object> TICKET_INFO = MapsHelper.mapOf(new Pair<>("TicketID", "39220"));
    /**
     * The nine snake_case param names listed here are the keyPaths read by
     * OpenLiveHighLightingPageParams, and code is the single result key. The annotation and the
     * model interfaces must stay in step.
     */
    @BridgeMethod(name = "openLiveHighLightingPage", params = {
            "enter_from", "content", "media_type", "media_content", "enter_method", "publish_page_params", "back_schema", "music_id", "milestone_id"
    }, results = { "code" })
    public final String name;
    public final AccessLevel access;

    public OpenLiveHighLightingPageMethod() {
        name = "openLiveHighLightingPage";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final Class<? extends OpenLiveHighLightingPageParams> provideParamModel() {
        return OpenLiveHighLightingPageParams.class;
    }

    @Override
    public final Class<? extends OpenLiveHighLightingPageResult> provideResultModel() {
        return OpenLiveHighLightingPageResult.class;
    }

}
