/*
 * Declares the final class IsAllowComment, which has no fields or methods.
 */
package app.ui;

public final class IsAllowComment {
}
