/*
 * Shows an action label and a content text inside a constraint layout whose child layout is
 * inflated once, from one of two layouts picked by the integer style attribute. The style also
 * sets the starting text size (14 when it is 1, 12 otherwise). bindData fills both texts and keeps
 * the data as the presenter only when it implements CapsuleMessagePresenter. Each onMeasure first
 * measures at the style's size with no limits, switches to a compact 9 size if the text does not
 * fit, and then passes the final size to CapsuleReporter.
 */
package app.ui

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

class CapsuleMessageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
  ConstraintLayout(context, attrs, defStyleAttr), CapsuleActionView {
  var presenter: CapsuleMessagePresenter? = null
  private val action: TextView by LazyFactory2.lazy {
    this.findViewById(R.id.action)
  }
  private val content: TextView by LazyFactory2.lazy {
    this.findViewById(R.id.content)
  }
  private val actionMaxWidth: Int by LazyFactory2.lazy {
    DimensionUtils.dp(22)
  }
  val style: Int

  /**
   * Lets the view be inflated from XML with no default style attribute (0).
   */
  constructor(context: Context, attrs: AttributeSet?) : this(
    context,
    attrs,
    0,
  )

  override fun bindData(data: CapsuleData) {
    content.setText(data.getContent())
    action.setText(data.getActionText())
    // The presenter stays null when the data is not a CapsuleMessagePresenter; the report in
    // onMeasure then receives null.
    presenter = data as? CapsuleMessagePresenter
  }

  override fun getActionView(): View = action
  override fun getContentView(): View = content
  init {
    val array =
      context.obtainStyledAttributes(attrs, styleable.CapsuleMessageView)
    style = array.getInt(styleable.CapsuleMessageView_style, 0)
    array.recycle()
    // Inflation attaches the chosen layout to this view, so the lazy action and content lookups
    // work only after this block has run.
    InflateUtils.inflate(
      (if (style == 1) R.layout.gon else R.layout.gom),
      this,
      true,
    )
  }

  protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val textSize: Float
    if (style == 1) {
      textSize = 14.0f
    } else {
      textSize = 12.0f
    }
    var reportedTextSize = textSize.toInt()
    // Size and limits are reset on every pass so that a compact size from an earlier measure does
    // not stay in place once the text fits again.
    action.setTextSize(1, textSize)
    action.setMaxWidth(Int.MAX_VALUE)
    content.setTextSize(1, textSize)
    content.setMaxLines(Int.MAX_VALUE)
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val layout: Layout? = content.getLayout()
    // The layout is null before the content has been laid out; then only the action width test
    // below can trigger the shrink.
    val lineCount: Int?
    if (layout != null) {
      lineCount = layout.getLineCount()
    } else {
      lineCount = null
    }
    // Shrink to the small style when the action is too wide or the content exceeds three lines.
    if (action.getMeasuredWidth() > actionMaxWidth || lineCount != null && lineCount > 3) {
      action.setTextSize(1, 9.0f)
      action.setMaxWidth(actionMaxWidth)
      content.setTextSize(1, 9.0f)
      content.setMaxLines(3)
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      // For example, with style 0 and content that wraps to 4 lines, both texts drop to 9, content
      // is capped at 3 lines, and 9 is reported instead of 12.
      reportedTextSize = 9
    }
    Logger26.log("capsule view width: " + getMeasuredWidth() + ", " + style)
    CapsuleReporter.report(
      false,
      presenter,
      this.getMeasuredWidth(),
      this.getMeasuredHeight(),
      reportedTextSize,
      -1,
      -1,
      content.getLayout(),
      action,
      false,
    )
  }
}
