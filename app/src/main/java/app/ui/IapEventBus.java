/*
 * Declares an interface adding no members to ExternalLinkCallback; IapEventDispatcher implements
 * it.
 */
package app.ui;

public interface IapEventBus extends ExternalLinkCallback {
}
