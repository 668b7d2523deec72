/*
 * Plain holder for the context, lifecycle owner, live reply setting view model and log data. It
 * also has a mutable sheet and flag, which start null.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel;

public final class LiveReplyBinder {
    public final Context context;
    public final LifecycleOwner owner;
    public ItemSwitchUnit sheet;
    /**
     * A boxed Boolean, so null is a third value meaning not yet set, apart from true and false.
     */
    public Boolean flag;
    public final LiveReplySettingViewModel viewModel;
    public final LogData3 logData;

    public LiveReplyBinder(Context context, LifecycleOwner lifecycleOwner, LiveReplySettingViewModel viewModel, LogData3 logData) {
        this.context = context;
        this.owner = lifecycleOwner;
        this.viewModel = viewModel;
        this.logData = logData;
    }
}
