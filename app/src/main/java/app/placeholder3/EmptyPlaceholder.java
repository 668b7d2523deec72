/*
 * Declares an empty final class that defines no members of its own.
 */
package app.placeholder3;

public final class EmptyPlaceholder {
}
