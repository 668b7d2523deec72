/*
 * Exposes beauty panel data to presenters: live-data holders of BeautyComposerInfo lists, the
 * composer source and current category, a load call with a callback, a refresh, and flags for
 * composer-filter use, disabled beauty and loading.
 */
package app.ui;

import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo;
import com.ss.android.ugc.aweme.dependence.beauty.utils.SafeMutableLiveData;
import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory;

import java.util.List;

public interface BeautyView {
    SafeMutableLiveData<List<BeautyComposerInfo>> getBeautyInfoLiveData();
    void loadBeautyData(boolean value, BeautyCallback callback);
    BeautyComposerSource getBeautyDataProvider();
    BeautyCategory getCategory();
    void refreshBeauty();
    boolean isComposerFilterUsed();
    boolean isBeautyDisabled();
    boolean isBeautyLoading();
    SafeMutableLiveData<List<BeautyComposerInfo>> getBeautyInfoData();
}
