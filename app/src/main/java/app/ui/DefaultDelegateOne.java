/*
 * A single shared AbstractMarker with no state of its own, reached through instance.
 */
package app.ui;

public final class DefaultDelegateOne extends AbstractMarker {
    public static final DefaultDelegateOne instance = new DefaultDelegateOne();
}
