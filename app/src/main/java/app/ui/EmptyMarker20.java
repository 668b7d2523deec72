/*
 * Empty final class: it declares no fields or methods and carries no state.
 */
package app.ui;

public final class EmptyMarker20 {
}
