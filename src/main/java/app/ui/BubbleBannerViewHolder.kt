package app.ui

import Y.AAListenerS301S0100000_5
import Y.ACListenerS148S0100000_30
import Y.AUListenerS240S0100000_5
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS210S0000000_29

class BubbleBannerViewHolder(
  parent: ViewGroup,
  val callback: ItemEventListener3
) : LayoutViewHolder<CustomEntranceItem>(R.layout.hkv, parent) {

  val titleView: TextView = itemView.findViewById(R.id.biv)
  val subtitleView: TextView = itemView.findViewById(R.id.bir)
  val labelView: TextView = itemView.findViewById(R.id.biw)
  val shimmerView: ShimmerImageView = itemView.findViewById(R.id.x54)
  var item: CustomEntranceItem? = null
  val imageBuilder = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(7))
  var animator: Animator? = null
  val flagAnimator = FlagCommentAnimator(this, 0)

  fun hasShownBanner(): Boolean {
    val userId = (pluggableSpi(CurrentUserProvider4::class.java)?.curUserId)
    val store = StoreProvider.get(itemView.context)
    val key = StringBuilderUtils.buildString(
      StringBuilderUtils.newBuilder().append("CustomOptionBannerDidShowAnimation_").append(userId)
    )
    return store.get(key) == true
  }

  fun startShimmer() {
    val view = shimmerView
    view.shimmerAnimator?.cancel()
    val width = view.shimmerWidth
    view.shimmerAnimator = ValueAnimator.ofFloat(
      -width,
      width
    ).apply {
      duration = 1000
      startDelay = 0
      interpolator = LinearInterpolator()
      addUpdateListener(AUListenerS240S0100000_5(view, 162))
      addListener(AAListenerS301S0100000_5(view, 65))
      start()
    }
    val started = view.shimmerAnimator
    started?.addListener(
      BannerAnimatorListener(
        this,
        TextAnimationType.ICON_SHIMMER
      )
    )
  }

  init {
    itemView.setOnTouchListener(TouchListener5())
    ViewUtils5.addLayoutListener(
      ACListenerS148S0100000_30(this, 9),
      itemView
    )
  }

  override fun bind(data: CustomEntranceItem, payloads: List<Any?>) {
    item = data
    val payload = ListUtils10.firstOrNull(payloads)
    if (payload is StyledTextContent) {
      animator?.cancel()
      data.subtitleContent.applyTo(subtitleView)
      return
    }

    data.titleContent.applyTo(titleView)
    data.subtitleContent.applyTo(subtitleView)

    data.label?.let { text ->
      labelView.apply { this.text = text.resolve(context) }
    }

    data.label?.let { bg ->
      bg.backgroundColor?.let { color ->
        labelView.setBackgroundColor(color)
      }
    }

    ViewUtils5.fadeTo(1.0f, labelView)
    setVisible(labelView)

    val imageUrl = data.imageUrl
    val builder = imageBuilder.value.setUrl(imageUrl)
    builder.listener = flagAnimator
    builder.scaleType = ImageView.ScaleType.FIT_CENTER
    builder.into(shimmerView)
    ViewAttachTracker.markAttached(shimmerView)
    shimmerView.alpha = 0.0f
  }
}
