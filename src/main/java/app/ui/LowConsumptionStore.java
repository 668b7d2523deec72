/*
 * Per-user store of the low consumption data that the interceptor reads and writes, backed by a
 * Keva repo whose name ends with the user key. The constructor loads the saved JSON once.
 * currentData and saveData are synchronized and keep the in-memory copy tied to the configured
 * strategy version. todayStartMillis gives the local-midnight base for the day arithmetic.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.im.common.setting.ActivityStatusInAppPushCTROptConfig;
import com.ss.android.ugc.aweme.im.saas.host.impl.im.intercept.LowConsumptionData;

import java.util.Calendar;

public final class LowConsumptionStore {
    public final String userKey;
    public final Keva keva;
    public final ActivityStatusInAppPushCTROptConfig config;
    public final CoroutineContextHolder scope;
    public LowConsumptionData data;

    public static long todayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar fields 11 to 14 are hour of day, minute, second and millisecond. Zeroing them
        // gives local midnight, so any time on the same day maps to the same value.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    // Resets the stored data when the configured strategy version changed
    public synchronized LowConsumptionData currentData() {
        // The fresh data carries the config's version, so saveData accepts it after the reset.
        if (this.data.lowConsumptionStrategyVersion != this.config.lowConsumptionStrategyVersion) {
            this.data = new LowConsumptionData(null, null, 0L, this.config.lowConsumptionStrategyVersion, 7, null);
        }
        return this.data;
    }

    public LowConsumptionStore(String userKey) {
        Keva repo = Keva.getRepo(StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("as_in_app_push_low_consumption_").append(userKey)));
        // The config is captured once here, and later version checks compare against this
        // instance.
        ActivityStatusInAppPushCTROptConfig config = (ActivityStatusInAppPushCTROptConfig) ActivityStatusConfigHolder2.configLazy.getValue();
        ScopeHolder scopeHolder = CoroutineScopeFactory2.create(CoroutineDispatchers.dispatcher.plus(JobFactory.create()));
        this.userKey = userKey;
        this.keva = repo;
        this.config = config;
        this.scope = scopeHolder;
        Object result;
        try {
            // An empty or unparsable string leaves result null or a failure, and both cases are
            // handled below.
            String string = this.keva.getString("key_low_consumption_data", "");
            result = (LowConsumptionData) GsonHolder13.INSTANCE.fromJson(string, LowConsumptionData.class);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            Result2.constructor_impl(result);
        }
        this.data = (LowConsumptionData) (Result2.isFailure_impl(result) ? null : result);
        // Missing or corrupt stored data becomes fresh data with version 0. currentData replaces
        // it on first read unless the configured version is also 0.
        if (this.data == null) {
            this.data = new LowConsumptionData(null, null, 0L, 0L, 15, null);
        }
    }

    public synchronized void saveData(LowConsumptionData data) {
        // Data with a different version is dropped without writing, so data read before a version
        // change cannot overwrite the reset.
        if (data.lowConsumptionStrategyVersion == this.config.lowConsumptionStrategyVersion) {
            this.data = data;
            this.keva.storeString("key_low_consumption_data", GsonProtectorUtils.toJson(GsonHolder13.INSTANCE, data));
        }
    }
}
