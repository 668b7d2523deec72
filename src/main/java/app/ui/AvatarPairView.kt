/*
 * Shows two avatars stacked with a diagonal offset. Each avatar is sized to three quarters of the
 * requested edge, and the remaining quarter becomes mirrored margins, so the two avatars sit
 * toward opposite corners. Both avatar views are resolved lazily, on first access after the layout
 * has been inflated. bindAvatar loads an image into the first avatar only.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5

/**
 * AvatarPairView - 两个头像错位叠放
 */
class AvatarPairView(context: Context) : FrameLayout(context, null) {

  /**
   * Inflating with this view as the root attaches the layout's children to the frame, so the lazy
   * avatar lookups can find them.
   */
  val root: View = LayoutInflater.from(context).inflate(R.layout.c9c, this)
  val avatar1Lazy = lazy(AwS532S0100000_5(this, 32))
  val avatar2Lazy = lazy(AwS532S0100000_5(this, 33))

  private val avatar1: AvatarView
    get() = avatar1Lazy.value as AvatarView

  val avatar2: AvatarConditionalRingView
    get() = avatar2Lazy.value as AvatarConditionalRingView

  // Accessibility: 整体作为一张图片呈现
  override fun getAccessibilityClassName(): CharSequence = ImageView::class.java.name

  fun setSize(size: Int) {
    setSizeDp(size)
  }

  /**
   * Integer arithmetic, for example: a size of 41 gives smallSize 123 / 4 = 30, and the gap is the
   * pixel rounding of 11 dp.
   */
  private fun setSizeDp(sizeDp: Int) {
    // 每个头像占 3/4 边长，余下部分作为两个头像对角错开的边距
    val smallSize = sizeDp * 3 / 4
    val gap = PixelUtils.round((sizeDp - smallSize).dp())
    avatar1.setSize(smallSize)
    avatar2.setSize(smallSize)
    // The two margin sets mirror each other, which pushes the avatars apart diagonally by the same
    // gap.
    MarginUtils.updateMargins(avatar1, 0, gap, gap, 0, false)
    MarginUtils.updateMargins(avatar2, gap, 0, 0, gap, false)
    requestLayout()
  }

  companion object {
    @JvmStatic
    fun bindAvatar(pair: AvatarPairView, webImageData: ImageUrlModel) {
      pair.avatar1.loadWithOptions(webImageData, true, null, null, false, true, null, null)
    }
  }
}
