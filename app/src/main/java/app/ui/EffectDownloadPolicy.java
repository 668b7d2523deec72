package app.ui;

/**
 * Strategy interface for download trigger policies, handed to EffectDownloadController.
 */
public interface EffectDownloadPolicy {

    void onAttach();

    void onDetach();

    /**
     * Every policy in this package returns a constant, and only AlwaysDownloadPolicy returns true.
     */
    boolean shouldDownload();
}
