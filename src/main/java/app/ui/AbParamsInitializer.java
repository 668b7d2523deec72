/*
 * Stores the live context ability and, during construction, copies the "ab_params" setting into
 * the room info as a map tagged with the native data source and an empty extra map. A null setting
 * skips the write. Any Throwable from reading, converting or storing is caught, so construction
 * always completes.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;

import java.util.Map;

import kotlin.Unit;

/**
 * Passes the configured "ab_params" to the live context ability; failures are caught.
 */
public final class AbParamsInitializer {
    public final ISeaLiveContextAbility ability;

    public AbParamsInitializer(ISeaLiveContextAbility ability) {
        this.ability = ability;
        try {
            n configValue = (n) AbParamsSetting.lazyValue.getValue();
            Unit unit = null;
            if (configValue != null) {
                Map map = GsonMapConverter.gsonObjectToMap(configValue);
                ability.getRoomInfo().putParams("ab_params", map, ParamsDataSource.NATIVE, MapUtilsKt.emptyMap());
                unit = Unit.INSTANCE;
            }
            ResultCompat.constructor_impl(unit);
        } catch (Throwable th) {
            ResultCompat.constructor_impl(new ResultFailure(th));
        }
    }
}
