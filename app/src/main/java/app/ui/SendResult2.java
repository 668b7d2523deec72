package app.ui;

/**
 * Represents the outcome of an API call – either a success
 * (with the full response) or an error (just the original throwable).
 */
public interface SendResult2 {
}
