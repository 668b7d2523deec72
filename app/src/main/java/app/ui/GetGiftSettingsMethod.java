/*
 * Describes the getGiftSettings bridge call: its name, a PRIVATE access level, and
 * GiftSettingsParams and GiftSettingsResult as its input and output models. The class is abstract,
 * so the call's handling comes from a subclass built on BaseBridgeMethod.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetGiftSettingsMethod extends BaseBridgeMethod<GiftSettingsParams, GiftSettingsResult> {
    @BridgeMethodInfo(name = "getGiftSettings", params = "", results = "isDisabledGift")
    public final String name;

    public final AccessLevel access;

    public static final Map<String, Object> ticketMap = MapUtils.mapOf(new Pair<>("TicketID", "32284"));

    public GetGiftSettingsMethod() {
        this.name = "getGiftSettings";
        // Both fields are set only here, and getAccess and getName only read them back.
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

    @Override
    public final Class<? extends GiftSettingsParams> provideParamModel() {
        return GiftSettingsParams.class;
    }

    @Override
    public final Class<? extends GiftSettingsResult> provideResultModel() {
        return GiftSettingsResult.class;
    }
}
