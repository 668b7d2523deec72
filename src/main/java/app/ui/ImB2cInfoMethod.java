/*
 * Base for the bridge method named x.getIMB2CInfo. It fixes the method's name and private access
 * and declares its two result keys, leaving handle to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Typed by ImB2cInfoParams and ImB2cInfoResult, so subclasses fill that result model.
 */
public abstract class ImB2cInfoMethod extends BaseBridgeMethod6<ImB2cInfoParams, ImB2cInfoResult> {
    public static final Map<String, Object> DEFAULT_EXTRAS = MapUtils.mapOf(new Pair<>("TicketID", "39795"));

    @BridgeMethodInfo(name = "x.getIMB2CInfo", params = "", results = {"inboxMode", "accountType"})
    public final String name = "x.getIMB2CInfo";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
