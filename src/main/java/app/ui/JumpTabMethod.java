/*
 * Abstract descriptor for the gamePartnershipMixJumpTab bridge call. It fixes the name, marks
 * access as PRIVATE and names JumpTabParams and JumpTabResult as the models. The annotation lists
 * tabClass, the key JumpTabParams reads, and JumpTabHandler supplies handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class JumpTabMethod extends BaseBridgeMethod6<JumpTabParams, JumpTabResult> {
    public static final Map<String, Object> TICKET_PARAMS = MapHelpers.mapOf(new Pair("TicketID", "32851"));
    @BridgeMethodAnnotation(name = "gamePartnershipMixJumpTab", params = "tabClass")
    public final String name;
    public final AccessLevel access;

    public JumpTabMethod() {
        name = "gamePartnershipMixJumpTab";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Class<? extends JumpTabParams> provideParamModel() {
        return JumpTabParams.class;
    }

    @Override
    public final Class<? extends JumpTabResult> provideResultModel() {
        return JumpTabResult.class;
    }
}
