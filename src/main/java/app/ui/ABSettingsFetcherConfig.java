/*
 * Fixed fetcher configuration: empty platform info, group updates always disabled, no CDN fetcher
 * and no extra request string. Only a retry does any work, by queuing a fresh FetchABSettingsTask.
 */
package app.ui;

import com.tiktok.ef.absettings.api.IABSettingFetcherConfig;
import com.tiktok.ttf.absettings.task.FetchABSettingsTask;

import java.util.List;

public final class ABSettingsFetcherConfig implements IABSettingFetcherConfig {
    public final ABPlatformInfo platformInfo = new ABPlatformInfo("", 0L, "");

    @Override
    public ABPlatformInfo getPlatformInfo() {
        return this.platformInfo;
    }

    @Override
    public boolean isForceDisableGroupUpdate() {
        return true;
    }

    @Override
    public TypedTask createABCDNConfigFetcher(List<ABSettingEntry> entries, ABFetchCallback callback) {
        return null;
    }

    @Override
    public String getExtendFetchingRequestString() {
        return "";
    }

    @Override
    public void onRetryFetching() {
        // Reading INSTANCE triggers TaskScheduler's static initialisation. getClass() discards its
        // result and throws only if INSTANCE is null.
        TaskScheduler.INSTANCE.getClass();
        // Each retry builds a new queue holding one task and runs it at once.
        ABSettingsTaskQueue queue = new ABSettingsTaskQueue();
        queue.addTask(new FetchABSettingsTask());
        queue.execute();
    }
}
