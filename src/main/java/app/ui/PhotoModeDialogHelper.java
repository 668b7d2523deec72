/*
 * Shows a non-cancelable loading dialog, then builds one URL per photo-mode image: the first
 * no-watermark display URL of each. It then launches a task on an IO-dispatcher scope and hands it
 * the dialog, context, post, page info and URL list. The dialog is shown before the launch, so the
 * task always receives an open dialog, and this method returns without waiting for the task.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PhotoModeDialogHelper {
    public static final PhotoModeDialogHelper INSTANCE = new PhotoModeDialogHelper();
    public static final LocalFileResolver fileResolver = new LocalFileResolver();

    public static void showPhotoModeDialog(Context context, Aweme aweme, String previousPage, String shootWay) {
        LoadingDialog3 common = new LoadingDialog3(context);
        common.setMessage(R.string.yil);
        // Back presses and touches outside cannot close the dialog, so it stays up until code
        // holding it dismisses it.
        common.setCancelable(false);
        common.setCanceledOnTouchOutside(false);
        DialogUtils2.show(common);
        PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
        // Stays null when the post has no photo-mode info or no image list; the task then gets
        // null, not an empty list.
        ArrayList arrayList = null;
        List<PhotoModeImageUrlModel> imageList = photoModeImageInfo != null ? photoModeImageInfo.getImageList() : null;
        if (imageList != null) {
            List<PhotoModeImageUrlModel> list = imageList;
            Iterator<PhotoModeImageUrlModel> iterator = list.iterator();
            ArrayList arrayList2 = new ArrayList(CollectionUtils2.capacityOf(list, 10));
            while (iterator.hasNext()) {
                UrlModel displayImageNoWatermark = iterator.next().getDisplayImageNoWatermark();
                List<String> urlList = displayImageNoWatermark != null ? displayImageNoWatermark.getUrlList() : null;
                Object str;
                // One entry per image keeps positions aligned with the image list. An image with
                // no display model, no URL list or no first URL adds an empty string.
                arrayList2.add(urlList == null || (str = ListUtils17.getOrNull(0, urlList)) == null ? "" : str);
            }
            arrayList = arrayList2;
        }
        // The task runs on the IO dispatcher, off the caller's thread.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.io), null, null, new PhotoModeDialogTask(common, context, aweme, previousPage, shootWay, arrayList, null), 3);
    }
}
