/*
 * Preload task named "loading_format" that runs a supplied runnable for an ad. Its config comes
 * from LoadingFormatTaskConfig and its creative id from the ad.
 */
package app.ui;

import Y.ARunnableS101S0100000_16;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.tiktok.commercialize.dispatcher.api.settings.TaskConfigModel;

public final class LoadingFormatTask extends AbstractPreloadTask {

    /**
     * The same runnable the base class runs.
     */
    public final Runnable action;
    public final AwemeRawAd rawAd;

    public LoadingFormatTask(AwemeRawAd rawAd, ARunnableS101S0100000_16 action) {
        super(action);
        this.action = action;
        this.rawAd = rawAd;
    }

    @Override
    public TaskConfigModel getTaskConfig() {
        return (TaskConfigModel) LoadingFormatTaskConfig.config.getValue();
    }

    @Override
    public String getTaskName() {
        return "loading_format";
    }

    @Override
    public CommonAdData getRawAd() {
        return rawAd;
    }

    @Override
    public String getCreativeId() {
        // rawAd must be non-null; a missing creative id yields "", and 42 yields "42".
        Long creativeId = rawAd.getCreativeId();
        String string = creativeId != null ? creativeId.toString() : null;
        return string != null ? string : "";
    }
}
