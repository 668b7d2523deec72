/*
 * Logs a "share_video" analytics event when a photo-download share starts and succeeds.
 * onShareStart first resets two share-state values in ShareDownloadPrefs. Only on success does it
 * build an EventParams3 from the PhotoDownloadShareModel, the package extras, navigation context
 * and device connection data. That event then passes through several decorators before
 * EventLogger13 logs it. onShareResult and onShareFinish do nothing.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.FeedCommonService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.PhotoDownloadShareModel

class PhotoDownloadShareReporter : ShareChannelListener {

    override fun onShareStart(
        channel: ShareChannel3,
        success: Boolean,
        pkg: BaseSharePackage?,
        context: Context
    ) {
        // A null package, or a model of another type, gives a null model. On success the event is
        // still built, with empty or null values where the model's fields would be.
        val model = pkg?.shareModel as? PhotoDownloadShareModel

        val aweme = model?.aweme
        // This value is never null, so a missing enterFrom becomes an empty string, which the
        // music-name check below treats as not "from_music".
        val enterGroup = model?.enterFrom.orEmpty()
        val enterMethod = "download"

        // Reset the stored share state in Keva
        ShareDownloadPrefs.getKeva().storeInt(ShareDownloadPrefs.lastShareKey, 0)
        // The reset happens before the success check, so it runs for failed starts too.
        ShareDownloadPrefs.getKeva().storeInt(ShareDownloadPrefs.lastPlatformKey, -1)

        if (success) {
            val delegate = AvMobServiceDelegate.delegate
            val params = EventParams3()
            params.param("group_id", aweme?.aid.orEmpty())
            params.param("author_id", AwemeUtils3.authorId(aweme))
            params.param("enter_from", model?.enterFrom)
            params.param("enter_method", enterMethod)
            params.param("is_downloaded_share_window_photo_mode", "1")
            params.param("platform", channel.key())

            // The enum ordinal is logged, so reordering that enum changes the logged values.
            val platformFlag = ShareEligibilityHelper.resolveFlag(channel.key()).ordinal
            params.putValue(platformFlag, "platform_flag")

            // A null package, null extras or a missing key is logged as an empty string.
            val shareForm = pkg?.extras?.getString("share_form") ?: ""
            params.param("share_form", shareForm)

            val combinedFromGroup = FromGroupHelper.resolveFromGroup(
                PlaylistSearchHelper.forContext(context).getPreviousPage(),
                PlaylistSearchHelper.forContext(context).getFromGroupId()
            )
            params.addAll(combinedFromGroup)

            val isSubOnly = if (aweme?.isSubOnlyVideo() == true) 1 else 0
            params.putValue(isSubOnly, "is_sub_only_video")

            // Only these three share forms add share_url. Any other form, or none, leaves it out.
            when (pkg?.extras?.getString("share_form")) {
                "url_form", "url_photo_form" -> {
                    params.appendParam("share_url", pkg?.extras?.getString("share_url"))
                }
                "url_photos_form" -> {
                    params.appendParam("share_url", pkg?.extras?.getString("share_url"))
                }
            }

            // The music name is fetched for every entry except "from_music", including an empty
            // entry.
            if (enterGroup != "from_music") {
                val musicName = ServiceManager.get()
                    .getService(FeedCommonService::class.java)
                    .getMusicName(context, aweme)
                params.putValue(musicName, "music_name")
            }

            val connection = DeviceConnectionInfo.instance
            val connectedKey = connection?.getConnectedKey() ?: ""
            val connected = connection?.isConnected()
            // The connection's own key names this parameter. With no DeviceConnectionInfo
            // instance, the key is empty and the value is the string "null", because toString on a
            // null Boolean gives "null".
            params.param(connectedKey, connected.toString())
            val extraKey = connection?.getExtraKey() ?: ""
            val extraValue = connection?.getExtraValue() ?: ""
            params.param(extraKey, extraValue)

            val isCommentPost = if (aweme?.getIsCommentPostVideo() == true) 1 else 0
            params.putValue(isCommentPost, "is_comment_post_video")

            // A null package or null extras gives 0.
            val picCount = pkg?.extras?.getInt("downloaded_pic_cnt") ?: 0
            params.putValue(picCount, "downloaded_pic_cnt")
            AuthorParamsHelper.addAuthorInfo(params, aweme)

            // Each following step works on the output of the one before it. The session builds the
            // event, two helpers add aweme data, and the creation-params delegate returns the
            // object that receives the recommendation-reason params and is logged.
            val event = EventSession.instance.buildFrom(aweme, params)
            AwemeParamsAppender.appendParams(aweme, event)
            EventParamsDecorator.decorate(aweme, event)
            // The cast requires the delegate to return an EventParams3; any other type throws
            // ClassCastException here.
            val eventParams = delegate.appendCreationParams(event, aweme) as EventParams3
            eventParams.addAll(CommentServiceImpl.getInstance().getContentRecReasonParams(aweme, enterGroup))
            EventLogger13.trackEventAll("share_video", eventParams.params)
        }
    }

    override fun onShareResult(pkg: BaseSharePackage?, results: MutableList<ShareResult?>?) {
    }

    override fun onShareFinish() {
    }
}
