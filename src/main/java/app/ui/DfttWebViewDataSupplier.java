/*
 * Reads the WebView optimization experiment data, falling back to the holder default when the
 * value is null or any Throwable is thrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.aabplugin.core.base.exp.DFTTWebViewData;

import kotlin.jvm.functions.Function0;

public final class DfttWebViewDataSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        DFTTWebViewData data;
        try {
            // The returned provider is not used; the lookup below goes through a static method
            // instead.
            ExperimentSettings.getPrimaryProvider();
            data = (DFTTWebViewData) ExperimentSettings
                    .getConfigOrNull(true, "df_ttwebview_optimize", DFTTWebViewData.class, 2);
            if (data == null) {
                return DfttWebViewHolder.defaultData;
            }
        } catch (Throwable e) {
            // Catching Throwable covers errors as well as exceptions, such as a failed cast, so
            // any failure yields the default.
            data = DfttWebViewHolder.defaultData;
        }
        return data;
    }

    public DfttWebViewDataSupplier() {
        super(0);
    }
}
