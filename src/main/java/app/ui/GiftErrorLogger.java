/*
 * Logs errors for request nodes and puts the current gift id in front of each message, so
 * "timeout" is logged as "giftId[42] timeout".
 */
package app.ui;

public abstract class GiftErrorLogger extends RenderNode2<RequestNodeContext> {
    public final void logError(String str, String str2, Throwable th) {
        StringBuilder sbNewBuilder = StringBuilderUtils.newBuilder();
        sbNewBuilder.append("giftId[");
        RequestNodeContext requestNodeContext = this.nodeContext;
        RenderEngineContext engineContext;
        long giftId;
        // Falls back to id 0 when the node context or its engine context is not set, so logging
        // works before either exists.
        if (requestNodeContext != null && (engineContext = requestNodeContext.engineContext) != null) {
            giftId = engineContext.gift.giftId;
        } else {
            giftId = 0L;
        }
        Logger26.error(str, StringBuilderUtils.release(sbNewBuilder.append(giftId).append("] ").append(str2)), th);
    }
}
