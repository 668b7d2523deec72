package app.ui;

/**
 * Handler blocked the message. The handler itself is responsible for
 * sending the appropriate error callback, analytics, and state reset.
 */
public final class InterceptResult8 implements HandlerResult2 {
    /**
     * Single stateless instance shared by every handler that stops the chain.
     */
    public static final InterceptResult8 INSTANCE = new InterceptResult8();
}
