/*
 * Returns the activity-scoped GlobalAcViewModel through ViewModelProviders, so callers that pass
 * the same host activity share one instance.
 */
package app.ui;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.feed.activity.GlobalAcViewModel;

public final class GlobalAcViewModelProvider {
    /**
     * 获取GlobalAcViewModel
     * @param hostActivity HostActivity对象
     * @return 返回 GlobalAcViewModel对象。
     */
    public static GlobalAcViewModel getGlobalAcViewModel(HostActivity hostActivity) {
      return ViewModelProviders.of(hostActivity).get(GlobalAcViewModel.class);
    }
}
