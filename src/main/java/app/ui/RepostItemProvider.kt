/*
 * Appends a repost entry to the share list. This is considered when the repost flag is off, or on
 * the long-press panel when that panel has a "repost" component. It is never considered on the
 * publish share panel. The entry is added only if upvoteVideo allows a repost and the share does
 * not come from certain friends feed scenes, the download path or a discover video, and each added
 * entry raises insertedCount by one.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import kotlin.math.max

object RepostItemProvider : SuggestionSection {

    /**
     * Created on first use and then shared by every call, since this section is a singleton.
     */
    val upvoteActions: UpvoteActions by lazy { UpvoteActions() }

    override fun addItems(contactContext: ContactContext, addedList: List<IMContact>, contacts: List<IMContact>, configSource: SharePanelConfigSource, isLongPressPanel: Boolean, sp: SharePackage) {
        if (!ShareConfigFlags.repostEnabled.value || (isLongPressPanel && LongPressComponentFinder.findActionComponent("repost") != null)) {
            val extras = sp.extras ?: return
            if (extras.getString("enter_from") != "publish_share_panel") {
                val enterFrom = sp.extras.getString("enter_from") ?: ""
                val aweme = ShareServiceHolder.INSTANCE.getAwemeFromPackage(sp)
                val createReport = extras.getBoolean("exposed_repost_button_can_show", true)
                val extras1 = sp.extras
                // The third argument is true only when panel_source (defaulting to "share_panel")
                // is a supported long-press source and the package passes the long-press check.
                val repost = upvoteActions.upvoteVideo(aweme, createReport, if (extras1 != null) {
                    val panelSource = extras1.getString("panel_source", "share_panel")
                    if (panelSource != null && LongPressConfigHelper.isSupportedSource(panelSource)) {
                        LongPressConfigHelper.isSupportedForPackage(sp, enterFrom)
                    } else false
                } else false)
                val trackScene = extras.getString("friends_v3_track_scene")
                // These three friends_v3 track scenes never get the repost entry.
                val isErrorDialog = trackScene == "friends_v3_feeds" || trackScene == "friends_v3_text_post_detail" || trackScene == "friends_v3_post_simple_detail"
                val isDownload = extras.getString("enter_method") == "download"
                val isVideoFromDiscover = extras.getBoolean("is_video_from_discover")
                if (repost && !isErrorDialog && !isDownload && !isVideoFromDiscover) {
                    (addedList as ArrayList<IMContact>).add(RepostShareItem())
                    contactContext.insertedCount = max(0, 1 + contactContext.insertedCount)
                }
            }
        }
    }
}
