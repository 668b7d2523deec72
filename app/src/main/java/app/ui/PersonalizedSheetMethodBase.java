/*
 * Base for the bridge method registered as ecOpenPersonalizedSheet, which takes
 * PersonalizedSheetParams and returns an untyped result. It fixes the method name and sets PRIVATE
 * access in the constructor, and subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PersonalizedSheetMethodBase extends BaseBridgeMethod6<PersonalizedSheetParams, Object> {
    public static final Map<String, Object> ticketInfo;
    @BridgeMethodInfo(
            name = "ecOpenPersonalizedSheet",
            params = {"consentName", "scene", "logParams"}
    )
    public final String name = "ecOpenPersonalizedSheet";
    /**
     * Assigned once in the constructor and returned by getAccess.
     */
    public final AccessLevel access;

    static {
        ticketInfo = MapUtils.mapOf(new Pair<>("TicketID", "33197"));
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    public PersonalizedSheetMethodBase() {
        this.access = AccessLevel.PRIVATE;
    }
}
