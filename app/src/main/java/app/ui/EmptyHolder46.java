/*
 * Declares an empty final class with no members, fields or behavior.
 */
package app.ui;

public final class EmptyHolder46 {
}
