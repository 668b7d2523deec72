package app.ui;

/**
 * No fields or methods; only the type and instance identity exist.
 */
public final class SessionLock {
}
