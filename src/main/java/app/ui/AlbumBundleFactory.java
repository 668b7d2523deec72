/*
 * Builds the argument bundle for opening the album picker from the video edit page. It copies
 * shoot way, content source, content type and creative info from the edit model, and sets choose
 * scene 54 with a one-photo limit. When the flag is set, it also adds an editor-pro record context
 * holding a creative model built by copyDefault, plus a flag that shows the AIGC photo entrance.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.EditorProRecordVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class AlbumBundleFactory {
  public static final AlbumBundleFactory INSTANCE = new AlbumBundleFactory();

  public static Bundle createBundle(VideoPublishEditModel videoPublishEditModel, boolean z) {
    Bundle bundle = new Bundle();
    BundleUtils.putString("shoot_way", videoPublishEditModel.mShootWay, bundle);
    BundleUtils.putString("content_source", PublishEditHelper.getContentSourceType(videoPublishEditModel), bundle);
    BundleUtils.putString("content_type", PublishEditHelper.getContentTypeStr(videoPublishEditModel), bundle);
    BundleUtils.putString("enter_from", "video_edit_page", bundle);
    CreationIdUtils.putCreativeInfo(bundle, videoPublishEditModel.getCreativeInfo());
    // Min and max counts of 1 allow exactly one photo.
    bundle.putInt("key_choose_scene", 54);
    bundle.putInt("key_photo_select_min_count", 1);
    bundle.putInt("key_photo_select_max_count", 1);
    bundle.putInt("key_support_flag", 1);
    // Only a true z adds the record context and the entrance flag; otherwise the picker gets just
    // the base keys above.
    if (z) {
      EditorProRecordVideoContext editorProRecordVideoContext = new EditorProRecordVideoContext(videoPublishEditModel.getCreativeInfo());
      CreativeModel creativeModel = videoPublishEditModel.creativeModel;
      editorProRecordVideoContext.creativeModel =
          CreativeModel.copyDefault(creativeModel, null, null, null, null, -1, -1, -1, 32767);
      // The context keeps the edit model's shoot way so the picker reports the same source.
      editorProRecordVideoContext.shootWay = videoPublishEditModel.mShootWay;
      BundleUtils.putParcelable(bundle, "key_album_tab_editor_record_info", editorProRecordVideoContext);
      bundle.putBoolean("key_show_editor_pro_aigc_photo_entrance", true);
    }
    return bundle;
  }
}
