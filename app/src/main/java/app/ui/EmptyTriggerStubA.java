/*
 * Declares an empty final class in the app.ui package with no members.
 */
package app.ui;

public final class EmptyTriggerStubA {
}
