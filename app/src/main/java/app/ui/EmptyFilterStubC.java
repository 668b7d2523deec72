/*
 * Declares the final class EmptyFilterStubC, which has no fields or methods.
 */
package app.ui;

public final class EmptyFilterStubC {
}
