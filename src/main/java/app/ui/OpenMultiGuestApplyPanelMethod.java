/*
 * Declares the OpenMultiGuestApplyPanel bridge method with PRIVATE access, one param source and
 * one result code, and binds OpenMultiGuestApplyPanelParams and OpenMultiGuestApplyPanelResult as
 * its models.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Open Multi Guest Apply Panel
 *
 */
public abstract class OpenMultiGuestApplyPanelMethod extends BaseBridgeMethod<OpenMultiGuestApplyPanelParams, OpenMultiGuestApplyPanelResult> {
    public static final Map<String, Object> TICKET_INFO = MapsHelper.mapOf(new Pair<>("TicketID", "39499"));
    /**
     * Unlike the other method names here, this one starts with a capital letter. The annotation
     * and the constructor both use this spelling, and getName returns it unchanged.
     */
    @BridgeMethod(
        name = "OpenMultiGuestApplyPanel",
        params = { "source"},
        results = { "code"}
    )
    public final String name;
    public final AccessLevel access;

    public OpenMultiGuestApplyPanelMethod() {
        name = "OpenMultiGuestApplyPanel";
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
    public final Class<? extends OpenMultiGuestApplyPanelParams> provideParamModel() {
        return OpenMultiGuestApplyPanelParams.class;
    }

    @Override
    public final Class<? extends OpenMultiGuestApplyPanelResult> provideResultModel() {
        return OpenMultiGuestApplyPanelResult.class;
    }
}
