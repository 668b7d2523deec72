package app.ui;

/**
 * Callback pair notified when a banner becomes hidden or visible.
 */
public interface BannerVisibilityCallback {
    void onHidden();
    void onVisible();
}
