/*
 * Handles chip removal and chip clicks for playbook tags. Removing a chip edits two copies of the
 * tag data, and only in a PGC view model; other view model types are ignored. The first copy is
 * the entityGroups map from first-level type to second-level ids. The second is the tag list in
 * the first matching aggregation of the loaded playbook. Clicking a chip asks for confirmation
 * before anything is removed.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.PGCPlaybookEditorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.showConfirmDialog
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS161S0101000_26

class PlaybookTagEditorCallback(val context: Context?, val viewModel: BasePlaybookEditorViewModel) :
    PlaybookChipListener {
    override fun onChipRemoved(firstLevelType: Int, secondLevelTagId: Int) {
        if (viewModel is PGCPlaybookEditorViewModel) {
            viewModel.apply {
                var entityGroups = playbookLiveData.entityGroups.value
                entityGroups?.let {
                    // A type with no entry gets a new empty list, and that list is then stored, so
                    // removing from an absent type leaves an empty entry behind.
                    val playbookEntities = it.get(firstLevelType) ?: ArrayList<Int>()
                    playbookEntities.remove(secondLevelTagId)
                    entityGroups?.put(firstLevelType, playbookEntities)
                    // Posts the same map instance back, so observers receive it asynchronously and
                    // the call also works off the main thread.
                    playbookLiveData.entityGroups.postValue(entityGroups)
                }
                // Does nothing when no playbook detail is loaded or it has no tag aggregations.
                playbookLiveData.playbookDetail.value?.playbook?.content?.tagAggregations?.let { tagAggregations ->
                    // first aggregation of the given first level tag type
                    var tagAggregation =
                        tagAggregations.firstOrNull { tagAggregation ->
                            tagAggregation.playbookFirstLevelTagType == firstLevelType
                        }
                    // Tag ids are Long, so the Int id is widened before the comparison. Only the
                    // first aggregation for the type is edited.
                    tagAggregation?.tags?.removeMatchingRaw { tag -> tag.id == secondLevelTagId.toLong() }
                }
            }
        }
    }

    /**
     * With a null context no dialog is shown. The confirm action is given the view model and the
     * first-level type.
     */
    override fun onChipClick(firstLevelType: Int) {
        context?.let {
            showConfirmDialog(it,
                "Confirm to remove",
                "If you remove this first level tag, all the related second level tags will be removed as well!",
                DisplayUtils3.getStringResource(R.string.per),
                AwS161S0101000_26(viewModel, firstLevelType, 11))
        }
    }
}
