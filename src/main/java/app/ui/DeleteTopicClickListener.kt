/*
 * Asks for confirmation before unpinning a topic and logs the unpin. The item-click and dismiss
 * handlers share one BooleanHolder and the topic; the dialog is shown, then a log task is queued
 * to run once the tracker is idle.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicResponse
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS383S0200000_24

class DeleteTopicClickListener(
    val action: ActionButton,
    val topicResponse: ExploreCustomTopicResponse,
    val position: Int,
    val adapter: TopicListAdapter,
    val viewHolder: TopicItemViewHolder,
) : DebouncedClickListener9(300L) {
    override fun onDebouncedClick(
        view: View?,
    ) {
        // A null view does nothing: no dialog and no log task.
        if (view != null) {
            val booleanHolder = BooleanHolder()
            val textSheetBuilder = TextSheetBuilder(action.context)
            textSheetBuilder.setTitle2(action.context.getString(R.string.fpy))
            textSheetBuilder.setMessage(action.context.getString(R.string.fpx))
            textSheetBuilder.setOnDialogItemClick(TopicDeleteDialogLambda(action, viewHolder, adapter, booleanHolder, topicResponse, position))
            textSheetBuilder.setOnDismiss(AwS383S0200000_24(booleanHolder, topicResponse, 84))
            TextSheetDialog(textSheetBuilder).show()
            // The last argument counts topics whose topicId is not 0, as text; ids 0, 12 and 34
            // give "2".
            ExploreTracker.runAfterIdle(TopicUnpinLogTask(position, topicResponse.topicName, topicResponse.topicId, adapter.topics.filter { it.topicId != 0L }.size.toString()))
        }
    }
}
