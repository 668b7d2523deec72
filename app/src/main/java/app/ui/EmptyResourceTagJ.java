/*
 * Empty final class with no members, state or behaviour of its own.
 */
package app.ui;

public final class EmptyResourceTagJ {
}
