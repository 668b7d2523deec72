/*
 * Declares the abstract bridge method "setAudienceLivePlayerMute", with one "isMute" parameter and
 * no results. Besides the fixed name and PRIVATE access, it names its param and result model
 * classes directly.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class SetAudienceLivePlayerMuteMethod extends BaseBridgeMethod<SetAudienceLivePlayerMuteParams, SetAudienceLivePlayerMuteResult> {

    @BridgeMethodInfo(
            name = "setAudienceLivePlayerMute",
            params = {"isMute"}
    )
    public final String name = "setAudienceLivePlayerMute";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_ID = MapsKt.mapOf(new Pair<>("TicketID", "26736"));

    public SetAudienceLivePlayerMuteMethod() {
        super();
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Returns the interface types themselves. The result interface declares no fields, which
     * matches an annotation that lists no results.
     */
    @Override
    public final Class<? extends SetAudienceLivePlayerMuteParams> provideParamModel() {
        return SetAudienceLivePlayerMuteParams.class;
    }

    @Override
    public final Class<? extends SetAudienceLivePlayerMuteResult> provideResultModel() {
        return SetAudienceLivePlayerMuteResult.class;
    }
}
