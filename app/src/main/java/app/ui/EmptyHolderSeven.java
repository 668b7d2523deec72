/*
 * Final class with no body, so it adds no behaviour beyond Object.
 */
package app.ui;

public final class EmptyHolderSeven {
}
