/*
 * Horizontal row that inflates an overlapped-avatars layout and fills it from a list of strings,
 * one slot per entry, at the extra-small avatar size.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5

/**
 * AvatarStackView - 重叠头像进度条，按给定的头像列表依次绑定
 */
class AvatarStackView(
  context: Context,
  attrs: AttributeSet,
) : LinearLayout(context, attrs, 0) {
  val avatarsLazy = lazy(AwS532S0100000_5(this, 800))

  private val avatars: OverlappedAvatarsView
    get() = avatarsLazy.value as OverlappedAvatarsView

  init {
    orientation = HORIZONTAL
    // The inflate call must run before the lazy avatars view is read on the next line, or the
    // lookup would find nothing.
    LayoutInflater.from(context).inflate(R.layout.cvw, this, true)
    avatars.setSize(AvatarSize.X_SMALL)
  }

  /**
   * Setting the total count first makes the slots exist before they are bound. An empty list sets
   * a count of 0 and binds nothing.
   */
  fun setProgress(progress: List<String>) {
    avatars.setTotalCount(progress.size)
    for (i in progress.indices) {
      avatars.bindItem(i, progress[i], "")
    }
  }
}
