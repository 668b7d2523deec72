/*
 * Single global switch whose volatile field makes writes visible across threads; it defaults to
 * false.
 */
package app.ui;

public final class MessageFeatureFlags {
    public static volatile boolean enabled;
}
