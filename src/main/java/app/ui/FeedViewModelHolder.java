/*
 * Static, process-wide slots for feed view models and a list controller; selectedIndex starts at
 * -1 and defaultHolder is always null.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.jedi.arch.JediViewModel;

public final class FeedViewModelHolder {
    public static BaseListModel feedViewModel;
    public static JediViewModel jediViewModel;
    public static AssemViewModel assemViewModel;
    public static final BaseListModel defaultHolder = null;
    public static int selectedIndex = -1;
    public static AwemeListController awemeListController;
}
