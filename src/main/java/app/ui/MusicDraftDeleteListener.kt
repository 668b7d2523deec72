/*
 * Keeps the music detail fragment in step with draft changes. On deletion it removes the draft's
 * aweme id from the model's three MusicAwemeList lists and records the id in awemeListState. It
 * then posts a task to the main thread, or sets pendingLoad while the fragment is paused. Updates
 * only set pendingLoad.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.music.model.MusicAwemeList
import com.ss.android.ugc.aweme.music.ui.MusicDetailAwemeListFragment
import com.ss.android.ugc.aweme.services.draft.IDraftListener
import kotlin.jvm.internal.AwS549S0100000_22

/**
 * Draft listener that handles deletion and update of draft items.
 */
class MusicDraftDeleteListener(
    val fragment: MusicDetailAwemeListFragment,
) : IDraftListener {
    override fun onDeleted(draft: AwemeDraft) {
        super.onDeleted(draft)
        val listModel = fragment.listPresenter.model
        if (listModel is MusicDetailListModel) {
            val awemeId = draft.awemeId
            if (awemeId != null) {
                val data = listModel.mData
                if (data is MusicAwemeList) {
                    if (data.items != null) {
                        // Each non-null list is copied, edited and assigned back rather than
                        // changed in place. Null lists stay null.
                        val items = ArrayList(data.items)
                        MusicDetailListModel.removeAwemeById(awemeId, items)
                        data.items = items
                    }
                    if (data.showAidItems != null) {
                        val sectionItems = ArrayList(data.showAidItems)
                        MusicDetailListModel.removeAwemeById(awemeId, sectionItems)
                        data.showAidItems = sectionItems
                    }
                    if (data.foldAidItems != null) {
                        val otherItems = ArrayList(data.foldAidItems)
                        MusicDetailListModel.removeAwemeById(awemeId, otherItems)
                        data.foldAidItems = otherItems
                    }
                }
            }
        }
        // This is set even when the model check or the id check failed above, so it can receive
        // null.
        fragment.awemeListState.draftAwemeId = draft.awemeId
        // While paused, no task is posted and pendingLoad stays true.
        if (fragment.isPaused) {
            fragment.pendingLoad = true
            return
        }
        // A RuntimeException thrown while building or dispatching the task is swallowed, and the
        // listener simply returns.
        try {
            fragment.pendingLoad = true
            fragment.pendingLoad = false
            val task = AwS549S0100000_22(fragment, 2796)
            ThreadDispatchHelper.runOnMainWithExecutor(
                TaskExecutor.executor,
                task,
            )
            return
        } catch (e: RuntimeException) {
            // ignored
        }
    }

    override fun onUpdated(params: IDraftListener.UpdateParams) {
        super.onUpdated(params)
        // An update leaves the lists untouched and only marks a load as pending.
        fragment.pendingLoad = true
    }
}
