/*
 * Returns the feed view model for the host activity of the captured assem, or null when the assem
 * has no host activity. The assem is read again on each invoke.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageBusinessAssem;

import kotlin.jvm.functions.Function0;

public final class MainPageRecordProvider extends Lambda implements Function0 {
    public final MainPageBusinessAssem assem;

    public MainPageRecordProvider(MainPageBusinessAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        AssemActivity activity = FragmentUtils.getHostActivity(assem);
        if (activity == null) {
            return null;
        } else {
            return FeedViewModels.forActivity(activity);
        }
    }
}
