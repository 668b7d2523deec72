/*
 * Declares no fields or methods; instances carry no state or behavior.
 */
package app.ui;

public final class PlaceholderHolderI {
}
