/*
 * Base for the ecSearchAIChunkRequest bridge method that fixes its name and PRIVATE access, while
 * subclasses such as GetSearchAIAbilityHandler supply handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractAIChunkRequestMethod extends BaseBridgeMethod<AIChunkRequestParams, AIChunkRequestResult> {
    public static final Map<String, Object> TICKET_PARAMS = JvmMapUtils.mapOf(new Pair<>("TicketID", "40241"));
    /**
     * The annotation's params and results lists match the keyPaths declared by
     * AIChunkRequestParams and AIChunkRequestResult.
     */
    @MethodAnnotation(name = "ecSearchAIChunkRequest", params = {"requestParams", "isRetry"}, results = {"code", "msg"})
    public final String name;
    public final AccessLevel access;

    public AbstractAIChunkRequestMethod() {
        this.name = "ecSearchAIChunkRequest";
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
}
