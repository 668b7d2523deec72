/*
 * Dispatches a view-shown notification, with the view and a cell key, to one of two handlers
 * picked by kind, reading cell as whatever that handler needs; any other kind does nothing. Kind 0
 * binds an item cell's cover at most once per key, and kind 1 passes the view and key straight to
 * a stored two-argument function.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.tako.botpage.components.video.videolist.TakoVideoItemCell

import kotlin.jvm.functions.Function2

/**
 * Callback whose behaviour is chosen by [kind]: 0 binds a video cover once per key
 * ([cell] is the item cell), 1 forwards to a function ([cell] is the function).
 */
class ExposureCallback(
    var cell: Any?,
    val kind: Int,
) : ClickListener12 {

    override fun onViewShown(view: View?, cellKey: String) {
        when (kind) {
            0 -> bindCoverOnce(this, view, cellKey)
            1 -> invokeCallback(this, view, cellKey)
        }
    }

    companion object {
        fun bindCoverOnce(callback: ExposureCallback, position: View?, cellKey: String) {
            val cell = callback.cell as TakoVideoItemCell
            // The key is recorded only while the switch is on. It is recorded before the item is
            // checked, so a key is used up on its first enabled call even when no cover ends up
            // bound.
            val alreadyBound = cell.shownKeys.contains(cellKey)
            if (ExposureSwitch.isEnabled() && !alreadyBound) {
                cell.shownKeys.add(cellKey)
                val item = cell.currentItem
                if (item != null && item.aweme.awemeId.isNotEmpty()) {
                    val sb = StringBuilderPool.acquire().append("cover_")
                    // Builds cover_<uuid>_<awemeId>_<index>. For example, uuid u1, id 123 and
                    // index 4 give cover_u1_123_4, and the cover binds only when the incoming key
                    // equals it.
                    val key = StringBuilderPool.release(
                        sb.append(cell.cardAbility?.message?.uuid).append('_').append(item.aweme.awemeId).append('_').append(item.index)
                    )
                    if (key == cellKey) {
                        cell.bindCoverImage(item)
                    }
                }
            }
        }

        fun invokeCallback(callback: ExposureCallback, position: View?, cellKey: String) {
            @Suppress("UNCHECKED_CAST")
            val callbackFunction = callback.cell as Function2<View?, String, Unit>
            callbackFunction.invoke(position, cellKey)
        }
    }
}
