/*
 * Declares the final class EmptyFilterStubA, which has no fields or methods.
 */
package app.ui;

public final class EmptyFilterStubA {
}
