/*
 * Loads the preview items on the IO dispatcher and submits them to the adapter; any exception in
 * this path is logged and not rethrown.
 */
package app.ui

import com.ss.android.ugc.aweme.coverpreview.activity.NewCoverPreviewActivity
import com.ss.android.ugc.aweme.feed.model.Aweme

class CoverPreviewLoadCoroutine(private val activity: NewCoverPreviewActivity, private val adapter: DelegateAdapter, private val awemeList: ValueBox<List<Aweme>>) {
    suspend fun invoke() {
        try {
            val items = CoroutineLauncher6.runWithContext(CoroutineDispatchers.io, CoverPreviewLoadJob(awemeList, activity)) as MutableList<Any>
            // Index 0 puts the profile-bitmap preview ahead of every loaded item.
            items.add(0, ThreeColumnPreviewItem(null, activity.previewProvider.previewProfileBitmap, false, false))
            adapter.submitList(items.toImmutableList())
        } catch (e: Exception) {
            e.log()
        }
    }
}
