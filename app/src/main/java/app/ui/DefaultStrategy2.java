/*
 * Empty strategy type returned by DefaultStrategyFactory2; it carries no data beyond its type.
 */
package app.ui;

public final class DefaultStrategy2 implements MarkerInterface2 {
}
