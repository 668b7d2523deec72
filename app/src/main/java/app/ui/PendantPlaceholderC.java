/*
 * Final class with no members, so it adds no state or behaviour.
 */
package app.ui;

public final class PendantPlaceholderC {
}
