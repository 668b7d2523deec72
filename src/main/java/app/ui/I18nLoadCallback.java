package app.ui;

import com.bytedance.lynx.hybrid.i18n.SparkI18nManager;

/**
 * A [SparkI18nCallback] implementation that tracks I18n content loading status.
 *
 * This class handles both result and update callbacks from the I18n content loading
 * process, updating the associated [LynxKitView] and recording relevant metrics.
 *
 * @property view The LynxKitView instance that initiated the I18n content load
 * @property meta The metadata of the I18n content
 * @property locale The locale being loaded
 */
public final class I18nLoadCallback implements SparkI18nCallback {

    /**
     * The LynxKitView instance associated with this callback.
     */
    public final LynxKitView view;

    /**
     * The metadata containing information about the I18n content being loaded.
     */
    public final SparkI18nManager.Meta meta;

    /**
     * The locale being loaded.
     */
    public final String locale;

    public I18nLoadCallback(
            LynxKitView view,
            SparkI18nManager.Meta meta,
            String locale
    ) {
        this.view = view;
        this.meta = meta;
        this.locale = locale;
    }

    /**
     * Called when the I18n content loading operation completes with a result.
     *
     * This implementation handles both success and failure cases:
     * - On success: Updates the view's I18n response and logs a message
     * - On failure: Logs an error message
     *
     * Regardless of the result, records the end of the I18n preloading stage
     * for performance tracking.
     *
     * @param it The result of the I18n content loading operation, either a success or an
     * exception
     */
    @Override
    public void onResult(Object it) {
        // The preload-end stage is marked before the result is inspected, so it is recorded for
        // both success and failure.
        SsrTracer.markStages(view.getHybridContext(), new PerfStage[]{PerfStage.I18N_PRELOAD_END});

        LynxKitView view = this.view;
        SparkI18nManager.Meta meta = this.meta;
        String locale = this.locale;
        // A result is either a success value or a failure holding a throwable. Only a success is
        // cast to I18nResponse and handed to the view.
        if (Result2.isSuccess_impl(it)) {
            view.setI18nResponse((I18nResponse) it);
            KitLogger.log(
                    KitLogger.DEFAULT_TAG,
                    "Load i18n content success. meta=" + meta + ", locale=" + locale + '.',
                    null,
                    "i18n",
                    2
            );
        }

        meta = this.meta;
        String locale2 = this.locale;
        // This is non-null only for a failed result, so each call writes at most one of the two
        // log lines.
        Throwable throwable = Result2.exceptionOrNull_impl(it);
        if (throwable != null) {
            KitLogger.log(
                    KitLogger.DEFAULT_TAG,
                    "Load i18n content failed. meta=" + meta + ", locale=" + locale2 + ", error=" + throwable,
                    null,
                    "i18n",
                    2
            );
        }
    }

    /**
     * Called when the I18n content update status changes.
     *
     * This implementation:
     * - Records the end of the I18n preloading update stage
     * - Records a metric indicating whether this is the latest version
     *
     * @param info The update information for the I18n content
     */
    @Override
    public void onUpdate(I18nUpdate info) {
        // The update-end stage is marked on every update, whether or not the content is the
        // latest.
        SsrTracer.markStages(view.getHybridContext(), new PerfStage[]{PerfStage.I18N_PRELOAD_UPDATE_END});

        LoadMetricKey loadMetricKey = LoadMetricKey.I18N_LOAD_IS_LATEST;
        // Records "0" when the update reports latest content and "1" otherwise.
        String value = info.latest ? "0" : "1";
        SsrTracer.recordValue(view.getHybridContext(), loadMetricKey, value);
    }
}
