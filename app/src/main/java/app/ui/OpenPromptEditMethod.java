/*
 * Abstract bridge method published as openPromptEditPanel with PRIVATE access; its annotation
 * lists four parameters: surveyId, awemeId, actionType and selectedOptionsMap.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenPromptEditMethod
        extends BaseBridgeMethod6<OpenPromptEditParams, OpenPromptEditResult>
{
    public static final Map<String, Object> ticketParams = MapUtils.mapOf(
            new Pair<>("TicketID", "34465")
    );

    @BridgeMethodInfo(
            name = "openPromptEditPanel",
            params = { "surveyId", "awemeId", "actionType", "selectedOptionsMap" }
    )
    public final String name = "openPromptEditPanel";
    public final AccessLevel access = AccessLevel.PRIVATE;

    /**
     * getName and getAccess return these final fields, so the name and the access level are the
     * same for every subclass.
     */
    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
