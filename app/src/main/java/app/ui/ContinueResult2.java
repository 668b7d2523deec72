package app.ui;

/**
 * Handler completed successfully; continue to the next handler in the chain.
 */
public final class ContinueResult2 implements HandlerResult2 {
    /**
     * Single stateless instance that every handler returns to continue.
     */
    public static final ContinueResult2 INSTANCE = new ContinueResult2();
}
