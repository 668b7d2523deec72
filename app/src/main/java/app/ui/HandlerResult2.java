package app.ui;

/**
 * Result returned by each handler in the chain.
 */
public interface HandlerResult2 {
}
