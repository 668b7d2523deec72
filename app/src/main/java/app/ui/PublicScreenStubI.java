/*
 * Declares an empty final class in app.ui with no members at all.
 */
package app.ui;

public final class PublicScreenStubI {
}
