/*
 * Declares an empty final class with no fields and no methods.
 */
package app.ui;

public final class SugStubI {
}
