/*
 * Abstract bridge method spec for openPlaybookDetailPanel. It fixes the method name and a private
 * access level, and names the param and result model classes the bridge uses for the call's data.
 * OpenPlaybookDetailPanelMethod supplies the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenPlaybookDetailPanelSpec
        extends BaseBridgeMethod6<
        OpenPlaybookParams,
        OpenPlaybookResult> {

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    /**
     * The listed params from, playbookId and playbookContentId match the keyPaths declared in
     * OpenPlaybookParams.
     */
    @BridgeMethodDef(
            name = "openPlaybookDetailPanel",
            params = {
                    "from",
                    "playbookId",
                    "playbookContentId"
            }
    )
    public final String name = "openPlaybookDetailPanel";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Class<? extends OpenPlaybookParams> provideParamModel() {
        return OpenPlaybookParams.class;
    }

    @Override
    public final Class<? extends OpenPlaybookResult> provideResultModel() {
        return OpenPlaybookResult.class;
    }

    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(
            new Pair<>("TicketID", "34399")
    );
}
