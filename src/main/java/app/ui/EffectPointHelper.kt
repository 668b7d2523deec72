/*
 * Derives the download and selection state for the edit video model from effect points.
 * updateState uses the points it is given, or filters the controller's points by category when
 * given null, and then posts an EffectDownloadState3. An empty category gives state 0. Time
 * categories are never confirmable, while other categories are confirmable when they have points.
 * Overlapped is set when at least five points are active at once.
 */
package app.ui

import android.app.Activity
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.effect.EditEffectVideoModel
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class EffectPointHelper(
    host: BaseScene3,
    @JvmField val editModel: VideoPublishEditModel
) {

    @JvmField val host: Scene = host
    @JvmField val activity: Activity = host.requireActivity()
    @JvmField val editVideoModelHolder: LazyValue<EditEffectVideoModel> = LazyFactory2.create { EditEffectVideoModel.of(host) }
    /**
     * Declared last so that activity and editModel are already set when the listener receives
     * this.
     */
    @JvmField val listener: EffectActionListener2 = EffectActionListener2(this)

    fun getEditVideoModel(): EditEffectVideoModel = editVideoModelHolder.value

    public fun getPointsByCategory(category: String): List<EffectPointModel> {
        return getEditVideoModel().getEffectController().getEffectPoints().filter { it.getCategory() == category }
    }

    fun updateState(category: String, points: List<EffectPointModel>?) {
        val list = points ?: getPointsByCategory(category)
        val state = getEditVideoModel()
        val ds = state.downloadState.value
        val newState = if (category.isEmpty()) {
            EffectDownloadState3(0)
        } else {
            val trans = EffectTypes2.isTimeCategory(category)
            val confirmable = !trans && list.isNotEmpty()
            var overlapped = false
            // Fewer than five points can never overlap five deep, so the sweep is skipped.
            if (confirmable && list.size >= 5) {
                // Sweep the start (+1) and end (-1) points in order to find the highest number of overlapping effects
                val map = sortedMapOf<Int, ArrayList<Int>>()
                for (point in list) {
                    val startDeltas = map[point.uiStartPoint] ?: ArrayList()
                    val endDeltas = map[point.uiEndPoint] ?: ArrayList()
                    val start = point.uiStartPoint
                    startDeltas.add(1)
                    map[start] = startDeltas
                    val end = point.uiEndPoint
                    endDeltas.add(-1)
                    map[end] = endDeltas
                }
                var maxCount = 0
                var count = 0
                // Keys are visited in ascending order. For example, points [0,10], [2,8] and
                // [5,15] give +1 at 0, 2 and 5, then -1 at 8, 10 and 15, for a maximum of 3.
                for (entry in map.entries) {
                    for (delta in entry.value) {
                        count += delta
                        maxCount = RangeUtils.coerceAtLeast(count, maxCount)
                    }
                }
                if (maxCount >= 5) {
                    overlapped = true
                }
            }
            // The first argument is true for non-time categories and false for time categories.
            EffectDownloadState3(!trans, confirmable, overlapped)
        }
        ds.setValue(newState)
    }
}
