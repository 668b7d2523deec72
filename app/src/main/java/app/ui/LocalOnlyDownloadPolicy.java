/*
 * Download policy whose shouldDownload always returns false; FilterEffectPagerAdapter passes it to
 * its controller builder.
 */
package app.ui;

/**
 * Policy: download disabled at controller level.
 */
public final class LocalOnlyDownloadPolicy implements EffectDownloadPolicy {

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
