/*
 * Fetches the EventReporter implementation from the shared service registry, keyed by that class.
 */
package app.ui;

public final class StickerRepoProvider {
    public static final EventReporter getStickerRepo() {
        return ServiceRegistry12.getRegistry().getService(EventReporter.class);
    }
}
