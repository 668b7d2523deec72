/*
 * Provides one shared instance, reached through INSTANCE, with no members of its own.
 */
package app.ui;

public final class InnerDetailTracker {
    public static final InnerDetailTracker INSTANCE = new InnerDetailTracker();
}
