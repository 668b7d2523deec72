/*
 * Final class with no members; it holds no state or behavior.
 */
package app.ui;

public final class SubStateHelper {
}
