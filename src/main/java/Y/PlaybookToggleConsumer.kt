/*
 * Handles the server response to a playbook favorite (mode 0) or unfavorite (mode 1) for the
 * playbook identified by anchorId and groupId. Both branches ignore invalid responses and
 * responses without a playbook. Otherwise they update the editor's detail and favorite state
 * first, then notify the detailCache entry keyed by joinIds(anchorId, groupId) on the link mic
 * thread. Unfavorite first checks matchesPlayId(anchorId) and, when it matches, calls
 * onDetailFetchSuccess instead of using the cache.
 */
package Y

import X.Consumer2
import X.ExtraBaseResponse
import X.PlaybookContentSet
import X.PlaybookManager
import X.ResponseChecker
import X.TraceLogger
import X.runOnLinkMicThread
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.joinIds
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFavoriteResponse
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookUnfavoriteResponse
import kotlin.jvm.internal.AwS11S0100200_26
import kotlin.jvm.internal.AwS132S1200000_26

// Consumer for the playbook favorite and unfavorite responses, chosen by dispatchMode.
open class PlaybookToggleConsumer(
    @JvmField var editor: PlaybookManager,
    @JvmField var anchorId: Long,
    @JvmField var groupId: Long,
    @JvmField val dispatchMode: Int
) : Consumer2 {
    final override fun accept(value: Any?) {
        when (dispatchMode) {
            0 -> {
                TraceLogger.begin("BasePlaybookModel@464b.favorite\$1")
                // This is a non-null cast, and the data is then cast to the favorite response
                // type, so a response of another shape throws.
                val it = value as ExtraBaseResponse
                if (ResponseChecker.isValid(it)) {
                    val playbook = (it.data as PlaybookFavoriteResponse.ResponseData).playbook
                    if (playbook != null) {
                        editor.onPlaybookDetailUpdated(playbook, PlaybookContentSet.FAVORITE)
                        editor.updatePlaybookFavorite(playbook)
                        val pair = joinIds(anchorId, groupId)
                        // With no cached entry for this pair, the notification is skipped, while
                        // the editor's own state above has already been updated.
                        val notifyPayload = editor.detailCache[pair]
                        if (notifyPayload != null) {
                            // The task carries the label "favorite", the playbook and the cached
                            // entry, and runs through runOnLinkMicThread rather than inline.
                            runOnLinkMicThread(AwS132S1200000_26("favorite", playbook, notifyPayload, 8))
                        }
                    }
                }
                TraceLogger.end("BasePlaybookModel@464b.favorite\$1")
            }
            1 -> {
                TraceLogger.begin("BasePlaybookModel@464b.unFavorite\$1")
                val it = value as ExtraBaseResponse
                if (ResponseChecker.isValid(it)) {
                    val playbook = (it.data as PlaybookUnfavoriteResponse.ResponseData).playbook
                    if (playbook != null) {
                        editor.onPlaybookDetailUpdated(playbook, PlaybookContentSet.UN_FAVORITE)
                        editor.updatePlaybookFavorite(playbook)
                        // Only unfavorite has this branch. When anchorId matches,
                        // onDetailFetchSuccess receives the playbook with "unFavorite" and true,
                        // and the cache is not consulted.
                        if (editor.matchesPlayId(anchorId)) {
                            editor.onDetailFetchSuccess(playbook, "unFavorite", true)
                        } else {
                            val pair = joinIds(anchorId, groupId)
                            val handler = editor.detailCache[pair]
                            if (handler != null) {
                                // Unlike favorite, only the favorite and usage totals are
                                // forwarded with the cached entry, not the playbook itself.
                                runOnLinkMicThread(AwS11S0100200_26(playbook.totalFavorites, playbook.totalUsage, handler, 1))
                            }
                        }
                    }
                }
                TraceLogger.end("BasePlaybookModel@464b.unFavorite\$1")
            }
            else -> {}
        }
    }
}
