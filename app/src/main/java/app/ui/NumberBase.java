/*
 * Abstract base with no members, extended by LongValue and DoubleValueBoxed.
 */
package app.ui;

public abstract class NumberBase {
}
