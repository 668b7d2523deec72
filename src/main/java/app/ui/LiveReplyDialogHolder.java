/*
 * Groups the context, lifecycle owner, divider, live reply setting view model and log data passed
 * in at construction. text and sheet are public mutable fields that the constructor leaves null,
 * so any reader must handle null until something assigns them.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel;

public final class LiveReplyDialogHolder {
    public final Context context;
    public final LifecycleOwner owner;
    public final DividerUnit divider;
    public String text;
    public ItemSwitchUnit sheet;
    public final LiveReplySettingViewModel viewModel;
    public final LogData3 logData;

    public LiveReplyDialogHolder(
        Context context,
        LifecycleOwner lifecycleOwner,
        DividerUnit divider,
        LiveReplySettingViewModel viewModel,
        LogData3 logData
    ) {
        this.context = context;
        this.owner = lifecycleOwner;
        this.divider = divider;
        this.viewModel = viewModel;
        this.logData = logData;
    }
}
