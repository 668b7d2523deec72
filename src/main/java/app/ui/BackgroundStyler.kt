/*
 * Keeps a host ViewGroup's rounded clip shape, background colour and padding, and invalidates only
 * when a value really changes. applyCorner fills cornerRadii and rebuilds clipPath through
 * updateClipPath. drawClipped then clips to that path whenever any radius is positive. While
 * batching is true, the setters only set pendingInvalidate, so the caller can issue a single
 * invalidate afterwards. Parsed colours are cached separately for light and dark mode, keyed by
 * the hex string.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.view.ViewGroup
import com.bytedance.goda.v2.model.dto.GodaV2StyleColor
import com.bytedance.goda.v2.model.dto.GodaV2StyleCorner
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector

class BackgroundStyler(val context: Context, val host: ViewGroup) {
  // 裁剪圆角与区域
  val cornerRadii = FloatArray(8) { 0f }
  /**
   * The path is only rebuilt by updateClipPath, so it must be refreshed after a size change.
   * cornerRadii holds x/y pairs for top-left, top-right, bottom-right and bottom-left, the layout
   * Path.addRoundRect expects.
   */
  val clipPath = Path()
  val bounds = RectF()

  // 颜色与背景
  val transparentColor = "#00000000"
  var currentColor = ColorProtector.parseColor(transparentColor)

  fun drawClipped(canvas: Canvas, width: Int, height: Int, draw: (Canvas) -> Unit) {
    // At zero size the draw callback is skipped entirely, not just the clipping.
    if (width == 0 || height == 0) return
    val needsClip = cornerRadii.any { it > 0f }
    if (needsClip) {
      canvas.save()
      canvas.clipPath(clipPath)
      draw(canvas)
      canvas.restore()
    } else {
      draw(canvas)
    }
  }

  fun applyBgColor(bgColor: GodaV2StyleColor?) {
    // In dark mode the colour falls back to the light colour, then to transparent. In light mode
    // the dark colour is ignored.
    val resolvedHex = if (context.isDarkMode()) {
      bgColor?.darkColor ?: bgColor?.color ?: transparentColor
    } else {
      bgColor?.color ?: transparentColor
    }
    val nextColor = try {
      // The cached Int is reused only when the stored key equals resolvedHex; otherwise the string
      // is parsed and both cache fields are updated. A malformed string makes parseColor throw,
      // which is reported and replaced by transparent.
      when {
        context.isDarkMode() -> darkColorCache.takeIf { darkColorKey == resolvedHex }
          ?: Color.parseColor(resolvedHex).also { darkColorKey = resolvedHex; darkColorCache = it }
        else -> lightColorCache.takeIf { lightColorKey == resolvedHex }
          ?: Color.parseColor(resolvedHex).also { lightColorKey = resolvedHex; lightColorCache = it }
      }
    } catch (e: IllegalArgumentException) {
      ErrorReporter.report(e)
      ColorProtector.parseColor(transparentColor)
    }
    // The colour is only stored here. The host is invalidated and onDraw of the owner paints it.
    if (currentColor != nextColor) {
      currentColor = nextColor
      if (!batching) {
        host.invalidate()
      } else {
        pendingInvalidate = true
      }
    }
  }


  fun applyCorner(corner: GodaV2StyleCorner?) {
    val radius = corner?.radius?.let { dpToPx(it).toFloat() } ?: 0f
    val position = corner?.position
    // Position indices 0 to 3 stand for top-left, top-right, bottom-right and bottom-left. A null
    // list rounds every corner, and an entry of 1 rounds that corner. Missing or other entries
    // give 0. For example, position [1,1] rounds only the top corners.
    fun cornerValue(index: Int): Float = if (position == null || position.getOrNull(index) == 1) radius else 0f

    val topLeft = cornerValue(0)
    val topRight = cornerValue(1)
    val bottomRight = cornerValue(2)
    val bottomLeft = cornerValue(3)

    // 仅在圆角变化时更新
    if (!(cornerRadii[0] == topLeft &&
        cornerRadii[2] == topRight &&
        cornerRadii[4] == bottomRight &&
        cornerRadii[6] == bottomLeft)
    ) {
      cornerRadii[0] = topLeft; cornerRadii[1] = topLeft
      cornerRadii[2] = topRight; cornerRadii[3] = topRight
      cornerRadii[4] = bottomRight; cornerRadii[5] = bottomRight
      cornerRadii[6] = bottomLeft; cornerRadii[7] = bottomLeft
      // The path uses the host's current size. Before the first layout that size is 0x0, and
      // onSizeChanged rebuilds the path later.
      updateClipPath()
      if (batching) {
        pendingInvalidate = true
      } else {
        host.invalidate()
      }
    }
  }

  fun applyPadding(padding: List<Float>?) {
    // 解析 padding（dp），顺序为上、右、下、左
    val dps = listOf(
      padding?.getOrNull(0) ?: 0f,
      padding?.getOrNull(1) ?: 0f,
      padding?.getOrNull(2) ?: 0f,
      padding?.getOrNull(3) ?: 0f
    )
    // Style order is top, right, bottom, left, and it is reordered here into setPadding's left,
    // top, right, bottom. Missing entries become 0.
    val left = dpToPx(ListProtector.get(dps, 3))
    val top = dpToPx(ListProtector.get(dps, 0))
    val right = dpToPx(ListProtector.get(dps, 1))
    val bottom = dpToPx(ListProtector.get(dps, 2))

    if (host.paddingLeft != left || host.paddingTop != top || host.paddingRight != right || host.paddingBottom != bottom) {
      host.setPadding(left, top, right, bottom)
      if (!batching) {
        host.invalidate()
      } else {
        pendingInvalidate = true
      }
    }
  }

  fun updateClipPath() {
    bounds.set(0f, 0f, host.width.toFloat(), host.height.toFloat())
    clipPath.reset()
    clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW)
  }

  /**
   * Set instead of invalidating while batching is true. The caller that started the batch must
   * check it and clear it.
   */
  var pendingInvalidate = false
  var lightColorKey: String? = null
  var lightColorCache: Int? = null
  var darkColorKey: String? = null
  var darkColorCache: Int? = null
  /**
   * Must be reset to false after a batch, or later changes from any setter will never invalidate
   * the host.
   */
  var batching = false
}
