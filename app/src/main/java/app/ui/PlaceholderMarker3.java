/*
 * Implements Operator2 without declaring any members or behavior of its own.
 */
package app.ui;

public final class PlaceholderMarker3 implements Operator2 {
}
