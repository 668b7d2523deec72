/*
 * Opens the photo chooser from the on-this-day view-all page. It first logs the click and the
 * upload entrance, then either shows a toast when nothing may be selected or launches
 * MvChoosePhotoLauncher with a bundle of selection limits and the video context.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity;
import com.ss.android.ugc.tiktok.lite.R;

public final class OnThisDayNavigator {
    public static void openViewAll(Activity activity, ShortVideoContext shortVideoContext, Dimension dimension) {
        CreativeModel creativeModel = shortVideoContext.creativeModel;
        OnThisDayLogger.reportClick(creativeModel, "view_all_page_click_plus");
        OnThisDayLogger.reportUploadEntrance(shortVideoContext.creativeModel, "on_this_day_view_all_page");
        // A maxCount of zero or below blocks the launch, and the toast formats dimension.count
        // into a string resource.
        if (dimension.maxCount <= 0) {
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(activity);
            toastBuilder6.setText(activity.getString(R.string.dx_, new Object[]{String.valueOf(dimension.count)}));
            toastBuilder6.show();
            return;
        }
        // Read only for its side effect of loading the chooser activity class.
        String pageId = MvChoosePhotoActivity._pnsPageId;
        Bundle bundle = new Bundle();
        // The same minimum and maximum apply to both photos and videos.
        int i = dimension.minCount;
        int i2 = dimension.maxCount;
        bundle.putInt("key_photo_select_min_count", i);
        bundle.putInt("key_video_select_min_count", i);
        bundle.putInt("key_photo_select_max_count", i2);
        bundle.putInt("key_video_select_max_count", i2);
        // enterFrom is set on the caller's own context object before it goes into the bundle, so
        // the caller sees the change as well.
        shortVideoContext.enterFrom = "on_this_day_view_all_page";
        ViewUtils5.putParcelable(bundle, "key_short_video_context", shortVideoContext);
        bundle.putInt("key_default_landing_tab", LandingTab.ALL.getType());
        bundle.putInt("key_choose_scene", 47);
        MvChoosePhotoLauncher.launch(activity, bundle, 37, 12356);
    }
}
