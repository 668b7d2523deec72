/*
 * Declares an empty final class that holds no state or behaviour.
 */
package app.ui;

public final class RelateProductPlaceholder {
}
