/*
 * Ad card context assembled from a mask assem and video item params. The container view comes from
 * the assem's mask view, the data center and Aweme come from the item params, and the Fragment is
 * looked up from the assem. Nothing is cached, so each getter reads its source again.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.api.component.mask.AdMaskAssem;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class AdMaskItemParams implements AdCardContext {
    public final VideoItemParams itemParams;
    public final AdMaskAssem maskAssem;

    public AdMaskItemParams(AdMaskAssem adMaskAssem, VideoItemParams videoItemParams) {
        this.maskAssem = adMaskAssem;
        this.itemParams = videoItemParams;
    }

    @Override // app.ui.AdCardContext
    public final AdMaskAssem getAdMaskAssem() {
        return this.maskAssem;
    }

    @Override // app.ui.AdCardContext
    public final View getContainerView() {
        return this.maskAssem.getMaskView();
    }

    @Override // app.ui.AdCardContext
    public final DataCenter getDataCenter() {
        // Reads the dataCenter field directly, giving whatever the item params hold at call time.
        return this.itemParams.dataCenter;
    }

    @Override // app.ui.AdCardContext
    public final Aweme getAweme() {
        return this.itemParams.getAweme();
    }

    @Override // app.ui.AdCardContext
    public final Fragment getFragment() {
        // Resolved through FragmentUtils2 on every call rather than stored.
        return FragmentUtils2.findFragment(this.maskAssem);
    }
}
