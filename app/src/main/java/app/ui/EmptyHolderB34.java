/*
 * Final class with an empty body, declaring no state or behavior of its own.
 */
package app.ui;

public final class EmptyHolderB34 {
}
