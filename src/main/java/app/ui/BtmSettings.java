/*
 * Static home of the current BTM settings model and a set of deferred values, each built by its
 * own provider class when read. Callers read BtmSettings.settings directly for feature, id and
 * unit settings, so replacing that field changes what later param fills see. getGson exposes the
 * deferred Gson used to parse cached config, as BcmConfigLoader does.
 */
package app.ui;

import com.bytedance.android.btm.impl.setting.BtmSettingModel;
import com.google.gson.Gson;

public final class BtmSettings {
    /**
     * Starts as a default model; fills read whatever instance is here at call time.
     */
    public static BtmSettingModel settings = new BtmSettingModel();
    public static final DeferredValue gsonLazy = DeferredValues.of(new GsonProvider());
    public static final DeferredValue featureLazy = DeferredValues.of(new FeatureProvider());
    public static final DeferredValue statusLazy = DeferredValues.of(new StatusProvider());
    public static final DeferredValue appStatusLazy = DeferredValues.of(new AppStatusProvider());
    public static final DeferredValue pageFinderLazy = DeferredValues.of(new PageFinderProvider());
    public static final DeferredValue paramFillerLazy = DeferredValues.of(new ParamFillerProvider());
    public static final DeferredValue sdkInitLazy = DeferredValues.of(new SdkInitProvider());
    public static final DeferredValue loggerLazy = DeferredValues.of(new LoggerProvider());
    public static final DeferredValue unitParamsLazy = DeferredValues.of(new UnitParamsProvider());
    public static final DeferredValue configLazy = DeferredValues.of(new ConfigProvider());
    public static final DeferredValue chainInLoggerLazy = DeferredValues.of(new ChainInLoggerProvider());
    public static final DeferredValue eventLazy = DeferredValues.of(new EventProvider());

    public static Gson getGson() {
        return (Gson) gsonLazy.getValue();
    }
}
