/*
 * Abstract base class with no members, extended by ConcretePlaceholder.
 */
package app.ui;

public abstract class AbstractPlaceholder7 {
}
