/*
 * Declares the final class EmptyFilterStubB, which has no fields or methods.
 */
package app.ui;

public final class EmptyFilterStubB {
}
