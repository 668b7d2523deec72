/*
 * Declares the preprocessDynamicPB bridge method with PRIVATE access, and names
 * PreprocessDynamicPBParams and PreprocessDynamicPBResult as its request and reply models.
 * PreprocessDynamicPBMethod supplies the handler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PreprocessDynamicPBMethodBase extends BaseBridgeMethod2<PreprocessDynamicPBParams, PreprocessDynamicPBResult> {
    public static final Map<String, Object> ticketParams = MapUtils4.singletonMap(new Pair("TicketID", "27839"));
    /**
     * The params list names config, the only field of PreprocessDynamicPBParams.
     */
    @BridgeMethodMeta(name = "preprocessDynamicPB", params = "config")
    public final String name = "preprocessDynamicPB";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends PreprocessDynamicPBParams> provideParamModel() {
        return PreprocessDynamicPBParams.class;
    }

    @Override
    public final Class<? extends PreprocessDynamicPBResult> provideResultModel() {
        return PreprocessDynamicPBResult.class;
    }
}
