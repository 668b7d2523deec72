/*
 * Declares an empty final class in app.ui that defines no members.
 */
package app.ui;

public final class PublicScreenStubR {
}
