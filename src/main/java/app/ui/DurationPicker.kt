/*
 * Inflates a layout holding five fixed-minute option buttons and one custom button, and keeps
 * exactly one of them highlighted. The buttons are stored in buttonsByMinute by their minute
 * count, with the custom button under key 0. Taps go through throttled listeners into
 * selectButton, which sets the selection, the theme colors and selectedMinutes. Callers can
 * preselect any value with setSelectedButtonByMin, which sends minutes without a fixed button to
 * the custom button. getSelectedDuration turns the current choice into seconds.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.tiktok.lite.R

/**
 * Duration picker for the showdown (3, 5, 10, 15, 20 minutes and a custom value).
 *
 * @function getSelectedDuration: Returns the currently selected duration in seconds.
 */
class DurationPicker(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

  private var button3: ShowdownOptionButton? = null
  private var button5: ShowdownOptionButton? = null
  private var button10: ShowdownOptionButton? = null
  private var button15: ShowdownOptionButton? = null
  private var button20: ShowdownOptionButton? = null
  private var customButton: ShowdownOptionButton? = null

  /**
   * Keys are 3, 5, 10, 15 and 20, plus 0 for the custom button; a value is null when its view id
   * is not found in the inflated layout.
   */
  private val buttonsByMinute = HashMap<Int, ShowdownOptionButton?>()
  /**
   * Starts at 1 before any selection and is never 0, because selectButton replaces key 0 with
   * defaultMinute.
   */
  var selectedMinutes: Int = 1
    private set
  private var sheet: TuxSheet? = null
  private var dataChannel: DataChannel? = null
  /**
   * Minute value shown on the custom button, read whenever key 0 is selected; it starts at 1.
   */
  private var defaultMinute: Int = 1

  // Update button selection and styling
  fun selectButton(minutes: Int) {
    // Clears and recolors every button first so only one stays highlighted; a key missing from the
    // map leaves all of them cleared but still updates selectedMinutes.
    for (button in buttonsByMinute.values) {
      button?.isSelected = false
      if (button != null) {
        button.setTextColor(ThemeUtils.getThemeColor(R.attr.esh, context))
        button.setIconColor(ThemeUtils.getThemeColor(R.attr.esh, context))
      }
    }
    buttonsByMinute[minutes]?.isSelected = true
    buttonsByMinute[minutes]?.setTextColor(ThemeUtils.getThemeColor(R.attr.esf, context))
    buttonsByMinute[minutes]?.setIconColor(ThemeUtils.getThemeColor(R.attr.esf, context))
    // For example, after setSelectedButtonByMin(7) the custom key 0 arrives here and
    // selectedMinutes becomes 7, not 0.
    selectedMinutes = if (minutes == 0) defaultMinute else minutes
  }

  // Handle button click with throttle
  fun bindClickListener(button: ShowdownOptionButton?, minute: Int) {
    if (button != null) {
      // Routes taps to selectButton through UiUtils.setThrottledClick, using MIN_CLICK_INTERVAL_MS
      // as the interval; a null button gets no listener.
      UiUtils.setThrottledClick(MIN_CLICK_INTERVAL_MS, button) { selectButton(minute) }
    }
  }

  /**
   * A minute value with a fixed button selects that button directly; any other value, for example
   * 7, relabels the custom button, is stored as defaultMinute and selects key 0.
   */
  fun setSelectedButtonByMin(min: Int) {
    if (buttonsByMinute[min] != null) {
      selectButton(min)
    } else {
      customButton?.setText(
        ResourceUtils.getStringFormatted(R.string.p98, min)
      )
      // Must be set before selectButton(0), which reads defaultMinute to compute selectedMinutes.
      defaultMinute = min
      selectButton(0) // custom button
    }
  }

  // Return selected duration in seconds
  fun getSelectedDuration(): Long {
    // The Long literal makes the product a Long; for example, 15 minutes gives 900 seconds.
    return selectedMinutes * 60L
  }

  init {
    ViewProxy.inflate(R.layout.g3c, ViewProxy.getLayoutInflater(context), this).apply {
      button3 = findViewById(R.id.eo7)
      button5 = findViewById(R.id.eo8)
      button10 = findViewById(R.id.eo4)
      button15 = findViewById(R.id.eo5)
      button20 = findViewById(R.id.eo6)
      customButton = findViewById(R.id.eo9)

      button3?.text = ResourceUtils.getStringFormatted(R.string.p98, 3)
      button5?.text = ResourceUtils.getStringFormatted(R.string.p98, 5)
      button10?.text = ResourceUtils.getStringFormatted(R.string.p98, 10)
      button15?.text = ResourceUtils.getStringFormatted(R.string.p98, 15)
      button20?.text = ResourceUtils.getStringFormatted(R.string.p98, 20)

      buttonsByMinute[3] = button3
      buttonsByMinute[5] = button5
      buttonsByMinute[10] = button10
      buttonsByMinute[15] = button15
      buttonsByMinute[20] = button20
      buttonsByMinute[0] = customButton // custom

      // Every button gets the selector background and starts unselected, so nothing is highlighted
      // until selectButton runs, while selectedMinutes still reads 1.
      for (btn in buttonsByMinute.values) {
        btn?.run {
          setBackground(ShowdownBackgroundFactory.createSelectorBackground(this@DurationPicker.context))
          isSelected = false
        }
      }

      bindClickListener(button3, 3)
      bindClickListener(button5, 5)
      bindClickListener(button10, 10)
      bindClickListener(button15, 15)
      bindClickListener(button20, 20)
      // Bound with key 0, so tapping the custom button reuses whatever defaultMinute currently
      // holds.
      bindClickListener(customButton, 0)
    }
  }

  companion object {
    private const val MIN_CLICK_INTERVAL_MS = 500L
  }
}
