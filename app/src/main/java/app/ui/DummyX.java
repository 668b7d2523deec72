/*
 * Empty final class with no members, state or logic of its own.
 */
package app.ui;

public final class DummyX {
}
