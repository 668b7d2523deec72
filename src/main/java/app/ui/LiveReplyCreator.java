/*
 * Holder for a context, the live reply setting view model and log data. The sheet and the nullable
 * Boolean flag are public and mutable and start null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel;

public final class LiveReplyCreator {
    public final Context context;
    public ItemSwitchUnit sheet;
    public Boolean flag;
    public final LiveReplySettingViewModel viewModel;
    public final LogData3 logData;

    public LiveReplyCreator(Context context, LiveReplySettingViewModel viewModel, LogData3 logData) {
        this.context = context;
        this.viewModel = viewModel;
        this.logData = logData;
    }
}
