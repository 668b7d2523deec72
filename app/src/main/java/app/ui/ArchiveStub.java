/*
 * Declares an empty final class that has no fields or methods.
 */
package app.ui;

public final class ArchiveStub {
}
