/*
 * Final class with no members, so it carries no state and no behavior.
 */
package app.ui;

public final class PlaceholderPolicy {
}
