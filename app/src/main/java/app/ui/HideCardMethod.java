/*
 * Abstract descriptor for the gamePartnershipMixHideCard bridge call. It fixes the name, marks
 * access as PRIVATE and names HideCardParams and HideCardResult as the models, while a subclass
 * such as HideCardHandler supplies handle.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class HideCardMethod extends BaseBridgeMethod6<HideCardParams, HideCardResult> {
    public static final Map<String, Object> TICKET_PARAMS = MapsKt.mapOf(new Pair("TicketID", "32884"));
    @BridgeMethodInfo(name = "gamePartnershipMixHideCard", params = "")
    public final String name;
    public final AccessLevel access;

    public HideCardMethod() {
        // This is the same string the annotation on the field carries, and getName returns this
        // value.
        name = "gamePartnershipMixHideCard";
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
    public final Class<? extends HideCardParams> provideParamModel() {
        return HideCardParams.class;
    }

    @Override
    public final Class<? extends HideCardResult> provideResultModel() {
        return HideCardResult.class;
    }
}
