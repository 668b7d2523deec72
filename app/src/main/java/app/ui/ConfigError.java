package app.ui;

/**
 * Unchecked error carrying a message and an optional cause.
 */
public final class ConfigError extends RuntimeException {

    public ConfigError(String str, Throwable th) {
        super(str, th);
    }
}
