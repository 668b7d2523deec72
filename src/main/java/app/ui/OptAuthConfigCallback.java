/*
 * Callback for the opt helper's background auth fetch. An UploadAuthKeyConfig result is cached as
 * its frame upload config paired with an empty string. The fetch time is recorded, and then the
 * helper is asked to schedule generate tasks. Other results and failures are only logged, leaving
 * the earlier cache untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.publish.model.UploadAuthKeyConfig;
import com.ss.android.ugc.aweme.publish.model.VideoCreation;

import kotlin.Pair;

public final class OptAuthConfigCallback implements ResultCallback89 {
    @Override
    public final void onSuccess(Object o) {
        VideoCreation obj = (VideoCreation) o;
        if (obj instanceof UploadAuthKeyConfig authKeyConfig) {
            AiMusicConfigOptHelper.authConfigPair = new Pair<>(authKeyConfig.frameUploadConfig, "");
            AiMusicConfigOptHelper.lastFetchTime = System.currentTimeMillis();
            AiMusicConfigOptHelper.scheduleGenerateTasksIfNeeded();
            Logger6.info("AIMusicConfigOptHelper", "initAuthConfigASync success");
        } else {
            Logger6.info("AIMusicConfigOptHelper", "initAuthConfigASync fail");
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        Logger6.info("AIMusicConfigOptHelper", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("initAuthConfigASync onFailure :").append(e.getMessage())));
    }
}
