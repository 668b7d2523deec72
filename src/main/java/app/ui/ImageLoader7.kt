/*
 * A global popup task that shows a one-time panel built from string resources and then reports
 * that it was shown. showPopup needs the request's host activity. It wires a cancel handler, one
 * primary action and a dismiss listener, all bound to this task. It shows the panel under the tag
 * "FirstTimePanel", calls onShown and sends a show event. createContent returns null, so all
 * content comes from showPopup. layoutImage sizes an image to a share of the screen height and
 * queues follow-up work on the image.
 */
package app.ui

import Y.ViewPostRunnable
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS364S0200000_5
import kotlin.jvm.internal.AwS439S0200000_11

@PopupTag("story_highlight_consumption_fresh_guide_pop")
class ImageLoader7(
    @JvmField val label: String,
    @JvmField val onShown: () -> Unit,
    @JvmField val onAction: () -> Unit
) : GlobalPopupTaskBase() {

    override val priority: Int = 415

    fun layoutImage(activity: HostActivity, image: ImageView) {
        val heightPx = screenHeightPx(activity)
        var imageHeight: Int
        val margin: Int = 32

        // Example: if the 32 margin converts to 100 px and 40 to 125 px, a 2000 px screen gives
        // (2000 - 100) * 0.64 = 1216, minus 125 = 1091 px. Screens no taller than the margin fall
        // back to a fixed 189.
        if (heightPx > DimensionUtils.toPx(DpConverter.toDp(margin))) {
            val ratio: Float = 0.64f
            val availPx: Int = heightPx - DimensionUtils.toPx(DpConverter.toDp(margin))
            var value: Int = availPx.toFloat().times(ratio).toInt()
            value -= DimensionUtils.toPx(DpConverter.toDp(40))
            imageHeight = value
        } else {
            imageHeight = DimensionUtils.toPx(DpConverter.toDp(189))
        }

        // Width -1 is MATCH_PARENT, so only the height is computed.
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(-1, imageHeight)
        ViewUtils.setLayoutParams(image, params)

        // The runnable is queued on the image's message queue rather than run inline, so it runs
        // after this call returns.
        HandlerHook.viewPost(image, ViewPostRunnable(image, this, activity, 33))
    }

    override fun createContent(): PopupRequest? = null

    override fun showPopup(dialog: PopupRequest): Any? {
        // Without a host activity nothing is shown and null is returned.
        val activity: HostActivity = dialog.hostActivity ?: return null

        val pbuilder = PanelBuilder()
        pbuilder.onCancel = AwS364S0200000_5(this, activity, 203)
        pbuilder.panelHeight = -1
        pbuilder.title = activity.getString(R.string.jnn)
        pbuilder.message = activity.getString(R.string.jnl)
        pbuilder.cancelable = true

        val actionName: String = activity.getString(R.string.jnm)
        val primary = AwS439S0200000_11(this, activity, 18)
        pbuilder.addAction(actionName, primary)

        val tuxPanel = pbuilder.build()
        val listener = DismissListener3(this, 25)
        val panel: TuxPanel = tuxPanel.panel
        panel.onDismissListener = listener
        panel.show(activity.supportFragmentManager, "FirstTimePanel")

        // onShown and the analytics event fire once show has been requested. The panel itself is
        // returned as the popup result.
        onShown()

        val eparams = EventParams7()
        eparams.putString("enter_from", "notification_page")
        eparams.putString("popup_type", "highlight_topcell_user_guide")
        EventTracker.trackEventAll("ttsocial_user_guide_popup_show", eparams.params)

        return panel
    }

    companion object {
        const val DEFAULT_FLAG_VALUE = 0
    }
}
