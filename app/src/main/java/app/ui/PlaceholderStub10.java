/*
 * Empty final class; it declares no members and holds no state.
 */
package app.ui;

public final class PlaceholderStub10 {
}
