/*
 * Download policy whose shouldDownload always returns false and whose attach and detach hooks are
 * empty.
 */
package app.ui;

/**
 * Policy: never auto-triggers a download.
 */
public final class SilentDownloadPolicy implements EffectDownloadPolicy {

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public boolean shouldDownload() {
        return false;
    }
}
