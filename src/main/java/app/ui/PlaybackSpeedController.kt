package app.ui

import Y.ACListenerS133S0200000_34
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS215S0000000_34
import kotlin.jvm.internal.AwS461S0200000_34

/**
 * Binds the playback speed label of a bottom panel and shows the current speed on it.
 */
class PlaybackSpeedController(val host: BottomPanelHolder) {

    val speedView: TuxTextView? = host.rootView?.findViewById(R.id.v7k)

    val speedOptions: Lazy<List<Float>> = LazyFactory2.create(AFwS215S0000000_34.`get$arr$`(330))

    var selectedSpeedIndex = 1

    val speedChangeListener = AwS461S0200000_34(host, this, 10)

    init {
        speedView?.let { view ->
            ViewUtils5.setClickListener(
                view,
                ACListenerS133S0200000_34(host, this, 26)
            )
        }
        ViewBinder9.bind(speedView, ComponentRegistry10.speedButton.value)
        speedView?.LJJJJ(18f)
        (PlaybackSpeedManager.speedListeners as ArrayList<Any>).add(speedChangeListener)
    }

    fun getSpeedOptions(): List<Float> = speedOptions.value

    fun updateSpeedText() {
        if (!PlaybackSpeedManager.isSpeedEligible(host.currentAweme)) {
            host.logger.logInfo("cannot speed aid: " + host.currentAweme?.aid)
            speedView?.setEnabled(false)
            speedView?.setTextColorRes(R.attr.yu)
        } else {
            speedView?.setEnabled(true)
            speedView?.setTextColorRes(R.attr.yv)
        }
        val currentSpeed = PlaybackSpeedManager.getSpeed(host.currentAweme)
        getSpeedOptions().forEachIndexed { index, speed ->
            if (currentSpeed >= speed) {
                selectedSpeedIndex = index
            }
        }
        // In right-to-left layouts the multiplication sign leads the number
        speedView?.setText(
            if (currentSpeed == 3.0f) {
                if (host.rootView?.context?.let { RtlUtils4.isRtl(it) } == true) "×3" else "3×"
            } else if (currentSpeed == 2.0f) {
                if (host.rootView?.context?.let { RtlUtils4.isRtl(it) } == true) "×2" else "2×"
            } else if (currentSpeed == 1.0f) {
                if (host.rootView?.context?.let { RtlUtils4.isRtl(it) } == true) "×1" else "1×"
            } else {
                if (host.rootView?.context?.let { RtlUtils4.isRtl(it) } == true) "×$currentSpeed" else "$currentSpeed×"
            }
        )
    }
}
