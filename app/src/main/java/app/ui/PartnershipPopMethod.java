/*
 * Abstract descriptor for the partnershipMixPop bridge call. It fixes the name, marks access as
 * PRIVATE and names PartnershipPopParams and PartnershipPopResult as the models, while a subclass
 * such as ClearPartnershipHandler supplies handle.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class PartnershipPopMethod extends BaseBridgeMethod6<PartnershipPopParams, PartnershipPopResult> {
    public static final Map<String, Object> TICKET_PARAMS = MapsKt.mapOf(new Pair("TicketID", "37875"));
    @BridgeMethodInfo(name = "partnershipMixPop", params = "")
    public final String name;
    public final AccessLevel access;

    public PartnershipPopMethod() {
        // This is the same string the annotation on the field carries, and getName returns this
        // value.
        name = "partnershipMixPop";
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
    public final Class<? extends PartnershipPopParams> provideParamModel() {
        return PartnershipPopParams.class;
    }

    @Override
    public final Class<? extends PartnershipPopResult> provideResultModel() {
        return PartnershipPopResult.class;
    }
}
