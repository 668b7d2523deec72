/*
 * Empty, non-extendable class carrying no fields, constructors or methods.
 */
package app.ui;

public final class PendantPlaceholderD {
}
