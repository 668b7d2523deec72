/*
 * Memberless class that exposes one shared static instance for reuse.
 */
package app.ui;

public final class PrivacyPlaceholder {
    public static final PrivacyPlaceholder instance = new PrivacyPlaceholder();
}
