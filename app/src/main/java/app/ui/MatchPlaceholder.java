/*
 * A final class with no fields or methods, so it holds no state or behavior.
 */
package app.ui;

public final class MatchPlaceholder {
}
