/*
 * Preload task named "preloading" that runs a PreloadingRunnable for an ad, with its config taken
 * from PreloadingTaskConfig.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.tiktok.commercialize.dispatcher.api.settings.TaskConfigModel;

public final class PreloadingTask extends AbstractPreloadTask {

    /**
     * Holds the same runnable the base class runs.
     */
    public final Runnable action3;
    public final AwemeRawAd rawAd;

    public PreloadingTask(AwemeRawAd rawAd, PreloadingRunnable action3) {
        super(action3);
        this.action3 = action3;
        this.rawAd = rawAd;
    }

    @Override
    public TaskConfigModel getTaskConfig() {
        return (TaskConfigModel) PreloadingTaskConfig.config.getValue();
    }

    @Override
    public String getTaskName() {
        return "preloading";
    }

    @Override
    public CommonAdData getRawAd() {
        return rawAd;
    }

    @Override
    public String getCreativeId() {
        // rawAd must be non-null; an ad without a creative id gives "", and 7 gives "7".
        Long creativeId = rawAd.getCreativeId();
        String string = creativeId != null ? creativeId.toString() : null;
        return string != null ? string : "";
    }
}
