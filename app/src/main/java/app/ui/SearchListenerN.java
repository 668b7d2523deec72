package app.ui;

/**
 * Interface with no methods, so implementing it adds no obligations.
 */
public interface SearchListenerN {
}
