/*
 * Builds a switch item for the live reply tips from two string resources. The stored lifecycle
 * owner, view model, log data and sheet are kept for callers, and buildTips does not use them.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveReplyTipsBuilder {
    public final Context context;
    public final LifecycleOwner owner;
    public ItemSwitchUnit sheet;
    public final LiveReplySettingViewModel viewModel;
    public final LogData3 logData;

    public LiveReplyTipsBuilder(Context context, LifecycleOwner lifecycleOwner, LiveReplySettingViewModel viewModel, LogData3 logData) {
        this.context = context;
        this.owner = lifecycleOwner;
        this.viewModel = viewModel;
        this.logData = logData;
    }

    public final ItemSwitchUnit buildTips() {
        String tipsTitle = context.getString(R.string.vtt);
        String tipsBody = context.getString(R.string.vts);
        // Only the title, as the second argument, and the body, as the eighth, come from
        // resources; everything else is passed as given. Each call builds a new item and leaves
        // the sheet field unchanged.
        return new ItemSwitchUnit(new AdAuthParams(false, tipsTitle, null, false, null, null, null, tipsBody, false, false, false, null, 130036));
    }
}
