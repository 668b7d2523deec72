/*
 * Final concrete subclass of AbstractPlaceholder7 that adds no members.
 */
package app.ui;

public final class ConcretePlaceholder extends AbstractPlaceholder7 {
}
