/*
 * Empty final class; it cannot be subclassed and defines no members.
 */
package app.ui;

public final class ProfileStub {
}
