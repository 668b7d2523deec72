/*
 * Abstract bridge method for getIfNeedShowCpcPrompt. Final overrides fix the name, access and
 * model classes, and GetIfNeedShowCpcPromptHandler subclasses it to supply the boolean answer.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

abstract public class GetIfNeedShowCpcPromptMethod extends BaseBridgeMethod<GetIfNeedShowCpcPromptParam, IfNeedShowCpcPromptResult> {

    public static final Map<String, Object> TICKET_ID = MapUtils.mapOf(new Pair("TicketID", "27674"));

    /**
     * params is an empty string rather than an array, and GetIfNeedShowCpcPromptParam declares no
     * properties, so the call reads no input. The single result key is ifNeedShowCpcPrompt.
     */
    @BridgeMethodInfo(name = "getIfNeedShowCpcPrompt", params = "", results = "ifNeedShowCpcPrompt")
    public final String name = "getIfNeedShowCpcPrompt";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final Class<? extends GetIfNeedShowCpcPromptParam> provideParamModel() {
        return GetIfNeedShowCpcPromptParam.class;
    }

    @Override
    public final Class<? extends IfNeedShowCpcPromptResult> provideResultModel() {
        return IfNeedShowCpcPromptResult.class;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }
}
