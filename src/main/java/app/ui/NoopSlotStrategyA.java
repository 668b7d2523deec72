/*
 * Empty subclass of ViewLookup that adds no members.
 */
package app.ui;

public final class NoopSlotStrategyA extends ViewLookup {
}
