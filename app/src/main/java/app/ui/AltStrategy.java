/*
 * Empty strategy type returned by AltStrategyFactory; it carries no data beyond its type.
 */
package app.ui;

public final class AltStrategy implements MarkerInterface2 {
}
