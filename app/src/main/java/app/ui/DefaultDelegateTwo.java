/*
 * A single shared AbstractMarker with no state of its own, reached through instance.
 */
package app.ui;

public final class DefaultDelegateTwo extends AbstractMarker {
    public static final DefaultDelegateTwo instance = new DefaultDelegateTwo();
}
