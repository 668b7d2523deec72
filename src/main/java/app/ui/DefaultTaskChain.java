/*
 * ABSettingsTaskQueue subclass carrying the StrategyMarker annotation; it adds no members.
 */
package app.ui;

@StrategyMarker
public final class DefaultTaskChain extends ABSettingsTaskQueue {
}
