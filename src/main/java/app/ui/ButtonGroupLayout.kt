/*
 * Lays out buy-button content as two stacked horizontal rows, leftContainer above rightContainer,
 * filled from a BottomInterest config. bindButtons moves every existing child of both rows into a
 * shared view pool. It then builds one view per item through createButtonView, which reuses a
 * pooled view of the same type before creating a new one. The background depends on the layout
 * mode and is rebuilt only when that mode changes. The touch and enabled overrides dim the group
 * to 0.4 alpha while it is disabled and can still turn taps into clicks when asked to.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra.EcSeaPdpOptRevertSwitchSettings
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList

class ButtonGroupLayout(context: Context, attrs: AttributeSet) :
  LinearLayout(context, attrs, 0) {

  companion object {
    /**
     * 8 dp rounded to whole pixels, used for both side paddings in init.
     */
    val HORIZONTAL_PADDING = 8.dpToPx().roundToPx()

    private val CORNER_RADIUS = 200.dpToPx()
  }

  var supportClickWhenDisable: Boolean = false

  private val leftContainer: LinearLayout
  private val rightContainer: LinearLayout
  /**
   * Starts at 0, while ButtonLayoutMode returns only 1 or 3, so the first applyBackgroundStyle
   * call in init always sets a background.
   */
  private var backgroundStyle: Int = 0

  /**
   * Detached children kept for reuse. A view taken from here is removed, so each pooled view is
   * handed out at most once per bind.
   */
  private val viewPool = LinkedList<View>()

  init {
    setPadding(HORIZONTAL_PADDING, 0, HORIZONTAL_PADDING, 0)
    // With VERTICAL orientation, the containers stack in the order they are added below.
    orientation = VERTICAL
    gravity = Gravity.CENTER
    applyBackgroundStyle(ButtonLayoutMode.getLayoutMode())
    leftContainer = LinearLayout(context).apply {
      layoutParams =
        LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
        )
      orientation = HORIZONTAL
      gravity = Gravity.CENTER_VERTICAL
    }
    addView(leftContainer)
    rightContainer = LinearLayout(context).apply {
      layoutParams =
        LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
        )
      orientation = HORIZONTAL
      gravity = Gravity.CENTER_VERTICAL
    }
    addView(rightContainer)
  }

  fun bindButtons(config: BottomInterest, videoId: String) {
    while (leftContainer.childCount > 0) {
      val child = leftContainer.getChildAt(0)
      leftContainer.removeView(child)
      if (child is View) {
        viewPool.add(child)
      }
    }
    while (rightContainer.childCount > 0) {
      val child = rightContainer.getChildAt(0)
      rightContainer.removeView(child)
      if (child is View) {
        viewPool.add(child)
      }
    }
    // A single button means exactly one left item and no right items. Only in that case may its
    // text wrap to two lines.
    val isSingleBtn =
      config.leftItems.size == 1 && config.rightItems.isEmpty()
    config.leftItems.forEach {
      val btn = createButtonView(it, isSingleBtn, false, videoId)
      leftContainer.addView(btn)
    }
    config.rightItems.forEach {
      val btn = createButtonView(it, false, true, videoId)
      rightContainer.addView(btn)
    }
  }

  private fun createButtonView(
    config: ItemBase,
    singleBtnMode: Boolean,
    isSubButton: Boolean,
    videoId: String
  ): View {
    return when (config.itemType) {
      ButtonType.TEXT -> {
        // Takes the first pooled SingleLineTextView and removes it from the pool, or creates a new
        // view if none is pooled.
        val btn = viewPool.firstOrNull { it is SingleLineTextView }
          ?.also { viewPool.remove(it) } as? SingleLineTextView
          ?: SingleLineTextView(context)
        btn.maxLines = if (singleBtnMode) 2 else 1
        if (isSubButton) {
          btn.setTuxFont(82)
          btn.setTextColorRes(R.attr.yv)
        } else {
          btn.setTuxFont(102)
          btn.setMinTextSize(12f)
          btn.setTextColorRes(R.attr.zz)
        }
        btn.text =
          (config as? TextButtonModel)?.text
        val location = if (isSubButton) {
          "buy_button_sub_desc"
        } else {
          "buy_button_desc"
        }
        if (!EcSeaPdpOptRevertSwitchSettings.config.disableTextEllipsizedMonitor) {
          val text = btn.text.toString()
          // The tag holds the last tracked text, so tracking runs once per distinct non-blank
          // text. Rebinding the same text to a reused view does not track it again.
          if (text.isNotBlank() && text != btn.getTag(R.id.e6g) as? String) {
            btn.setTag(R.id.e6g, text)
            btn.runOnCommitText {
              TextEllipsizeTracker(
                btn, videoId, location, text
              ).track()
            }
          }
        }
        btn
      }

      ButtonType.DIVIDER -> {
        val dividerView = viewPool.firstOrNull { it is DividerView }
          ?.also { viewPool.remove(it) }
        if (dividerView is DividerView) {
          dividerView
        } else {
          DividerView(context)
        }
      }
    }
  }

  fun applyBackgroundStyle(mode: Int) {
    // An unchanged mode skips rebuilding both the background and the pressed foreground.
    if (mode != backgroundStyle) {
      backgroundStyle = mode
      background =
        AddYoursBackgrounds.createBackground(mode, context)
      setPressedForeground(CORNER_RADIUS)
    }
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // When supportClickWhenDisable is set, a disabled but clickable group turns a finger lift
    // within its width and height into a click. Otherwise the normal View handling applies, which
    // performs no click while the view is disabled.
    if (supportClickWhenDisable
      && event != null
      && !isEnabled && isClickable
      && event.action == MotionEvent.ACTION_UP
      && event.x <= width && event.y <= height
    ) {
      performClick()
      return true
    }
    return super.onTouchEvent(event)
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    val alpha = if (enabled) 1f else 0.4f
    ViewHelper.refreshState(this)
    setAlpha(alpha)
  }
}
