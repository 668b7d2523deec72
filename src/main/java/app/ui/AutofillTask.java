/*
 * Preload task named "autofill" that runs the shared AutofillPreloadRunnable, with its config
 * taken from AutofillTaskConfig.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.tiktok.commercialize.dispatcher.api.settings.TaskConfigModel;

public final class AutofillTask extends AbstractPreloadTask {

    public final AwemeRawAd rawAd;

    public AutofillTask(AwemeRawAd rawAd) {
        // Every instance shares one runnable, so the ad passed in does not change what runs.
        super(AutofillPreloadRunnable.instance);
        this.rawAd = rawAd;
    }

    @Override
    public TaskConfigModel getTaskConfig() {
        return (TaskConfigModel) AutofillTaskConfig.config.getValue();
    }

    @Override
    public String getTaskName() {
        return "autofill";
    }

    @Override
    public CommonAdData getRawAd() {
        return rawAd;
    }

    /**
     * Returns the constant "common", not the ad's creative id.
     */
    @Override
    public String getCreativeId() {
        return "common";
    }
}
