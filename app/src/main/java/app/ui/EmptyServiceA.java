/*
 * Declares a final subclass of SimpleSizedHeightItem that adds no members of its own.
 */
package app.ui;

public final class EmptyServiceA extends SimpleSizedHeightItem {
}
