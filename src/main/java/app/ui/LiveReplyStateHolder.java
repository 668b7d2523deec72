/*
 * Holds the context, lifecycle owner, host activity, live reply setting view model and log data,
 * all fixed at construction.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel;

public final class LiveReplyStateHolder {
    public final Context context;
    public final LifecycleOwner owner;
    public final HostActivity activity;
    /**
     * Mutable, and starts at 0 because the constructor does not set it; sheet likewise starts
     * null.
     */
    public long timestamp;
    public DisclosureCell2 sheet;
    public final LiveReplySettingViewModel viewModel;
    public final LogData3 logData;

    public LiveReplyStateHolder(
        Context context,
        LifecycleOwner lifecycleOwner,
        HostActivity hostActivity,
        LiveReplySettingViewModel viewModel,
        LogData3 logData
    ) {
        this.context = context;
        this.owner = lifecycleOwner;
        this.activity = hostActivity;
        this.viewModel = viewModel;
        this.logData = logData;
    }
}
