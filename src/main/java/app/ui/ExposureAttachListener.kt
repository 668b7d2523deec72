/*
 * Keeps the tracker's position map in step as RecyclerView rows attach and detach, and on attach
 * queues a delayed visibility check. On attach the view is tagged with the tracker's next counter
 * value and stored in positionItems under its adapter position. On detach the entry with the same
 * tag is dropped from positionItems and pendingItems.
 */
package app.ui

import android.view.View

class ExposureAttachListener(
    val tracker: SongExposureTracker
) : ChildAttachListener5 {

    override fun onChildViewAttachedToWindow(view: View) {
        val pos = tracker.recyclerView.layoutManager?.getPosition(view) ?: -1
        if (pos >= 0) {
            // The tag is the key detach uses to find this view's entry, because its position may
            // have changed by then.
            view.tag = tracker.eventCounter++
            var currentVp = ViewPosition(pos, view)

            var currentPos = pos
            // Push stored items whose views now sit at another position along to that position
            while (true) {
                // Example: a new view attaches at 3 while slot 3 holds a view now at 5. The new
                // view takes 3, the old view moves to 5, and the loop repeats for whatever was
                // stored at 5. It stops at an empty slot, a slot whose view is missing or has no
                // position, or a stored view that is still at its slot.
                val old = tracker.positionItems[currentPos]
                if (old != null && old.view != null) {
                    val oldPos = tracker.recyclerView.layoutManager?.getPosition(old.view!!)
                    if (oldPos != null && oldPos != -1) {
                        if (currentPos != oldPos) {
                            tracker.positionItems[currentPos] = currentVp
                            currentVp = old
                            currentPos = oldPos
                            continue
                        }
                        break
                    }
                }
                tracker.positionItems[currentPos] = currentVp
                break
            }
        }

        // Visible height over measured height as a percentage; 40 px visible of a 160 px row gives
        // 25.0, and zero measured height gives 0.0. The value is only logged here.
        val percent = run {
            val screen = android.graphics.Rect()
            val h = if (view.getGlobalVisibleRect(screen)) screen.height() else 0
            val visibleRect = android.graphics.Rect()
            if (view.getGlobalVisibleRect(visibleRect)) visibleRect.width()
            val totalH = view.measuredHeight
            if (totalH == 0) 0.0
            else (h.toDouble() / totalH) * 100
        }
        view.measuredWidth

        Logger20.log("livesdk_live_karaoke_song_show:percent", "$percent")
        Logger20.log("livesdk_live_karaoke_song_show:view_add0", "$view，${percent > 0}, ${tracker.hashCode()}")

        if (tracker.enabled) {
            // skipNext swallows exactly one attach: the flag is cleared and no check is queued for
            // that attach.
            if (tracker.skipNext) {
                tracker.skipNext = false
                return
            }
            val handler = MainHandlerProvider.get()
            Logger20.log("livesdk_live_karaoke_song_show:view_add", "$view, ${tracker.hashCode()}")
            // Dropping the queued check before queuing it again leaves one pending checkRunnable,
            // timed from the latest attach.
            handler.removeCallbacks(tracker.checkRunnable)
            ViewUtils2.scheduleDelayed(1200L, handler, tracker.checkRunnable)
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        Logger20.log("livesdk_live_karaoke_song_show:remove", "$view, ${tracker.hashCode()}")
        // Tags are boxed Longs compared with equals, so the match is by counter value.
        val entry = tracker.positionItems.entries.find { it.value.view!!.tag == view.tag }
        entry?.let {
            val pos = it.key
            if (pos >= 0) {
                tracker.positionItems.remove(pos)
                tracker.pendingItems.remove(pos)
            }
        }
    }
}
