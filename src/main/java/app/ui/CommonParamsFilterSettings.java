/*
 * Holds a disabled default filter model and a lazily created filter model, which
 * CommonParamsFilter reads on every call.
 */
package app.ui;

import com.bytedance.ies.ugc.statisticlogger.experiment.ApplogLogSettingCommonParamsFilterModel;

public final class CommonParamsFilterSettings {
    public static final ApplogLogSettingCommonParamsFilterModel defaultModel = new ApplogLogSettingCommonParamsFilterModel(false, null, 3, null);
    public static final DeferredValue2 modelLazy = LazyFactory2.create(SharedLambdas.get$arr$(108));
}
