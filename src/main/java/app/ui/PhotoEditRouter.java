/*
 * Builds the extras and Bundle for opening the album picker from photo edit, then starts it for a
 * result. The picker is set up in one of two modes: replacing a single photo, or adding photos to
 * the current image album up to its remaining capacity. Both modes then copy the same tracking and
 * model values into the bundle and open the page with a request code that differs by mode.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset;
import com.ss.android.ugc.aweme.creative.model.photomode.template.ImageEffectTemplateReuseData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PhotoEditRouter {
    public static final PhotoEditRouter INSTANCE = new PhotoEditRouter();

    /**
     * Each set bit in mask swaps the matching argument for its default. Bits 4, 8, 16 and 32 force
     * replacePhoto, extendedSupport, enableTemplateReuse and showPrivateAlbum to false, and bit 64
     * sets albumFromPage to the edit page key.
     */
    public static void launchPhotoEdit$default(PhotoEditRouter photoEditRouter, Activity activity, VideoPublishEditModel videoPublishEditModel, boolean replacePhoto, boolean extendedSupport, boolean enableTemplateReuse, boolean showPrivateAlbum, String albumFromPage, int mask) {
        boolean replace = (mask & 4) != 0 ? false : replacePhoto;
        boolean extended = (mask & 8) != 0 ? false : extendedSupport;
        boolean templateReuse = (mask & 16) != 0 ? false : enableTemplateReuse;
        boolean privateAlbum = (mask & 32) != 0 ? false : showPrivateAlbum;
        if ((mask & 64) != 0) {
            albumFromPage = PageKey2.VIDEO_EDIT_PAGE.getValue();
        }
        ChooseMediaExtras buildExtras = ShortVideoRouteHelper.buildExtras(videoPublishEditModel);
        buildExtras.albumFromPage = albumFromPage;
        Bundle bundle = new Bundle();
        // Replace mode allows exactly one photo; extendedSupport raises the support flag from 1 to
        // 9.
        if (replace) {
            buildExtras.albumFromScene = AlbumFromScene.REPLACE_PHOTO.getValue();
            bundle.putInt("key_choose_scene", 48);
            bundle.putInt("key_photo_select_min_count", 1);
            int supportFlag = 1;
            bundle.putInt("key_photo_select_max_count", 1);
            if (extended) {
                supportFlag = 9;
            }
            bundle.putInt("key_support_flag", supportFlag);
        } else {
            buildExtras.albumFromScene = AlbumFromScene.ADD_PHOTO.getValue();
            bundle.putInt("key_choose_scene", 39);
            bundle.putInt("key_photo_select_min_count", 1);
            ImageAlbumData imageAlbumData = videoPublishEditModel.getImageAlbumData();
            // Add mode needs the album data; if it is null, an IllegalArgumentException is thrown
            // before anything opens.
            if (imageAlbumData != null) {
                // how many more images the album can still take
                int size = 35 - imageAlbumData.getImageList().size();
                // For example, an album of 5 images gives 30. An album already holding 35 or more
                // gives 0 or a negative count, which is passed on as it is.
                bundle.putInt("key_photo_select_max_count", size);
                bundle.putInt("key_support_flag", extended ? 10 : 2);
                MvUtils.putString("key_mv_hint_text", MvUtils.resolveContext(activity).getResources().getString(R.string.et9, Integer.valueOf(size)), bundle);
                ImageEffectTemplateReuseData imageEffectTemplateData = videoPublishEditModel.creativeModel.imageEffectTemplateData;
                if (imageEffectTemplateData.isTemplateFromAnchor) {
                    PhotoTemplateAsset photoTemplateAsset = imageEffectTemplateData.templateAsset;
                    // For anchor templates that generate new images, the effect count is half the
                    // remaining count, then capped at 3. With 30 left this gives 15, then 3; with
                    // 5 left and generation on, it gives 2.
                    int value = photoTemplateAsset != null && photoTemplateAsset.getGenerateNewImage() ? size / 2 : size;
                    if (value > 3) {
                        value = 3;
                    }
                    bundle.putInt("key_photo_use_effect_max_count", value);
                }
            } else {
                String message = "Required value was null.".toString();
                throw new IllegalArgumentException(message);
            }
        }
        MvUtils.putString("shoot_way", videoPublishEditModel.mShootWay, bundle);
        MvUtils.putString("content_source", PublishEditHelper3.getContentSourceType(videoPublishEditModel), bundle);
        MvUtils.putString("content_type", PublishEditHelper3.getContentTypeStr(videoPublishEditModel), bundle);
        MvUtils.putString("enter_from", "video_edit_page", bundle);
        bundle.putBoolean("show_private_album", privateAlbum);
        CreationIdUtils.putCreativeInfo(bundle, videoPublishEditModel.getCreativeInfo());
        bundle.putBoolean("key_enable_image_effect_template_reuse", templateReuse);
        bundle.putBoolean("key_if_photo_prop", videoPublishEditModel.creativeModel.imageEffectTemplateData.isTemplateFromAnchor);
        MvUtils.putString("album_from_page", albumFromPage, bundle);
        MvUtils.putString("shoot_enter_from", PublishEditHelper3.getEnterFromForMob(videoPublishEditModel, false), bundle);
        MvUtils.putString("shoot_enter_method", videoPublishEditModel.getShootEnterMethod(), bundle);
        MvUtils.putParcelable(bundle, "key_video_publish_edit_model", videoPublishEditModel);
        // The request code differs by mode (10007 for replace, 10005 for add) and is passed as
        // both code arguments to openForResult.
        int requestCode = replace ? 10007 : 10005;
        // prepareExtras runs after albumFromPage and albumFromScene are set, so it works on the
        // final extras.
        ShortVideoRouteHelper.prepareExtras(buildExtras);
        SchemeRouter4.get().openForResult(activity, bundle, requestCode, requestCode);
    }
}
