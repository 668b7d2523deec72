/*
 * Holds the deferred lite_mode_downgrade_caption int setting, which LiteModeDowngradeCaptionValue
 * computes.
 */
package app.ui;

public final class LiteModeDowngradeCaptionHolder {
    public static final DeferredValue captionDowngradeLazy = LazyFactory.create(new LiteModeDowngradeCaptionValue());
}
