/*
 * Empty final class carrying only the StrategyMarker annotation.
 */
package app.ui;

@StrategyMarker
public final class EmptyAnnotated {
}
