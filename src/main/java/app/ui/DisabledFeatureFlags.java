/*
 * Feature gate that reports feed, gift, preview and record all as off, and whose enable call also
 * returns false while changing nothing.
 */
package app.ui;

public final class DisabledFeatureFlags implements LiveFeatureGate {
    @Override
    public final boolean isFeedEnabled() {
        return false;
    }

    @Override
    public final boolean isGiftEnabled() {
        return false;
    }

    @Override
    public final boolean isPreviewEnabled() {
        return false;
    }

    @Override
    public final boolean isRecordEnabled() {
        return false;
    }

    @Override
    public final boolean enable() {
        return false;
    }
}
