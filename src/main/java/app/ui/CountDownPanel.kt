/*
 * Builds a countdown panel from an inflated layout and shows a time as three number fields, each
 * with a unit label. attach inflates the layout, looks up every child view, seeds the display with
 * zeros and hidden labels, and only then adds the root to the parent group. The lateinit view
 * fields can only be read after attach has run. bindState connects six selected properties of a
 * LiveCountDownStickerModel state to observer callbacks. setTimes rewrites the digits and labels.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel
import com.ss.android.ugc.tiktok.lite.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS570S0100000_8

class CountDownPanel(
    private val context: Context
) : CountDownPresenter {

    /**
     * Root of the inflated layout; it is added to the parent group only at the end of attach.
     */
    private lateinit var rootLayout: LinearLayout

    /**
     * Assigned in attach; reading it before then throws, since it is lateinit.
     */
    lateinit var countDownView: LiveCountDownView

    /**
     * Assigned in attach, and it is the view passed to FocusUtils there; reading it earlier
     * throws.
     */
    lateinit var editText: ReadOnlyEditText

    /**
     * Number fields written only by setTimes, and always through countFormat.
     */
    private lateinit var hourText: TuxTextView
    private lateinit var minuteText: TuxTextView
    private lateinit var secondText: TuxTextView

    /**
     * Unit labels; setTimes either hides them or sets their text depending on whether days is
     * zero.
     */
    private lateinit var hourLabel: TuxTextView
    private lateinit var minuteLabel: TuxTextView
    private lateinit var secondLabel: TuxTextView

    override fun destroy() {
    }

    override fun attach(group: ViewGroup) {
        // With attachToRoot false, inflate returns the LinearLayout root itself and uses group
        // only for layout params, so the root must be added by hand at the end.
        rootLayout = LayoutInflater.from(context)
            .inflate(R.layout.i86, group, false) as LinearLayout
        rootLayout.apply {
            // Every number and label field must be assigned before the setTimes call below, which
            // writes to all six; an unset lateinit field would throw there.
            editText = findViewById(R.id.g9r) as ReadOnlyEditText
            hourText = findViewById(R.id.yo2) as TuxTextView
            minuteText = findViewById(R.id.yo4) as TuxTextView
            secondText = findViewById(R.id.yo6) as TuxTextView
            hourText.setFontSize(32.0f)
            minuteText.setFontSize(32.0f)
            secondText.setFontSize(32.0f)
            hourLabel = findViewById(R.id.yo3) as TuxTextView
            minuteLabel = findViewById(R.id.yo5) as TuxTextView
            secondLabel = findViewById(R.id.yo7) as TuxTextView
            // Seed state: countFormat("0") gives "00", so each number field shows "00" and every
            // label is invisible.
            setTimes("0", "0", "0", "0", true)
            countDownView = findViewById(R.id.mse) as LiveCountDownView
            FocusUtils.focusAndShowKeyboard(editText)
            // Adding the root last means the parent only receives it once every field is
            // populated.
            group.addView(rootLayout)
        }
    }

    /**
     * Title and editable changes go to callbacks built on this panel, clickable and visible
     * changes to callbacks built on the parent group, and end time and last edit time to callbacks
     * that get both the state and this panel.
     */
    override fun bindState(state: ObservableState3<LiveCountDownStickerModel>, group: ViewGroup, owner: LifecycleOwner) {
        state.select(LiveCountDownTitleProperty.INSTANCE).observeWithState(owner, Lifecycle.State.STARTED, AwS570S0100000_8(
            this, 19))
        state.select(LiveCountDownClickableProperty.INSTANCE).observeWithState(owner, Lifecycle.State.STARTED, AwS570S0100000_8(
            group, 20))
        state.select(LiveCountDownEndTimeProperty.INSTANCE).observeWithState(owner, Lifecycle.State.STARTED, AwS367S0200000_8(
            state, this, 0))
        state.select(LiveCountDownLastEditTimeProperty.INSTANCE).observeWithState(owner, Lifecycle.State.STARTED, AwS367S0200000_8(
            state, this, 1))
        state.select(LiveCountDownVisibleProperty.INSTANCE).observeWithState(owner, Lifecycle.State.STARTED, AwS570S0100000_8(
            group, 17))
        state.select(LiveCountDownEditableProperty.INSTANCE).observeWithState(owner, Lifecycle.State.STARTED, AwS570S0100000_8(
            this, 18))
    }

    /**
     * With hideLabels true, only hours, minutes and seconds are shown and days is ignored.
     * INVISIBLE labels still keep their layout space.
     */
    fun setTimes(days: String, hours: String, minutes: String, seconds: String, hideLabels: Boolean) {
        if (hideLabels) {
            hourText.setText(countFormat(hours))
            minuteText.setText(countFormat(minutes))
            secondText.setText(countFormat(seconds))
            hourLabel.visibility = View.INVISIBLE
            minuteLabel.visibility = View.INVISIBLE
            secondLabel.visibility = View.INVISIBLE
        } else {
            hourLabel.visibility = View.VISIBLE
            minuteLabel.visibility = View.VISIBLE
            secondLabel.visibility = View.VISIBLE
            // Days of zero shows hours, minutes and seconds. For example, "0", "5", "30", "7"
            // gives "05", "30", "07".
            if (CastIntegerProtector.parseInt(days) == 0) {
                hourLabel.setText(context.resources.getText(R.string.fgq))
                minuteLabel.setText(context.resources.getText(R.string.fgr))
                secondLabel.setText(context.resources.getText(R.string.fgw))
                hourText.setText(countFormat(hours))
                minuteText.setText(countFormat(minutes))
                secondText.setText(countFormat(seconds))
            } else {
                // Any non-zero days shifts everything one slot left, and seconds are dropped. The
                // label strings shift with the values: the resource used for the first label when
                // days is zero is the second label here. Example: "2", "5", "30", "7" gives "02",
                // "05", "30".
                hourLabel.setText(context.resources.getText(R.string.fgg))
                minuteLabel.setText(context.resources.getText(R.string.fgq))
                secondLabel.setText(context.resources.getText(R.string.fgr))
                hourText.setText(countFormat(days))
                minuteText.setText(countFormat(hours))
                secondText.setText(countFormat(minutes))
            }
        }
    }

    companion object {
        // Pads single-digit values with a leading zero.
        @JvmStatic
        fun countFormat(timeStr: String): String {
            // "5" becomes "05" because it parses below 10, while "10" and "45" come back
            // unchanged.
            return if (CastIntegerProtector.parseInt(timeStr) < 10) "0$timeStr" else timeStr
        }
    }

}
