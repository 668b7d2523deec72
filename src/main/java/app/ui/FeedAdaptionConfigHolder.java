/*
 * Holds the feed adaption settings and fixes several boolean flags from them once, when the class
 * initializes. The static block first builds a default config, then wraps
 * FeedAdaptionConfigProvider behind settingsLazy and reads it through getSettings. The provider
 * can return the default config, so the default must exist before getSettings first runs. The
 * flags are static finals, so any later change to the settings value does not reach them.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FeedAdaptionRefactorSettingsConfig;

public final class FeedAdaptionConfigHolder {
    /**
     * Default config with every flag false and a threshold of 0.2. The provider passes it as the
     * settings default and returns it when a lookup yields null.
     */
    public static final FeedAdaptionRefactorSettingsConfig settingsConfig;
    public static final DeferredValue2 settingsLazy;
    public static final boolean enableContainerOffsetSetTrans;
    public static final boolean enableFirstCellInitAdaption;
    public static final boolean enableLogStringOpt;
    public static final boolean enableMoveUpListenerOut;
    public static final boolean enableTraceCoverView;

    /**
     * Returns the current value of settingsLazy. It is used both during class initialization and
     * later, for example by FeedAdaptionWidthThreshold.
     */
    public static
    FeedAdaptionRefactorSettingsConfig getSettings() {
        return (FeedAdaptionRefactorSettingsConfig) settingsLazy.getValue();
    }

    static {
        // Must be assigned before settingsLazy is read below, because the provider refers back to
        // this field as its fallback.
        settingsConfig = new FeedAdaptionRefactorSettingsConfig(
                false,
                false,
                0.2f,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false
        );
        // Wraps a new provider instance, so the config is loaded through
        // FeedAdaptionConfigProvider.invoke.
        settingsLazy = LazyFactory2.create(new FeedAdaptionConfigProvider());
        // loads the lazy settings value
        getSettings();
        // Each flag below copies one field of the loaded config. For example,
        // enable_trace_cover_view becomes enableTraceCoverView.
        enableMoveUpListenerOut = getSettings().enable_move_up_listener_out;
        enableTraceCoverView = getSettings().enable_trace_cover_view;
        enableContainerOffsetSetTrans = getSettings().enable_container_offset_set_trans;
        // A second call whose result is discarded; the two flags after it read the value again.
        getSettings();
        enableLogStringOpt = getSettings().enable_log_string_opt;
        enableFirstCellInitAdaption = getSettings().enable_first_cell_init_adaption;
    }
}
