/*
 * Defines a checked exception type that adds no state beyond Exception.
 */
package app.ui;

public final class MentionRequestException extends Exception {
}
