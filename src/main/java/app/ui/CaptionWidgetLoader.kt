/*
 * Sets up live-room captions as a load task. When the room's caption info is open, the owner's
 * secret value is 0 and the screen is wider than 360 pixels, it loads a caption widget and a
 * caption toggle widget into two containers. It also forwards caption state events to
 * onCaptionToggled. Otherwise it marks the caption info as closed. In both paths the callback
 * receives the inverse of the open state, so true means captions are off.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.dataChannel.CaptionStateEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.ss.android.ugc.tiktok.lite.R

internal class CaptionWidgetLoader(
    private val widgetManager: RecyclableWidgetManager,
    private val room: Room,
    private val dataChannel: DataChannel,
    private val fragment: Fragment,
    private val onCaptionToggled: (Boolean) -> Unit
) : AbstractLoadTask<Any?>() {
    override fun run(): Any? {
        val captionInfo = room.captionInfo
        if (captionInfo != null && captionInfo.open) {
            val owner = room.owner
            if (owner.secret == 0) {
                val context = fragment.context
                // A missing context does not block loading; only a known width of 360 pixels or
                // less does.
                if (context == null || fragment.resources.displayMetrics.widthPixels > 360) {
                    widgetManager.load(
                        R.id.d2w,
                        ServiceLocator26.getService(IPublicScreenService::class.java)
                            .createCaptionWidget(room.captionInfo)
                    )
                    widgetManager.load(
                        R.id.d1m,
                        ServiceLocator26.getService(IPublicScreenService::class.java)
                            .createCaptionToggleWidget()
                    )
                    // Later caption state events are passed on inverted, matching the initial call
                    // below.
                    dataChannel.observe(
                        fragment,
                        CaptionStateEvent::class.java
                    ) { isOpen -> onCaptionToggled(!isOpen) }
                    // Reports the stored caption switch right away, inverted, so the callback has
                    // a state before any event arrives.
                    onCaptionToggled(!SettingsHolder9.CAPTION_SWITCH.getValue())
                    return null
                }
            }
        }
        // Reached whenever any condition above fails; clearing the open flag makes the room's
        // caption info read as closed from then on.
        val captionInfo2 = room.captionInfo
        if (captionInfo2 != null) {
            captionInfo2.open = false
        }
        onCaptionToggled(true)
        return null
    }
}
