package app.ui;

/**
 * Empty link listener implementation
 * Provides no-op implementations for all LinkEventListener methods
 */
public final class EmptyLinkListener extends DefaultLinkListener {
    // All methods are no-op (inherited from DefaultLinkListener)
}
