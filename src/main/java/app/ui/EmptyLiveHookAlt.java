/*
 * Implements LiveHookAlt without overrides, so the interface declares no abstract methods.
 */
package app.ui;

public final class EmptyLiveHookAlt implements LiveHookAlt {
}
