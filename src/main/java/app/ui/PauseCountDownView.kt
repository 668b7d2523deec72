/*
 * Builds a pause count-down panel. The constructor inflates the panel's layout into the view, sets
 * click handlers on the change icon and the count-down row, and sets the content text from the
 * pause-times plural with a 12 dp dot drawable. The FromXml properties look up child views by id
 * on first read and cache any non-null result.
 */
package app.ui

import Y.ACListenerS144S0100000_26
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.broadcast.LivePauseTimeSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class PauseCountDownView : ConstraintLayout {
    private val countDownContentView by lazy { findViewById<ScalableTextView>(R.id.eo3) }

    /**
     * The backing field starts null, so the first read calls findViewById. A null lookup is not
     * cached and is repeated on the next read.
     */
    var changeIconFromXml: LiveIconView? = null
        get() = field ?: findViewById<LiveIconView>(R.id.dbn).also { field = it }

    constructor(context: Context, attrs: AttributeSet): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        // Inflation has to come first, because the getters and the lazy lookup find children only
        // after the layout is attached. The properties declared below are set to null before this
        // body runs.
        ViewGroup.inflate(context, R.layout.hq2, this)
        changeIconFromXml.apply {
            bindClickListener(ACListenerS144S0100000_26(this@PauseCountDownView, 93))
        }
        countDownViewFromXml.apply {
            setClickListener(ACListenerS144S0100000_26(this@PauseCountDownView, 94))
        }
        val dot = DisplayUtils.getDrawableResource(R.drawable.exd)?.apply {
            setBounds(0, 0, DimensionUtils.roundToInt(DpConverter.dpToPx(12)), DimensionUtils.roundToInt(DpConverter.dpToPx(12)))
        }
        // pauseTimes serves as both the plural quantity and the format argument.
        val text = DisplayUtils.getQuantityStringFormatted(R.plurals.wc,
        LivePauseTimeSetting.pauseTimes, LivePauseTimeSetting.pauseTimes
        )
        countDownContentView.setTextWithDrawable(text, dot)


    }


    var pauseViewFromXml: ConstraintLayout? = null
        get() = field ?: findViewById<ConstraintLayout>(R.id.phq).also { field = it }

    var countDownBigFromXml: ScalableTextView? = null
        get() = field ?: findViewById<ScalableTextView>(R.id.enw).also { field = it }

    var countDownContentFromXml: ScalableTextView? = null
        get() = field ?: findViewById<ScalableTextView>(R.id.eo3).also { field = it }

    var countDownSmallFromXml: ScalableTextView? = null
        get() = field ?: findViewById<ScalableTextView>(R.id.ep0).also { field = it }

    var countDownTitleFromXml: ScalableTextView? = null
        get() = field ?: findViewById<ScalableTextView>(R.id.epe).also { field = it }

    var countDownViewFromXml: LinearLayout? = null
        get() = field ?: findViewById<LinearLayout>(R.id.epf).also { field = it }

    var dataChannel: DataChannel? = null
}
