/*
 * Handles a tap on the quick external share button. It looks up the share view model stored under
 * "quick_share_vm" in the host's extra info and records the video's aid in clickedAids, so the
 * display check no longer offers the button for that video. Outside the friends tab it resets the
 * stored not-clicked streak, and it then reports a button-click event. Every path returns
 * CoroutineResult(null), and a missing view model, params, aweme or aid ends the call before any
 * state changes.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.assem.share.quickexternalshare.QuickExternalShareVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid

class QuickExternalShareClickAction(val host: FcpStandardTemplateContextWrapper?) :
    ThreeArgCallback<VideoItemParams?, String?, View?, CoroutineResult>, CallbackMarker {
    override fun invoke(p1: VideoItemParams?, p2: String?, p3: View?): CoroutineResult {
        val innerVM = host?.extraInfo?.get("quick_share_vm")
        if (innerVM !is QuickExternalShareVM) return CoroutineResult(null)
        if (p1 == null) return CoroutineResult(null)
        val aweme = p1.aweme ?: return CoroutineResult(null)
        val aid = aweme.aid ?: return CoroutineResult(null)
        // The aid is recorded before the null checks on the view model's item and data center, so
        // a later display check for this aid fails with "share_advance" even when no click event
        // gets reported.
        clickedAids.add(aid)
        clearAid(p1.aweme.aid, p1.mEventType)

        val channel = innerVM.shareChannel
        StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("click channel:").append(channel?.key()))

        val enterFrom = p1.mEventType ?: ""
        val reportResult = resultMap[aweme.aid]

        val v = innerVM.item
        if (v != null) {
            val ev = v.dataCenter
            if (ev != null) {
                ev.postEvent(null, "video_quick_external_button_click")

                val isFriendsTab = HomepageTabUtils.isFriendsTab(enterFrom)
                // Zeroing the counter and setting the start day back to -1 ends any running hide
                // window that the exit-strategy step of the display check measures.
                if (!isFriendsTab) {
                    QuickShareLimits.keva.storeInt(QuickShareLimits.showNotClickTimesKey, 0)
                    QuickShareLimits.keva.storeInt(QuickShareLimits.startDateDayKey, -1)
                }

                val cacheAid = aweme.aid ?: ""
                // When the button was shown again, the trigger source comes from the value the
                // display check cached under "has_showed_trigger_source". Otherwise it comes from
                // the live view model state.
                val reShowed = getParam(cacheAid, "has_re_showed_cache_key") == "1"
                val triggerSource = if (reShowed) {
                    getParam(innerVM.item?.aweme?.aid ?: "", "has_showed_trigger_source")
                } else {
                    (innerVM.state as ExternalShareState).triggerSource
                }

                QuickShareEventReporter.reportButtonEvent(
                    reShowed = if (reShowed) 1 else 0,
                    groupId = aweme.aid ?: "",
                    authorId = aweme.getAuthorUid(),
                    triggerSource = triggerSource,
                    enterFrom = enterFrom,
                    channel = channel?.key() ?: "",
                    reportSource = reportResult?.reportSource ?: "",
                    clickInvalid = false,
                )
            }
        }

        return CoroutineResult(null)
    }
}
