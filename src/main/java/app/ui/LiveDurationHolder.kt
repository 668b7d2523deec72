/*
 * Shows how long the live session has run and decides whether an icon and its label beside the
 * duration are visible. At construction the pair is hidden outright when the experiment setting is
 * on or the mode is LIVE_STUDIO; otherwise a listener on the broadcast network status channel
 * toggles them as the status changes. bindData later re-checks the same conditions and rewrites
 * the duration text, so it can override what the listener last set.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import com.bytedance.android.livesdk.dataChannel.BroadcastNetworkStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterTemperNetDisplaySetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.ss.android.ugc.tiktok.lite.R

class LiveDurationHolder(view: View, host: LiveCenterHost) : LiveCenterViewHolder(view, host) {

    val imageView: ImageView? = view.findViewById<ImageView>(R.id.vdz)
    val iconLabel: ScalableTextView? = view.findViewById<ScalableTextView>(R.id.vdw)
    val durationText: ScalableTextView? = view.findViewById<ScalableTextView>(R.id.md1)
    /**
     * Starts at -1 so the first non-null status always differs and applies visibility; repeats of
     * the same status are then skipped.
     */
    var cachedState: Int = -1

    init {
        cachedState = -1
        val inExperiment = LiveCenterTemperNetDisplaySetting.inExperiment()

        if (inExperiment || dataChannel?.cd0(LiveModeChannel::class.java) == LiveMode.LIVE_STUDIO) {
            // 8 is View.GONE.
            imageView?.let { ViewExtensions.applyVisibility(8, it) }
            iconLabel?.let { ViewExtensions.setVisibility(it, 8) }
        } else {
            dataChannel?.ZF2(BroadcastNetworkStatusChannel::class.java, this, object : Function1<NetworkStatus?, Unit> {
                override fun invoke(state: NetworkStatus?) {
                    // Null updates are dropped, leaving both visibility and cachedState unchanged.
                    if (state == null) return

                    if (state.status != cachedState) {
                        cachedState = state.status

                        // The mode is read again on each update rather than reusing the
                        // constructor's check; statuses 5, 3 and 2 hide the pair, and any other
                        // shows it.
                        val shouldHide = dataChannel?.cd0(LiveModeChannel::class.java) == LiveMode.LIVE_STUDIO ||
                            state.status == 5 ||
                            state.status == 3 ||
                            state.status == 2

                        if (shouldHide) {
                            imageView?.let { ViewExtensions.applyVisibility(8, it) }
                            iconLabel?.let { ViewExtensions.setVisibility(it, 8) }
                        } else {
                            imageView?.let { UIUtils.setVisible(it) }
                            iconLabel?.let { UIUtils.setVisible(it) }
                        }
                    }
                }
            })
        }
    }

    override fun bindData(i: Int) {
        // In this case the text gets a "-" placeholder, both views are hidden and no duration is
        // computed.
        if (UIUtils.isAnchorWithFlag(dataChannel)) {
            durationText?.text = "${DisplayUtils.getStringResource(R.string.pyh)}: -"
            UIUtils.setGone(imageView)
            UIUtils.setGone(iconLabel)
            return
        }

        val inExperiment = LiveCenterTemperNetDisplaySetting.inExperiment()

        if (!inExperiment && dataChannel?.cd0(LiveModeChannel::class.java) != LiveMode.LIVE_STUDIO) {
            UIUtils.setVisible(imageView)
            UIUtils.setVisible(iconLabel)
        } else {
            UIUtils.setGone(imageView)
            UIUtils.setGone(iconLabel)
        }

        val duration = getLiveDurationSeconds()
        // For 3725 seconds, hours is 1 and minutes is (3725 - 3600) / 60 = 2; the leftover 5
        // seconds are dropped.
        val hours = duration / 3600L
        val minutes = (duration - (3600L * hours)) / 60L

        if (hours > 0L) {
            durationText?.text = "${DisplayUtils.getStringResource(R.string.pyh)}: ${DisplayUtils.getQuantityStringFormatted(R.plurals.n4, hours.toInt(), hours.toString(), minutes)}"
        } else {
            // Under an hour only minutes appear, substituted for {n}, so 59 seconds shows 0; a
            // null template clears the text.
            val template = DisplayUtils.getStringResource(R.string.oro)
            if (template != null) {
                val result = template.replace("{n}", minutes.toString(), ignoreCase = false)
                durationText?.text = result
            } else {
                durationText?.text = null
            }
        }
    }
}
