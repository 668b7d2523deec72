/*
 * Builds the event parameter set for the publish page from a publish edit model. It sets a fixed
 * enter_from value and adds content type, content source, shoot way, creation ID, server device
 * ID, current user ID and picture count.
 */
package app.ui;

import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

public final class PublishEventParamsBuilder {
    public static final PublishEventParamsBuilder INSTANCE = new PublishEventParamsBuilder();

    /**
     * Each call returns a new params object, so the shared INSTANCE holds no state between calls.
     */
    public static EventParams7 buildParams(VideoPublishEditModel model) {
        EventParams7 params = new EventParams7();
        params.putString("enter_from", "video_post_page");
        params.putString("content_type", PublishEditHelper3.getContentTypeStr(model));
        params.putString("content_source", PublishEditHelper3.getContentSourceType(model));
        params.putString("shoot_way", model.mShootWay);
        params.putString("creation_id", model.getCreationId());
        ServiceLocator30.getInstance().getApplicationService();
        params.putString("device_id", AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId());
        params.putString("user_id", ServiceLocator30.getInstance().getAccountService().getCurrentUserID());
        ImageAlbumData imageAlbumData = model.getImageAlbumData();
        List<SingleImageData> imageList;
        int size;
        // The picture count is the album image list size, for example 3 for three images. It is 0
        // when the album or its list is null.
        if (imageAlbumData != null && (imageList = imageAlbumData.getImageList()) != null) {
            size = imageList.size();
        } else {
            size = 0;
        }
        // putInt takes the value before the key, which is the reverse of putString.
        params.putInt(size, "pic_cnt");
        return params;
    }
}
