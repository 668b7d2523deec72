/*
 * Download policy that returns false from shouldDownload on every call; StickerEffectPagerAdapter
 * hands it to its controller builder.
 */
package app.ui;

/**
 * Policy: downloads are never automatic.
 */
public final class ManualDownloadPolicy implements EffectDownloadPolicy {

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
