/*
 * Empty final class with no fields or methods, holding no state.
 */
package app.ui;

public final class EmptyStub56 {
}
