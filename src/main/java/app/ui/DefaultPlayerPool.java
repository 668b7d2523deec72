/*
 * Pool with no overrides, so the inherited accepts check lets it hand out players.
 */
package app.ui;

public final class DefaultPlayerPool extends PlayerPool3 {
}
