/*
 * Lazily supplies a DataCenter for a main page assem. It looks up the assem's host activity and,
 * when one is found, builds a DataCenter from that activity's ViewModelProvider and the assem. It
 * returns null when there is no host activity.
 */
package app.ui;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageBusinessAssem;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;

import kotlin.jvm.functions.Function0;

public final class MainPageDataCenterProvider extends Lambda implements Function0 {
    public final MainPageBusinessAssem assem;

    public MainPageDataCenterProvider(MainPageBusinessAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        AssemActivity activity = FragmentUtils.getHostActivity(assem);
        if (activity == null) {
            return null;
        } else {
            return DataCenter.create(ViewModelProviders.of(activity), assem);
        }
    }
}
