/*
 * Unchecked exception that carries a message together with an underlying cause.
 */
package app.ui;

public final class ConfigError extends RuntimeException {

    public ConfigError(String message, Throwable cause) {
        super(message, cause);
    }
}
