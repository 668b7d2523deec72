/*
 * Declares an empty final class that has no members and no behaviour.
 */
package app.ui;

public final class EmptyHolder121 {
}
