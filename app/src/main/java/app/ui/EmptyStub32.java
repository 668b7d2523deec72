/*
 * An empty final class: no fields, methods or state.
 */
package app.ui;

public final class EmptyStub32 {
}
