/*
 * Abstract bridge method for openStickerPanel. Final overrides fix its name, private access and
 * the param and result model classes, leaving only the handling to a subclass.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

abstract public class OpenStickerPanelMethod2 extends BaseBridgeMethod<OpenStickerPanelParam, OpenStickerPanelResult> {

    public static final Map<String, Object> TICKET_ID = MapUtils.mapOf(new Pair("TicketID", "32422"));
    /**
     * params is a single string rather than an array, and no results are listed, matching the
     * empty OpenStickerPanelResult.
     */
    @BridgeMethodInfo(name = "openStickerPanel", params = "scene")
    public final String name = "openStickerPanel";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final Class<? extends OpenStickerPanelParam> provideParamModel() {
        return OpenStickerPanelParam.class;
    }

    @Override
    public final Class<? extends OpenStickerPanelResult> provideResultModel() {
        return OpenStickerPanelResult.class;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

}
