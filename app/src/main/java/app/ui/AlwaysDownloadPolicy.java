/*
 * Download policy whose shouldDownload always answers true, while its attach and detach hooks do
 * nothing.
 */
package app.ui;

/**
 * Policy: always auto-download.
 */
public final class AlwaysDownloadPolicy implements EffectDownloadPolicy {

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public boolean shouldDownload() {
        return true;
    }
}
