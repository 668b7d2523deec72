/*
 * Declares the public "comment" bridge method and ties it to CommentParams for input and
 * CommentResult for output. Subclasses implement the handling, and results are reported through a
 * completion block as in CommentResultHandler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CommentBridgeMethod extends BaseBridgeMethod6<CommentParams, CommentResult> {
    /**
     * PUBLIC access, unlike the private campaign method.
     */
    public final AccessLevel access = AccessLevel.PUBLIC;
    @BridgeMethodInfo(name = "comment", params = {"text", "type", "content", "sender"}, results = {"code"})
    public final String name = "comment";
    public static final Map<String, Object> ticketInfo = MapsKt__MapsKt.mapOf(new Pair<>("TicketID", "32301"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends CommentParams> provideParamModel() {
        return CommentParams.class;
    }

    @Override
    public final Class<? extends CommentResult> provideResultModel() {
        return CommentResult.class;
    }
}
