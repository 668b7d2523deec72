/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package app.ui;

public final class AdaptionException extends RuntimeException {
}
