/*
 * A property reference to config, bound to the receiver object given at construction.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.aweme.repostfeed.viewmodel.RepostFeedDetailViewModel;

public final class RepostFeedDetailConfigProperty extends PropertyReference2 {
  public RepostFeedDetailConfigProperty(Object obj) {
    super(obj, RepostFeedDetailViewModel.class, "config",
        "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
  }

  @Override
  public final Object get() {
    // Reads config by casting the bound receiver to AssemListViewModel, so the receiver must be
    // one.
    return ((AssemListViewModel) this.receiver).getConfig();
  }
}
