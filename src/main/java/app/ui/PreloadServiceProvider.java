/*
 * Looks up the AnimSeqProvider service from the shared registry by its class.
 */
package app.ui;

public final class PreloadServiceProvider {
    public static final AnimSeqProvider getPreloadService() {
        return (AnimSeqProvider) ServiceRegistry12.getRegistry().getService(AnimSeqProvider.class);
    }
}
