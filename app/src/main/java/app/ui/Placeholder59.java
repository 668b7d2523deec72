/*
 * Declares a final class with no members; it holds no state and does no work.
 */
package app.ui;

public final class Placeholder59 {
}
