/*
 * Final class with no members, so instances carry no state or behaviour.
 */
package app.ui;

public final class EmptyPlaceholder76 {
}
