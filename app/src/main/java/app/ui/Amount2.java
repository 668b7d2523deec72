/*
 * Abstract base with no members, extended by the Fixed and Fraction amount kinds.
 */
package app.ui;

public abstract class Amount2 {
}
