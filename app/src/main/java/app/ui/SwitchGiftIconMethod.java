/*
 * Describes the "switchGiftIcon" bridge method: its name, its access level and the interface types
 * the bridge uses for parameters and results. It is abstract, so a subclass such as
 * SwitchGiftIconHandler supplies the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SwitchGiftIconMethod extends BaseBridgeMethod<SwitchGiftIconParamModel, SwitchGiftIconResultModel> {
    /**
     * The params and results listed here match the keyPath values declared on
     * SwitchGiftIconParamModel and SwitchGiftIconResultModel.
     */
    @BridgeMethodInfo(
        name = "switchGiftIcon",
        params = {"gift_id", "gift_skin_id"},
        results = {"errCode"}
    )
    public final String name = "switchGiftIcon";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_PARAMS = MapUtils.mapOf(new Pair<String, Object>("TicketID", "32002"));

    public SwitchGiftIconMethod() {
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final Class<? extends SwitchGiftIconParamModel> provideParamModel() {
        return SwitchGiftIconParamModel.class;
    }

    @Override
    public final Class<? extends SwitchGiftIconResultModel> provideResultModel() {
        return SwitchGiftIconResultModel.class;
    }

}
