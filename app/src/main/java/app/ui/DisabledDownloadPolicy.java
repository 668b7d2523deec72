/*
 * Download policy whose shouldDownload always answers false, with attach and detach hooks that do
 * nothing.
 */
package app.ui;

/**
 * Policy: auto-download disabled.
 */
public final class DisabledDownloadPolicy implements EffectDownloadPolicy {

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
