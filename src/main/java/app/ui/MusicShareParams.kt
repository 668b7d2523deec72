/*
 * Supplies the share text, id, URL and an extras bundle for a music share, all read from the
 * MusicShareModel. Every string getter falls back to "" when the music, its share info or the
 * value is null, so none of them returns null. The share type is always "music".
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import com.ss.android.ugc.aweme.music.presenter.MusicShareModel
import com.ss.android.ugc.aweme.share.base.model.ShareModel
import com.ss.android.ugc.tiktok.lite.R

class MusicShareParams(val model: MusicShareModel, val activity: Activity?) : ShareInfoBase() {
    override fun getShareDesc(): String {
        val m = model.music ?: return ""
        val shareInfo = m.shareInfo ?: return ""
        return shareInfo.getShareDesc() ?: ""
    }

    override fun getShareId(): String {
        val m = model.music ?: return ""
        return m.getMid() ?: ""
    }

    override fun getShareType(): String {
        return "music"
    }

    override fun getShareModel(): ShareModel {
        return model
    }

    override fun getBundle(): Bundle {
        val bundle = Bundle()
        // A null activity passes a null app name; missing music fields pass null, or 0 for
        // user_count.
        CommonUtils.putString("app_name", activity?.getString(R.string.dbt), bundle)
        CommonUtils.putString("thumb_url", AvatarBinder.getImageUrl(model.music?.coverThumb), bundle)
        CommonUtils.putUrlModel(bundle, "video_cover", model.music?.coverMedium)
        CommonUtils.putString("music_id", model.music?.mid, bundle)
        CommonUtils.putString("process_id", model.processId, bundle)
        CommonUtils.putString("music_name", model.music?.musicName, bundle)
        bundle.putInt("user_count", model.music?.userCount ?: 0)
        CommonUtils.putUrlModel(bundle, "cover_thumb", model.music?.coverThumb)
        CommonUtils.putString(
            "enter_from",
            if (model.previousPage != "sound_history") "single_song" else "sound_history",
            bundle
        )
        CommonUtils.putString("enter_method", "button", bundle)
        BundleListUtils.putList(bundle, "aweme_cover_list", model.awemeList)
        CommonUtils.putString("previous_page", model.previousPage, bundle)
        bundle.putInt("artist_label", model.artistLabel)
        bundle.putInt("behind_song_video_type", model.behindTheSongVideoType)
        CommonUtils.putString("page_name", model.pageName, bundle)
        return bundle
    }

    override fun getShareTitle(): String {
        val m = model.music ?: return ""
        val shareInfo = m.shareInfo ?: return ""
        return shareInfo.getShareTitle() ?: ""
    }

    override fun getShareUrl(): String {
        val shareUrl = model.music?.shareInfo?.shareUrl
        // The raw URL is decorated and then normalized; a null result becomes "".
        return ShareUrlUtils.normalize(ShareUrlUtils.decorate(shareUrl)) ?: ""
    }
}
