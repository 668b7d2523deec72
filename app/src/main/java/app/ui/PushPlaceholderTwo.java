/*
 * Empty class with no members; it holds no state of its own.
 */
package app.ui;

public final class PushPlaceholderTwo {
}
