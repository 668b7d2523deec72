/*
 * Declares an empty final class with no fields or behaviour.
 */
package app.ui;

public final class EmptyHolder23 {
}
