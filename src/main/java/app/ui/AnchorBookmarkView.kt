/*
 * Bookmark-style anchor panel view that shows a cover image, an optional rating and a bookmark
 * toggle icon. Most setters check attached, and while the view is not attached they queue a call
 * to themselves in pendingSetting instead of touching child views. setId, setCollected and
 * setButton apply at once. Child views are looked up lazily on first access. collectedState holds
 * the bookmark state, and updateCollectedState keeps it in step with the filled or outline icon.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R

open class AnchorBookmarkView(context: Context, attrs: AttributeSet) :
  AnchorPanelView(context, attrs, 0) {

  companion object {
    const val INITIAL_STATE = 0
  }

  /**
   * The outline and filled variants share a 20dp size and a colour attribute, and
   * updateCollectedState switches between them.
   */
  val bookmarkIcon = IconDrawableBuilder().apply {
    width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(20))
    height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(20))
    id = R.raw.icon_bookmark
    color = R.attr.a0r
  }

  val bookmarkFillIcon = IconDrawableBuilder().apply {
    width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(20))
    height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(20))
    id = R.raw.icon_bookmark_fill
    color = R.attr.a0r
  }

  /**
   * Each lookup calls findViewById on first access, so the layout must already hold these ids by
   * then.
   */
  val buttonView = LazyFactory2.create { findViewById<TuxIconView>(R.id.i84) }

  val coverView = LazyFactory2.create { findViewById<SmartImageView>(R.id.i8b) }

  val coverContainerView = LazyFactory2.create { findViewById<FrameLayout>(R.id.i8a) }

  val topicItemContainerView =
    LazyFactory2.create { findViewById<ConstraintLayout>(R.id.i89) }

  @JvmField
  var id: String = ""

  @JvmField
  var collectedState = INITIAL_STATE > 0

  final override fun getLayoutResId() = R.layout.d1y

  open fun getButton(): TuxIconView = buttonView.getValue()

  open fun getCover(): SmartImageView = coverView.getValue()

  open fun getCoverContainer(): FrameLayout = coverContainerView.getValue()

  open fun getTopicItemContainer(): ConstraintLayout = topicItemContainerView.getValue()

  fun setId(id: String) {
    this.id = id
  }

  fun setCollected(collect: Boolean) {
    collectedState = collect
  }

  @JvmName("getId")
  fun getAnchorId(): String = id

  fun setRating(ratingText: String) {
    if (!attached) {
      pendingSetting.offer { setRating(ratingText) }
      return
    }
    // 0 is View.VISIBLE, which reveals the rating row before its text is set.
    ViewUtils5.setLinearLayoutVisibility(0, findViewById<LinearLayout>(R.id.s31))
    findViewById<TextView>(R.id.s3a).text = ratingText
  }

  fun bindCover(coverUrl: UrlModel) {
    // Until the view is attached, the call is queued and replayed later
    if (!attached) {
      pendingSetting.offer { bindCover(coverUrl) }
      return
    }
    // The view is already attached at this point, so these nested setters run at once: a 54x81dp
    // cover inside a 64x90dp container on a 102dp-high item.
    setCoverSize(
      DimensionUtils2.roundToInt(DpConverter2.dpToPx(54)),
      DimensionUtils2.roundToInt(DpConverter2.dpToPx(81))
    )
    setCoverContainerSize(
      DimensionUtils2.roundToInt(DpConverter2.dpToPx(64)),
      DimensionUtils2.roundToInt(DpConverter2.dpToPx(90))
    )
    setPanelItemHeight(DimensionUtils2.roundToInt(DpConverter2.dpToPx(102)))
    // The placeholder colour shows until the loader fills the cover; the request asks for
    // ARGB_8888 and hands this view to CoverLoadCallback.
    getCover().setPlaceholderImage(R.color.an)
    ImageLoader.load(UrlModelConverter.convert(coverUrl)).apply {
      bitmapConfig = Bitmap.Config.ARGB_8888
      target = getCover()
    }.display(CoverLoadCallback(this))
  }

  fun setPanelItemHeight(height: Int) {
    if (!attached) {
      pendingSetting.offer { setPanelItemHeight(height) }
      return
    }
    // The existing layout params are changed in place and then set back through ViewUtils5;
    // setCoverContainerSize and setCoverSize follow the same pattern.
    getTopicItemContainer().layoutParams.apply {
      this.height = height
    }.let {
      ViewUtils5.setConstraintLayoutParams(getTopicItemContainer(), it)
    }
  }

  fun setButtonOnClickListener(listener: () -> Unit) {
    if (!attached) {
      pendingSetting.offer { setButtonOnClickListener(listener) }
      return
    }
    ViewUtils5.setIconClickListener(getButton(), View.OnClickListener {
      listener()
    })
  }

  open fun setButtonVisibility(visibility: Int) {
    if (!attached) {
      pendingSetting.offer { setButtonVisibility(visibility) }
      return
    }
    ViewUtils5.setIconVisibility(getButton(), visibility)
  }

  /**
   * Unlike the other button setters, this one does not wait for attachment and touches the button
   * view straight away.
   */
  fun setButton(icon: IconDrawableBuilder) {
    getButton().setTuxIcon(icon)
  }

  fun updateCollectedState(collect: Boolean) {
    if (!attached) {
      pendingSetting.offer { updateCollectedState(collect) }
      return
    }
    // The field and the icon change together here, while setCollected changes only the field.
    collectedState = collect
    getButton().setTuxIcon(
      when (collect) {
        true -> bookmarkFillIcon
        else -> bookmarkIcon
      }
    )
  }

  fun setCoverContainerSize(width: Int, height: Int) {
    if (!attached) {
      pendingSetting.offer { setCoverContainerSize(width, height) }
      return
    }
    getCoverContainer().layoutParams.apply {
      this.height = height
      this.width = width
    }.let {
      ViewUtils5.setFrameLayoutParams(getCoverContainer(), it)
    }
  }

  fun setCoverSize(width: Int, height: Int) {
    if (!attached) {
      pendingSetting.offer { setCoverSize(width, height) }
      return
    }
    getCover().layoutParams.apply {
      this.height = height
      this.width = width
    }.let {
      ViewUtils5.setImageLayoutParams(getCover(), it)
    }
  }
}
