/*
 * Base for the content trigger bridge method; it fixes the bridge name and a private access level,
 * and subclasses supply handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ContentTriggerMethod extends BaseIdlBridgeMethod<ContentTriggerParams, ContentTriggerResult> {
    public static final Map<String, Object> DEFAULT_PARAMS = MapFactory.mapOf(new Pair("TicketID", "40220"));
    /**
     * The params and results lists match the keys declared on ContentTriggerParams and
     * ContentTriggerResult.
     */
    @BridgeMethodSpec(name = "ec_content_trigger_action", params = {"data", "name", "perfParams"}, results = {"code", "msg", "data"})
    public final String name = "ec_content_trigger_action";
    public final AccessLevel access;

    public ContentTriggerMethod() {
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
