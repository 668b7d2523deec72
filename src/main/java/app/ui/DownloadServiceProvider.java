/*
 * Looks up the ArchWorkflowManager service from the shared registry and casts it to that type.
 */
package app.ui;

public final class DownloadServiceProvider {
    public static final ArchWorkflowManager getDownloadService() {
        return (ArchWorkflowManager) ServiceRegistry12.getRegistry().getService(ArchWorkflowManager.class);
    }
}
