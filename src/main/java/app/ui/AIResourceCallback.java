/*
 * Logs Gecko resource update outcomes for a fixed list of channels under the
 * "AIResourceServiceImpl" tag. Successes are logged at info level with the new version, and
 * download failures at error level with the throwable. Both messages include the channel list
 * given at construction.
 */
package app.ui;

import com.bytedance.geckox.model.UpdatePackage;

import java.util.List;

public final class AIResourceCallback extends GeckoUpdateListener3 {
    public final List<String> channels;

    public AIResourceCallback(List<String> channels) {
        this.channels = channels;
    }

    @Override
    public void onUpdateSuccess(long version, UpdatePackage updatePackage) {
        ConfigPairs.INSTANCE
                .info("AIResourceServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onUpdateSuccess: channels ").append(channels).append(", version ").append(version)));
    }

    @Override
    public void onDownloadFail(UpdatePackage updatePackage, Throwable error) {
        // The throwable is only appended to the message text; the third argument passed to error
        // is null.
        ConfigPairs.INSTANCE
                .error("AIResourceServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onDownloadFail: channels ").append(channels).append(", e ").append(error)), null);
    }
}
