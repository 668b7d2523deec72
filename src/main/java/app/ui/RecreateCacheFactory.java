/*
 * Builds the LRU cache for RecreateCache, taking its capacity from the maxSize field of the
 * recreate experiment settings, which are read when the lazy value is first requested.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.experiment.DetailPageRecreateExperimentSettingModel;

import kotlin.jvm.functions.Function0;

public final class RecreateCacheFactory extends Lambda implements Function0 {

    public RecreateCacheFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DetailPageRecreateExperimentSettingModel recreateExperimentSetting = ((DetailPageRecreateExperimentSettingModel) DetailPageRecreateExperiment.settingsLazy.getValue());
        return new LruCache10(recreateExperimentSetting.maxSize);
    }
}
