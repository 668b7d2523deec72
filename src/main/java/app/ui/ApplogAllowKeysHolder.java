/*
 * Holds the app-log allow-key state: a default model plus deferred values for the enable flag,
 * base keys, extra keys and audit meta. Each of these reads applogConfigLazy, which loads the
 * settings-backed model.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ApplogAllowKeysModel;

import java.util.Set;

public final class ApplogAllowKeysHolder {
    public static final DeferredValue2<Object> applogAuditMetaLazy;
    public static final DeferredValue2<Set<? extends String>> applogBaseKeysLazy;
    public static final DeferredValue2<ApplogAllowKeysModel> applogConfigLazy;
    public static final DeferredValue2<Boolean> applogEnableLazy;
    public static final DeferredValue2<Set<? extends String>> applogExtraKeysLazy;
    public static final ApplogAllowKeysModel defaultApplogModel;

    static {
        // Assigned before the deferred values are created, so it is already set when
        // ApplogConfigLoader passes it as the settings default.
        defaultApplogModel = new ApplogAllowKeysModel(false, null, null, null, 15, null);
        applogEnableLazy = LazyFactory2.createLazy(new ApplogEnableLoader());
        applogBaseKeysLazy = LazyFactory2.createLazy(new ApplogBaseKeysLoader());
        applogExtraKeysLazy = LazyFactory2.createLazy(new ApplogExtraKeysLoader());
        applogAuditMetaLazy = LazyFactory2.createLazy(new ApplogAuditMetaLoader());
        applogConfigLazy = LazyFactory2.createLazy(new ApplogConfigLoader());
    }
}
