/*
 * Declares another empty final class with no members, state or behavior.
 */
package app.ui;

public final class EmptyStubB4 {
}
