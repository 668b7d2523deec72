/*
 * Base for the ecim.init bridge method. It fixes the method's name and PRIVATE access level and
 * leaves the handling to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class InitPigeonBridgeBase extends BaseBridgeMethod6<InitPigeonParams, InitPigeonResult> {

    public static final Map<String, Object> ticketInfo = SingletonMaps.mapOf(new Pair<>("TicketID", "36935"));
    /**
     * The spec lists the thirteen keys read through InitPigeonParams and the code and msg results
     * of InitPigeonResult; both lists must change together with those models.
     */
    @BridgeMethodSpec(name = "ecim.init", params = {"tenantId", "containerId", "token", "idcRegion", "wsUrl", "bizServiceId",
            "apiUrl", "frontierUrls", "appId", "fpId", "appKey", "frontierServiceId", "imUserId"}, results = {"code",
            "msg"})
    public final String name;
    public final BridgeAccessLevel access;

    public InitPigeonBridgeBase() {
        this.name = "ecim.init";
        this.access = BridgeAccessLevel.PRIVATE;
    }

    @Override
    public final BridgeAccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
