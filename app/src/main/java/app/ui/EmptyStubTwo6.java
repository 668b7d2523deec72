/*
 * Empty final class; it declares no members and holds nothing.
 */
package app.ui;

public final class EmptyStubTwo6 {
}
