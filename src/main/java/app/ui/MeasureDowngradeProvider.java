/*
 * Supplies FlagsHolder4's measure flag word, either FLAG_MEASURE alone or the stored
 * measure_downgrade setting.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.strategy.api.IStrategyApi;

import kotlin.jvm.functions.Function0;

public final class MeasureDowngradeProvider extends LambdaBase implements Function0<Integer> {
    @Override
    public Integer invoke() {
        // When isStrategyAllowed() is true only FLAG_MEASURE's bits are set; the stored value
        // defaults to 0 when the key is absent.
        return ServiceManager.get().getService(IStrategyApi.class).isStrategyAllowed() ? MeasureFlagConstants.FLAG_MEASURE : Keva.getRepo("ab_repo_cold_boot").getInt("measure_downgrade", 0);
    }

    public MeasureDowngradeProvider() {
        super(0);
    }
}
