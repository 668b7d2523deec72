/*
 * Supplies the EcomNetTimeoutConfigModel array on each invoke by reading the
 * "ecom_net_common_time_out" experiment from the primary settings provider.
 */
package app.ui;

import com.ss.android.ugc.aweme.net.experiment.EcomNetTimeOutExperiment;

import kotlin.jvm.functions.Function0;

public final class EcomNetTimeoutProvider extends LambdaBase<EcomNetTimeOutExperiment.EcomNetTimeoutConfigModel[]> implements Function0<EcomNetTimeOutExperiment.EcomNetTimeoutConfigModel[]> {
    public EcomNetTimeoutProvider() {
        super(0);
    }

    @Override
    public final EcomNetTimeOutExperiment.EcomNetTimeoutConfigModel[] invoke() {
        SettingsManager2 primaryProvider = SettingsManager2.getPrimaryProvider();
        EcomNetTimeOutExperiment.EcomNetTimeoutConfigModel[] ecomNetTimeoutConfigModelArr = EcomNetTimeOutExperiment.DEFAULT_VALUE;
        Object value = primaryProvider.getExperimentValue(EcomNetTimeOutExperiment.EcomNetTimeoutConfigModel[].class, ecomNetTimeoutConfigModelArr, "ecom_net_common_time_out", true);
        // DEFAULT_VALUE is passed as the provider's fallback and reused here, so a null lookup
        // returns DEFAULT_VALUE instead; the cast assumes the provider honours the requested array
        // class.
        return (EcomNetTimeOutExperiment.EcomNetTimeoutConfigModel[]) (value != null ? value : ecomNetTimeoutConfigModelArr);
    }
}
