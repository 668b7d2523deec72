/*
 * Routes one pre-draw callback to a handler chosen by kind, each casting target to its own type.
 * Each handler removes this listener from the view tree observer and unregisters it through
 * ListenerUtils, then returns true so drawing proceeds.
 */
package app.ui

import android.view.ViewTreeObserver
import com.ss.android.ugc.tools.chat.room.scene.AiChatRoomRootScene
import kotlin.jvm.internal.AwS554S0100000_27
import unnamed.RepostFeedEntranceCell

/**
 * ViewTreeObserver.OnPreDrawListener 的分发代理。
 * 封装 onPreDraw，持有触发 onPreDraw 后需要调用方法的对象。
 *
 * @see RepostFeedEntranceCell
 * @see AiChatRoomRootScene
 * @see JourneyLayoutHolder
 */
class PreDrawListenerDispatcher(
    @JvmField
    var target: Any?,
    @JvmField
    val kind: Int
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Any kind other than 0, 1 or 2 returns false, which cancels the current draw pass and
        // leaves the listener attached.
        return when (kind) {
            0 -> onPreDrawRepostEntrance()
            1 -> onPreDrawAiChatRoom()
            2 -> onPreDrawJourney()
            else -> false
        }
    }

    private fun onPreDrawRepostEntrance(): Boolean {
        val cell = target as RepostFeedEntranceCell
        cell.itemView.viewTreeObserver?.let { observer ->
            observer.removeOnPreDrawListener(this)
            ListenerUtils.unregisterObserver(observer, this, ViewTreeObserver.OnPreDrawListener::class.java)
        }
        // Refresh runs even when the observer is null and no removal happened.
        cell.entranceVM.refresh()
        return true
    }

    private fun onPreDrawAiChatRoom(): Boolean {
        val scene = target as AiChatRoomRootScene
        // Starts a fade from fully transparent to fully opaque before detaching.
        scene.animateAlpha(0.0f, 1.0f, AwS554S0100000_27(scene, 1068))
        scene.mView.viewTreeObserver.removeOnPreDrawListener(this)
        ListenerUtils.unregisterObserver(scene.mView.viewTreeObserver, this, ViewTreeObserver.OnPreDrawListener::class.java)
        return true
    }

    private fun onPreDrawJourney(): Boolean {
        val holder = target as JourneyLayoutHolder
        // The journey handler only detaches; a null view or observer leaves nothing to remove.
        holder.mView?.viewTreeObserver?.let { observer ->
            observer.removeOnPreDrawListener(this)
            ListenerUtils.unregisterObserver(observer, this, ViewTreeObserver.OnPreDrawListener::class.java)
        }
        return true
    }
}
