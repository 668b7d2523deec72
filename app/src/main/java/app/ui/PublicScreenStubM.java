/*
 * Declares an empty final class in app.ui that has no fields or methods.
 */
package app.ui;

public final class PublicScreenStubM {
}
