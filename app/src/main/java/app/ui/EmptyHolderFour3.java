/*
 * Declares an empty final class whose only trait is implementing Marker4.
 */
package app.ui;

public final class EmptyHolderFour3 implements Marker4 {
}
