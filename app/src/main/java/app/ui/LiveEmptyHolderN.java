/*
 * Final class with no members, so it carries no state or behavior.
 */
package app.ui;

public final class LiveEmptyHolderN {
}
