/*
 * Draws a range selector: a dimmed bounds box labelled with the selected seconds, two handle
 * shapes with chevron icons and bars, a shadowed play head, and shade rectangles. Positions live
 * in ObservableValue fields, and the listeners added in the last init block call invalidate()
 * whenever a position, the play head or the seconds label changes, so onDraw simply repaints the
 * current rects. Touches do nothing until start is true; ACTION_DOWN picks the drag target,
 * ACTION_MOVE updates positions clamped by the layout model, and ACTION_UP reports the result
 * through playOffset. playOffset and playerPause must be assigned before any drag begins, and
 * calculateSelectedTimeSpan before selectedSeconds evaluates it.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bytedance.android.live.settings.LiveHostReplayUISettings
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

/**
 * Passes defStyleAttr 0 to View, so only attributes from XML or the theme apply.
 */
class RectHolder(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
  private val handlePaint: Paint
  private val shadowPaint: Paint
  private val textPaint: TextPaint
  private val overlayPaint: Paint
  val leftPosition = ObservableValue<Float>(0f)
  val rightPosition = ObservableValue<Float>(100f)
  /**
   * Hotspot widths come from settings in dp, are rounded to whole pixels, then stored as floats
   * for hit testing.
   */
  private val handleHotspotWidth = PxUtils.roundToPx(DpUtils.dpToPx(LiveHostReplayUISettings.getValue().handleHotspotWidth)).toFloat()
  private val playHeadHotspotWidth = PxUtils.roundToPx(DpUtils.dpToPx(LiveHostReplayUISettings.getValue().playHeadHotspotWidth)).toFloat()
  val rectWidth = PxUtils.roundToPx(DpUtils.dpToPx(if (LiveHostReplayUISettings.enable)16 else 14)).toFloat()
  private val iconSize = PxUtils.roundToPx(DpUtils.dpToPx(if (LiveHostReplayUISettings.enable)20 else 12))
  private val lineWidth = PxUtils.roundToPx(DpUtils.dpToPx(4)).toFloat()
  val verticalHandleHeight = PxUtils.roundToPx(DpUtils.dpToPx(2)).toFloat()
  val handleVerticalExtraLength = PxUtils.roundToPx(DpUtils.dpToPx(6)).toFloat()
  /**
   * Recomputes the label value from the current left and right positions through
   * calculateSelectedTimeSpan, starting at 0.
   */
  private val selectedSeconds = ObservableUtils.combine(0, leftPosition, rightPosition) {
    left: Float, right: Float -> calculateSelectedTimeSpan(left, right)
  }
  /**
   * Provides the margins, scrollWidth, pixelsPerSecond, clampedOffset and layoutDirection that
   * moveBy and onTouchEvent clamp against.
   */
  private var model: ObservableValue<LayoutMetrics> = ObservableValue<LayoutMetrics>( ReplayConfigDefaults.DEFAULT )

  lateinit var calculateSelectedTimeSpan: (Float, Float) -> Int
  private var leftHandleRect = RectF()
  private var rightHandleRect = RectF()
  private var leftBar = RectF()
  private var rightBar = RectF()
  private val bounds = RectF()
  private var leftShadeRect = RectF()
  private var rightShadeRect = RectF()
  var dragLeft = false
  var dragRight = false
  var dragPlayHead = false
  /**
   * When false, onTouchEvent consumes every event and changes nothing.
   */
  var start = false
  private var scrolling = false

  /**
   * Offset from the handle position to the finger at ACTION_DOWN, so the handle keeps its distance
   * from the finger: leftPosition 100, touch at 110 gives -10, and a move to 150 puts the handle
   * at 140.
   */
  var leftX = 0f
  var rightX = 0f
  val playHeadCenterX = ObservableValue<Float>( 0f )
  private val playHeadRect = ObservableValue<RectF>( RectF(0f, 0f, 0f, 0f) )

  lateinit var playOffset: (Float) -> Unit
  lateinit var playerPause: (Float) -> Unit
  val playHeadToLeft: () -> Unit = { playHeadCenterX.setValue(leftPosition.value) }
  val playHeadToRight: () -> Unit = { playHeadCenterX.setValue(rightPosition.value) }
  val playHeadToStart: () -> Unit = { playHeadCenterX.setValue(model.value.leftMargin.toFloat()) }
  /**
   * Both ends are inclusive.
   */
  val withinRange: (Float) -> Boolean = { offset: Float ->
    offset >= leftPosition.value && offset <= rightPosition.value }
  /**
   * Each array holds x and y radii for four corners in Path.addRoundRect order: top-left,
   * top-right, bottom-right, bottom-left, so leftRadii rounds only the outer left corners and
   * radiiRight only the right ones.
   */
  private val playHeadRadii: FloatArray
  private val leftRadii: FloatArray
  private val radiiRight: FloatArray
  private val boundsRadii: FloatArray

  init {
    // converts a corner radius from dp to pixels
    val rad = { value: Float -> DpUtils.dpToPx(value) }
    val radii12 = rad(6f)
    val radii8 = rad(4f)
    val radii4 = rad(2f)
    playHeadRadii = floatArrayOf(radii8,radii8,radii8,radii8,radii8,radii8,radii8,radii8,)
    leftRadii = floatArrayOf(radii12,radii12, 0f, 0f, 0f, 0f, radii12,radii12,)
    radiiRight = floatArrayOf( 0f, 0f, radii12,radii12, radii12,radii12, 0f, 0f,)
    boundsRadii = floatArrayOf(radii4,radii4, radii4,radii4, radii4,radii4, radii4,radii4,)
  }
  private val leftPath= Path()
  private val rightPath = Path()
  private val playHeadPath = Path()
  private val boundsPath = Path()
  /**
   * Incremented once for each drag that ends while scrolling was set.
   */
  var handleCount : Int by ObservableValue<Int>(0)
  /**
   * Raw pixels, not converted from dp, used by isNearEdge.
   */
  private val hitSlop = 20
  /**
   * Multiplied by pixelsPerSecond to get the narrowest allowed span: at 10 px per second the
   * handles must stay 50 px apart.
   */
  private val minSlotCount = 5
  private val handleInset = PxUtils.roundToPx(DpUtils.dpToPx(22))
  private val playHeadSize = PxUtils.roundToPx(DpUtils.dpToPx(13))
  private val boundsInset = PxUtils.roundToPx(DpUtils.dpToPx(4))

  private val leftIcon: TuxIconDrawable = IconDrawableBuilder().apply {
    width = iconSize
    height = iconSize
    iconRes = R.raw.icon_chevron_left_obtuse_fill_ltr
    tintColorAttr = if (LiveHostReplayUISettings.enable) R.attr.a0t else R.attr.a0z
  }.build(context)
  private val rightIcon: TuxIconDrawable = IconDrawableBuilder().apply {
    width = iconSize
    height = iconSize
    iconRes = R.raw.icon_chevron_right_obtuse_fill_ltr
    tintColorAttr = if (LiveHostReplayUISettings.enable) R.attr.a0t else R.attr.a0z
  }.build(context)

  /**
   * Widens or moves the rect by mode before an inclusive point test. For "left", the hotspot is
   * handleHotspotWidth wide, ends at the rect's right edge and starts at 0 or later; for "right",
   * it starts at the rect's left edge. Both modes grow by verticalHandleHeight above and below.
   * For "playHead", a band of playHeadHotspotWidth is centered on the rect. Any other string tests
   * the rect as given. Example: left rect 10..40 with hotspot 48 tests 0..40.
   */
  fun hitTest(f: RectF, f1: Float, f2: Float, dragMode: String): Boolean {
      var f3 = f.left
      var f4 = f.right
      var f5 = f.top
      var f6 = f.bottom
      when(dragMode) {
        "left" -> {
          f5 -= verticalHandleHeight
          f6 += verticalHandleHeight
          f3 = Math.max(0.0f, f4 - handleHotspotWidth)
        }
        "right" -> {
          f5 -= verticalHandleHeight
          f6 += verticalHandleHeight
          f4 = f3 + handleHotspotWidth
        }
        "playHead" -> {
          f3 += (f4 - f3) / 2f
          val f7 = playHeadHotspotWidth / 2f
          f4    = f3 + f7
          f3    = f3 - f7
        }
      }
    return f3 <= f1 && f1 <= f4 && f5 <= f2 && f2 <= f6
  }
  /**
   * Shifts both positions and the play head together; positive amounts are capped so the far edge
   * stops at the margin. With scrollWidth 1000, margins 20 and rightPosition 900, maxDelta is 960
   * - 880 = 80, so moveBy(100) moves by 80 and the right edge lands at 980.
   */
  fun moveBy(deltaPercent: Float) {
    var validDeltaPercent = deltaPercent
    val maxRange = model.value.scrollWidth.toFloat() - model.value.leftMargin - model.value.rightMargin
    val maxDelta = if (model.value.layoutDirection != 0) {
      maxRange - (model.value.scrollWidth.toFloat() - leftPosition.value - model.value.rightMargin)
    } else {
      maxRange - (rightPosition.value - model.value.leftMargin)
    }
    if (validDeltaPercent > maxDelta) {
      validDeltaPercent = maxDelta
    }
    // In RTL the shift is negated, which moves leftPosition toward leftMargin; that is why
    // maxDelta there is measured from leftPosition.
    val delta = if (model.value.layoutDirection != 0) -validDeltaPercent else validDeltaPercent
    leftPosition.setValue(leftPosition.value + delta)
    rightPosition.setValue(rightPosition.value + delta)
    playHeadCenterX.setValue(playHeadCenterX.value + delta)
    invalidate()
  }
  /**
   * No invalidate here, because the playHeadCenterX listener already redraws.
   */
  fun movePlayHead(value: Float) {
    val rtl = model.value.layoutDirection != 0
    playHeadCenterX.setValue(playHeadCenterX.value + if (rtl) -value else value)
  }

  fun setScrolling(scrolling: Boolean) {
    this.scrolling = scrolling
  }

  /**
   * Order matters: the shades are drawn last, so they cover anything under them, and the bounds
   * overlay is drawn first, under the label.
   */
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    boundsPath.reset()
    boundsPath.addRoundRect(bounds, boundsRadii,Path.Direction.CW)
    canvas.drawPath(boundsPath, overlayPaint)
    // 设置已选中时间文本
    canvas.drawText( StringBuilder().append(selectedSeconds.value).append('s').toString(), bounds.centerX(), bounds.centerY() + PxUtils.roundToPx(DpUtils.dpToPx(2)), textPaint)
    // 绘制左侧句柄圆角路径
    leftPath.reset()
    leftPath.addRoundRect(leftHandleRect, leftRadii, Path.Direction.CW )
    canvas.drawPath(leftPath, handlePaint)
    // 绘制右侧句柄圆角路径
    rightPath.reset()
    rightPath.addRoundRect(rightHandleRect, radiiRight, Path.Direction.CW)
    canvas.drawPath(rightPath, handlePaint)
    // 绘制左侧时间条
    canvas.drawRect(leftBar, handlePaint)
    // 绘制右侧时间条
    canvas.drawRect(rightBar, handlePaint)
    // 绘制播放头圆角路径
    playHeadPath.reset()
    playHeadPath.addRoundRect(playHeadRect.value, playHeadRadii, Path.Direction.CW )
    // 绘制播放头
    canvas.drawPath(playHeadPath, shadowPaint)
    // drawHandleIcon only sets bounds on whichever icon pick returns for each handle; both
    // drawables are then drawn with the bounds they last received.
    drawHandleIcon(leftHandleRect, LayoutDirectionUtils.pick(context, leftIcon, rightIcon), true)
    drawHandleIcon(rightHandleRect, LayoutDirectionUtils.pick(context, rightIcon, leftIcon), false)
    leftIcon.draw(canvas)
    rightIcon.draw(canvas)
    // 绘制左侧蒙层
    canvas.drawRect( leftShadeRect , overlayPaint)
    // 绘制右侧蒙层
    canvas.drawRect( rightShadeRect , overlayPaint)
  }

  /**
   * Centers an iconSize square vertically on the rect. When the setting is enabled, it centers
   * horizontally on the rect minus a verticalHandleHeight strip on the inner side: rect 0..16 with
   * a strip of 2 gives center 9 for the left handle and 7 for the right. Otherwise the icon sits 2
   * px inside the outer edge. iconSize / 2 is integer division.
   */
  fun drawHandleIcon(f: RectF, drawable: Drawable?, z: Boolean) {
    val f0: Float = f.top + ((f.bottom - f.top) / 2)
    if (LiveHostReplayUISettings.enable) {
      var cx = 0f
      var width = 0f
      if (z) {
        cx = f.left + verticalHandleHeight
        width = (f.right - cx) / 2
      } else {
        width = ((f.right - verticalHandleHeight) - f.left) / 2
        cx = f.left
      }
      val f00 = width + cx
      val left = (f00 - (iconSize / 2)).toInt()
      val right = (f00 + (iconSize / 2)).toInt()
      val top = (f0 - (iconSize / 2)).toInt()
      val bottom = (f0 + (iconSize / 2)).toInt()
      drawable?.setBounds(left, top, right, bottom)
    } else {
      val i: Int = if (z) {
        (f.left + 2f).toInt()
      } else {
        ((f.right - 2f) - iconSize).toInt()
      }
      val right: Int
      if (z) {
        right = (f.left + 2f + iconSize).toInt()
      } else {
        right = f.right.toInt() - 2
      }
      drawable?.setBounds(i, (f0 - (iconSize / 2)).toInt(), right, (f0 + (iconSize / 2)).toInt())
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // systemGestureExclusionRects exists only from API 29; excluding the whole view keeps edge
    // swipes from being taken as system gestures while dragging.
    if (Build.VERSION.SDK_INT < 29) return
    systemGestureExclusionRects = Collections.singletonList(Rect(0, 0, w, h))
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (start) {
      when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
          if (LiveHostReplayUISettings.enable == true) {
            // When enabled, the play head wins if its hotspot is hit or x lies anywhere between
            // the handles' inner edges; otherwise the left handle is tried, then the right.
            dragPlayHead = playHeadRect.value.let { hitTest(it, event.x, event.y, "playHead") } ||
                    (event.x in leftHandleRect.right..rightHandleRect.left)
            dragLeft = !dragPlayHead && hitTest(leftHandleRect, event.x, event.y, "left")
            dragRight = !dragLeft && hitTest(rightHandleRect, event.x, event.y, "right")
          } else {
            // Without the setting, only x is tested against either edge of each rect, in left,
            // right, play head order.
            dragLeft = isNearEdge(leftHandleRect, event.x)
            dragRight = !dragLeft && isNearEdge(rightHandleRect, event.x)
            dragPlayHead = !dragRight && isNearEdge(playHeadRect.value, event.x)
          }
          if (dragLeft || dragRight || dragPlayHead) {
            scrolling = true
            if (dragPlayHead) when {
              // Snaps the play head into the range between the handles' inner edges at touch-down.
              event.x < leftHandleRect.right -> playHeadCenterX.setValue(leftHandleRect.right)
              event.x > rightHandleRect.left -> playHeadCenterX.setValue(rightHandleRect.left)
              else -> playHeadCenterX.setValue(event.x)
            }
            if (dragLeft) leftX = (leftPosition.value.minus(event.x))
            else if (dragRight) rightX = (rightPosition.value.minus(event.x))
            // Pauses playback and stops ancestors from intercepting the rest of the gesture.
            playerPause(0f)
            parent.requestDisallowInterceptTouchEvent(true)
            return true
          }
        }
        MotionEvent.ACTION_MOVE -> {
          if (scrolling) {
            // The handle that is not being dragged keeps its current position in these candidates.
            val dx = if (dragLeft) leftX + event.x else leftPosition.value
            val dx1 = if (dragRight) rightX + event.x else rightPosition.value
            val threshold = model.value.pixelsPerSecond * minSlotCount
            // A move that would narrow the span below the minimum is consumed without changing
            // anything.
            if (threshold + dx > dx1) { return true;}
            // Clamps the left candidate to leftMargin and the right one to clampedOffset.
            val _dx = if (dx < model.value.leftMargin) model.value.leftMargin.toFloat() else dx
            val _dx1 = if (dx1 > model.value.clampedOffset) model.value.clampedOffset.toFloat() else dx1
            // Moving a handle also moves the play head to that handle.
            if (dragLeft) { leftPosition.setValue(_dx); playHeadToLeft(); return true}
            else if (dragRight) { rightPosition.setValue(_dx1); playHeadToRight(); return true}
            else if (dragPlayHead) {
              // The play head does not move when the finger leaves the clamped range.
              if (event.x < _dx || event.x > _dx1) return true
              playHeadCenterX.setValue(event.x)
              return true
            }
            return true
          } else return false
        }
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
          leftX = 0f; rightX = 0f
          if (scrolling) {
            handleCount += 1
            // The right handle reports an offset one second's worth of pixels before its inner
            // edge.
            if (dragRight) playOffset(rightHandleRect.left - model.value.pixelsPerSecond)
            if (dragLeft) playOffset(leftHandleRect.right)
            if (dragPlayHead) playOffset(playHeadCenterX.value)
          }
          scrolling = false
          parent.requestDisallowInterceptTouchEvent(false)
        }
      }
    } else {
      return true
    }
    // Reached for missed downs, up, cancel and unhandled actions, so those are not reported as
    // consumed.
    return false
  }
  fun isNearEdge(f: RectF, f1: Float): Boolean {
    return Math.abs(f.left - f1) <= hitSlop || Math.abs(f.right - f1) <= hitSlop
  }

  init {
    handlePaint = Paint().apply {
      // An unresolved attribute falls back to color 0.
      color = ThemeAttrResolver2.resolveAttr(R.attr.e5, context) ?: 0
      isAntiAlias = true
    }
    shadowPaint= Paint().apply {
      color = ThemeAttrResolver2.resolveAttr(R.attr.e5, context) ?: 0
      isAntiAlias = true
      // The shadow is 4 dp with no offset, so it spreads evenly around the play head.
      setShadowLayer( PxUtils.roundToPx(DpUtils.dpToPx(4)).toFloat(),0f,0f, ThemeAttrResolver2.resolveAttr(R.attr.dw, context) ?: 0 )
    }
    textPaint = TextPaint().apply {
      color = ThemeAttrResolver2.resolveAttr(R.attr.e6, context) ?: 0// 已选时长UI属性
      textSize = PxUtils.roundToPx(DpUtils.dpToPx(8)).toFloat()
      typeface = Typeface.DEFAULT_BOLD
      textAlign = Paint.Align.CENTER
    }
    overlayPaint = Paint().apply {
      color = ThemeAttrResolver2.resolveAttr(R.attr.nt, context) ?: 0
      // Alpha 50 of 255 keeps the overlay mostly see-through.
      alpha = 50
    }
    // From here on, any change to the positions, the play head or the seconds value triggers a
    // redraw.
    val refreshRects = { invalidate() }
    leftPosition.listeners().add { _: Float -> refreshRects() }
    rightPosition.listeners().add { _: Float -> refreshRects() }
    playHeadCenterX.listeners().add { _: Float -> invalidate() }
    selectedSeconds.listeners().add { _: Int -> invalidate() }
  }
}
