/*
 * Handles the result of a live highlight quick post that arrives over the WebSocket channel. It
 * parses the payload, broadcasts the fragment's status on a data channel, and logs publish_finish
 * or publish_fail from the matching pending post's report params. When a replay list or highlight
 * page is on top, it shows a toast; on success this may be a points toast shown once per room,
 * recorded in persisted settings. The matching pending post is removed at the end, so it must be
 * in pendingPosts before its result arrives.
 */
package app.ui

import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.google.gson.s
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.LiveReplyQuickPostPayload
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.ReplayQuickPostChannel
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.PostConfigModel
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.LiveReplayListActivity
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList

object LiveQuickPostManager {
    /**
     * Posts awaiting a result, matched by fragmentId as a string; the copy-on-write list allows
     * find and removeIf while the list changes.
     */
    val pendingPosts = CopyOnWriteArrayList<PostConfigModel>()
    /**
     * Points count kept as a string, shown in the success toast and then cleared; it is passed
     * through parseIntOrZero for both quantity and format argument.
     */
    var pendingPoints = ""
    var currentRoomId = ""

    fun handleQuickPost(
        wsChannelMsg: WsChannelMsg,
        isSuccess: Boolean,
    ) {
        // A payload that fails to parse or yields null ends handling with no status post, event,
        // toast or removal.
        val postCallback = try {
            HumanBehaviorUtils.fromJson(String(wsChannelMsg.getPayload(), Charsets.UTF_8), LiveReplyQuickPostPayload::class.java) ?: return
        } catch (e: s) {
            return
        }
        // Stored on failure too; this room id scopes the shown-points settings key below.
        currentRoomId = "${postCallback.roomId}"
        val postStatus = if (isSuccess) PostStatus.POST_STATUS_SUCCESS else PostStatus.POST_STATUS_FAILED
        Logger26.info("LiveQuickPostManager", "handleQuickPost")
        DataChannelGlobal.post(ReplayQuickPostChannel::class.java, Pair(postCallback.fragmentId, postStatus))
        if (isSuccess) {
            // If no pending post matches the fragment id, no publish event is logged, but the
            // toast logic still runs.
            pendingPosts.find { it.fragmentId == "${postCallback.fragmentId}" }?.reportParams?.let {
                MobUtils.trackEventAll("publish_finish",
                    ParamsBuilder().apply {
                        putAll(it)
                    }.params
                )
            }
        } else {
            pendingPosts.find { it.fragmentId == "${postCallback.fragmentId}" }?.reportParams?.let {
                MobUtils.trackEventAll("publish_fail",
                    ParamsBuilder().apply {
                        putAll(it)
                        put("fail_reason", "ws_fail")
                    }.params
                )
            }
        }
        // Toasts appear only when the top activity is a CountryListPage that is also the replay
        // list or whose root fragment is the highlight page.
        ActivityStack2.getTop()?.activity?.findActivity()?.let { ctx ->
            if (ctx is CountryListPage && (ctx is LiveReplayListActivity || ctx.powerAttachRootFragment is LiveHighLightPageFragment)) {
                Logger26.info("LiveQuickPostManager", "showQuickPostToast isSuccess$isSuccess")
                if (isSuccess) {
                    MobUtils.trackEventAll("livesdk_anchor_highlight_quick_post_toast",
                        ParamsBuilder().apply {
                            put("status", "success")
                        }.params
                    )
                    if (pendingPoints.isNotEmpty() && currentRoomId.isNotEmpty()) {
                        // The points toast shows only when this room's marker is absent from its
                        // stored set, so each room gets it at most once.
                        if (!LiveReplySettings.keva.getStringSet(
                                LiveReplySettings.buildKey(currentRoomId, "live_replay_live_end_lj_points"), emptySet()
                            ).contains(LiveReplySettings.buildKey(currentRoomId, "live_replay_live_end"))
                        ) {
                            ToastBuilder6(ctx).apply {
                                setText(
                                    DisplayUtils3.getQuantityStringFormatted(R.plurals.uz,
                                        pendingPoints.parseIntOrZero(),
                                        pendingPoints.parseIntOrZero()
                                    )
                                )
                                show()
                            }
                            // Re-reads the stored set and copies it into a mutable set before
                            // adding the marker and writing it back.
                            val shownPoints = LiveReplySettings.keva.getStringSet(
                                LiveReplySettings.buildKey(currentRoomId, "live_replay_live_end_lj_points"), emptySet()
                            ).toMutableSet()
                            shownPoints.add(LiveReplySettings.buildKey(currentRoomId, "live_replay_live_end"))
                            LiveReplySettings.keva.storeStringSet(
                                LiveReplySettings.buildKey(currentRoomId, "live_replay_live_end_lj_points"), shownPoints
                            )
                            pendingPoints = ""
                            // Leaves the let block so the plain success toast is skipped; the
                            // removal below still runs.
                            return@let
                        }
                    }
                    ToastBuilder6(ctx).apply {
                        setTextRes(R.string.x1q)
                        show()
                    }
                } else {
                    ToastBuilder6(ctx).apply {
                        setTextRes(R.string.x1p)
                        show()
                    }
                }
            }
        }
        // Runs for every parsed payload, success or failure, whether or not a toast was shown.
        pendingPosts.removeIf { it.fragmentId == "${postCallback.fragmentId}" }
    }
}
