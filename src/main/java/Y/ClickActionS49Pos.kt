/*
 * Dispatches a click by `kind`, using `pos` captured when the listener was created. Kinds 0 and 1
 * pass `pos` to the story preview adapter's select or click callback, and only kind 0 throttles
 * fast clicks. Kind 2 reports a text-item selection and returns the item's text. Kind 3 cancels
 * the edit in progress on the on-this-day preview and opens the material selection scene.
 */
package Y

import X.AigcEventReporter
import X.ClickThrottle
import X.StoryPreviewAdapter
import X.TextListAdapter
import X.TrackerType
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.onthisday.OnThisDayService
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene

// S49: click-action lambdas carrying a position (4 variants).
class ClickActionS49Pos(
    private val owner: Any?,
    private val pos: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                if (ClickThrottle.isFastClick(v)) return
                (owner as StoryPreviewAdapter).onItemSelected.invoke(pos)
            }
            1 -> {
                (owner as StoryPreviewAdapter).onItemClick.invoke(pos)
            }
            2 -> {
                val adapter = owner as TextListAdapter
                // When labels are hidden, the click is ignored and no report is sent.
                if (!adapter.hideLabel) {
                    AigcEventReporter.reportClick(TrackerType.CLICK, adapter.reportType)
                    // A null item text is passed on as an empty string.
                    adapter.onSelect.invoke(ListProtector.get(adapter.items, pos).text ?: "")
                }
            }
            3 -> {
                val scene = owner as OnThisDayCardPreviewScene
                if (scene.mediaList.isEmpty()) return
                val pager = scene.viewPager ?: return
                // A pager index at or beyond the media count is moved back by one. For example,
                // `currentItem` 3 with 3 media gives 2.
                val currentPosition = if (pager.currentItem >= scene.mediaList.size) pager.currentItem - 1 else pager.currentItem
                scene.getSceneAt(currentPosition)?.logicComponent?.onEditCancelled()
                val service = ServiceManager.get().getService(OnThisDayService::class.java)
                val selectedMedia = ArrayList<ForwardMedia>()
                // The preselected list holds at most the current media item, and is empty when
                // there is none.
                scene.getCurrentMedia()?.let { selectedMedia.add(it) }
                service.startMaterialSelectScene(scene, scene.mediaList, selectedMedia, scene.forwardConfig, scene.editConfig, pos, enterFrom = scene.enterFrom)
            }
        }
    }
}
