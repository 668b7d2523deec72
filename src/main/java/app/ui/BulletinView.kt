/*
 * Shows ranking bulletins one at a time in a bar and cross-fades to the following one.
 * startDisplay fills the visible row, wires its click target and launches a main-thread coroutine
 * that later calls displayNext. displayNext fills a second overlay row for the next bulletin, runs
 * a width slide and a delayed alpha fade, and hands the next index and a restart runnable to an
 * animation-end listener. Both entry points return early unless isDisplayEnabled is true.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.rank.LivePopularityRankingBonusTimeConfig
import com.bytedance.android.livesdk.livesetting.rank.TeamRankStickerSetting
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Rank bulletin bar that shows one bulletin at a time and animates in the next one.
 */
class BulletinView : FrameLayout {
  /**
   * Inflation must run before the property initializers below, since Kotlin runs them in
   * declaration order and they look up views in this layout.
   */
  init {
    View.inflate(context, R.layout.h2n, this)
  }

  val container: ViewGroup = findViewById(R.id.cog)
  val avatarView: AvatarView6 = findViewById(R.id.cpg)
  val textView: TextView = findViewById(R.id.ctf)
  val leftBackground: View = findViewById(R.id.ctd)
  val rightBackground: View = findViewById(R.id.cp2)
  val leftIcon: LiveIconView? = findViewById(R.id.jjq)
  val endPlaceholder: View = findViewById(R.id.view_end_placeholder)
  /**
   * Avatar width in pixels, truncated to a whole number; the overlay row starts at this width and
   * shrinks from it.
   */
  val avatarSize = DisplayUtils3.dp(32f).toInt().toFloat()
  val animatorContainer: ViewGroup = findViewById(R.id.cmj)
  val animatorAvatar: AvatarView6 = findViewById(R.id.cml)
  val animatorText: TextView = findViewById(R.id.cmm)
  val animatorBackground: View = findViewById(R.id.cmk)
  val animatorIcon: LiveIconView? = findViewById(R.id.jjp)
  val animatorPlaceholder: View = findViewById(R.id.view_animator_end_placeholder)
  var rankType: RankTypeV2 = RankTypeV2.DEFAULT

  /**
   * Index into bulletins of the one currently shown; displayNext reads it but does not advance it
   * itself.
   */
  var currentIndex = 0
  val bulletins = mutableListOf<RankListV2Response.Bulletin>()
  var isDisplayEnabled = false
  var dataChannel: DataChannel? = null
  var displayJob: Job? = null
  var idleAnimator: ValueAnimator? = null
  var slideAnimator: ValueAnimator? = null
  var fadeAnimator: ValueAnimator? = null
  var hasPendingUpdate = false
  var bannerHeight = 0

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

  /**
   * Right-to-left layouts swap the background drawables, apply a -1 offset to both avatars and
   * icons, and set both icons from a theme drawable.
   */
  init {
    View5.getThemeColor(R.attr.bn, context)?.let {
      this.setBackgroundColor(it)
    }
    if (DisplayUtils3.isRtl()) {
      leftBackground.setBackgroundResource(R.drawable.do4)
      rightBackground.setBackgroundResource(R.drawable.do3)
      animatorBackground.setBackgroundResource(R.drawable.do3)
      ViewUtils5.setAvatarOffset(avatarView, -1f)
      ViewUtils5.setAvatarOffset(animatorAvatar, -1f)
      ViewUtils5.setIconOffset(leftIcon, -1f)
      ViewUtils5.setIconOffset(animatorIcon, -1f)

      val background = ThemeAttributeResolver.getThemeDrawable(R.attr.cyk, context)
      leftIcon?.setIcon(background)
      animatorIcon?.setIcon(background)
    }
  }


  fun rtlOffset(): Int {
    return if (DisplayUtils3.isRtl()) {
      1048576 - textView.width
    } else {
      0
    }
  }

  /**
   * Hides the left icon and drops the click listener first, so a bulletin without a schema never
   * keeps the previous one's click target; only a non-empty schema re-shows the icon and attaches
   * RankBulletinClickTask.
   */
  private fun setupClickableContainer(bulletin: RankListV2Response.Bulletin) {
    ViewUtils5.setVisibility(leftIcon, View.GONE)
    ViewUtils5.setVisibilityReversed(View.GONE, endPlaceholder)
    ViewUtils5.setClickListener(container, null)
    if (!bulletin.schema.isNullOrEmpty()) {
      ViewUtils5.setVisibility(leftIcon, View.VISIBLE)
      ViewUtils5.setVisibilityReversed(View.VISIBLE, endPlaceholder)

      val schema =
        UriProtector.parse(bulletin.schema)
        .buildUpon()

      // The height parameter is added only when bannerHeight is positive and the channel's
      // FlagTrueStateC value equals true; a null dataChannel compares as not true and skips it.
      if (bannerHeight > 0) {
        if (dataChannel?.get(FlagTrueStateC::class.java) == true) {
          schema.appendQueryParameter("height", bannerHeight.toString())
        }
      }
      val schemaStr = schema.build().toString()
      return ViewUtils5.setClickListener(container, RankBulletinClickTask(
        this,
        schemaStr,
        bulletin
      ))
    }
  }

  fun displayNext(runnable: Runnable) {
    if (!isDisplayEnabled) {
      return
    }
    // Wraps to the start, e.g. currentIndex 2 with three bulletins gives (2 + 1) % 3 = 0;
    // bulletins must be non-empty, since a size of zero makes the modulo throw.
    val nextIndex = (currentIndex +1) % bulletins.size
    val nextBulletin = ListProtector.get(bulletins, nextIndex)
    // start animation
    ViewUtils5.setGroupVisibility(View.VISIBLE, animatorContainer)
    // The overlay starts at avatar width and fully transparent, so nothing shows until the fade
    // begins.
    ViewUtils5.setWidth(animatorContainer, avatarSize)
    ViewUtils5.setAlpha(animatorContainer, 0f)

    val text = getBulletinText(nextBulletin)
    animatorText.apply {
      setText(text)
      ViewUtils5.setVisibilityReversed(
        if ((layout?.getLineWidth(0)?.toInt() ?: 0) > textView.width) {
          View.VISIBLE
        } else {
          View.GONE
        }, animatorBackground
      )
    }

    ImageLoader2.getInstance()
      .load(nextBulletin.icon.urls)
      .apply {
        progressiveEnabled = true
        scaleType = ImageView.ScaleType.CENTER_CROP
        overrideWidth = animatorAvatar.width
        overrideHeight = animatorAvatar.height
      }
      .into(animatorAvatar)

    val clickable = !nextBulletin.schema.isNullOrEmpty()
    ViewUtils5.setVisibility(animatorIcon, if (clickable) View.VISIBLE else View.GONE)
    ViewUtils5.setVisibilityReversed(if (clickable) View.VISIBLE else View.GONE, animatorPlaceholder)

    // Over 200 ms the overlay width shrinks linearly from avatarSize to 0; at value 0.5 it is half
    // the avatar width.
    slideAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
      interpolator = LinearInterpolator()
      duration = 200L
      addUpdateListener { animation ->
        val value = animation.animatedValue as Float
        ViewUtils5.setWidth(animatorContainer, avatarSize * (1f - value))
      }
    }
    slideAnimator?.start()

    // Starts 100 ms in and ends at 300 ms, raising the overlay's alpha while lowering the main
    // row's, so at value 0.25 they are 0.25 and 0.75.
    fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
      interpolator = LinearInterpolator()
      duration = 200L
      startDelay = 100L
      addUpdateListener { animation ->
        val value = animation.animatedValue as Float
        ViewUtils5.setAlpha(animatorContainer, value)
        ViewUtils5.setAlpha(container, 1f - value)
      }
      // Only the fade carries the end listener because it finishes last; it receives nextIndex and
      // the restart runnable.
      addListener(BulletinAnimationEndAdapter(this@BulletinView, nextIndex, runnable))
    }
    fadeAnimator?.start()
  }

  fun getBulletinText(bulletin: RankListV2Response.Bulletin): String {
    // This notice type ignores the bulletin's content and builds a plural string from the
    // configured gift points, choosing the resource by isAnchor and the sticker style; the integer
    // picks the plural form and the string form is the argument.
    return if (bulletin.noticeType == "team_rank_first_introduce") {
      if (isAnchor(dataChannel)) {
        DisplayUtils3.getQuantityStringFormatted(
          if (TeamRankStickerSetting.useNewStyle) {
            R.plurals.wi
          } else {
            R.plurals.wd
          },
          LivePopularityRankingBonusTimeConfig.getValue().giftPoint.toInt(),
          LivePopularityRankingBonusTimeConfig.getValue()
            .giftPoint.toString()
        )
      } else {
        DisplayUtils3.getQuantityStringFormatted(
          if (TeamRankStickerSetting.useNewStyle) {
            R.plurals.wj
          } else {
            R.plurals.we
          },
          LivePopularityRankingBonusTimeConfig.getValue().giftPoint.toInt(),
          LivePopularityRankingBonusTimeConfig.getValue()
            .giftPoint.toString()
        )
      }
    } else {
      TextFormatter4.format(bulletin.content, "").toString()
    }
  }

  /**
   * Sets up the visible row synchronously, then schedules the timed advance, storing the new job
   * in displayJob.
   */
  fun startDisplay(bulletin: RankListV2Response.Bulletin) {
    if (!isDisplayEnabled) {
      return
    }

    setupClickableContainer(bulletin)
    val text = getBulletinText(bulletin)
    textView.setText(text)

    // moves on to the next bulletin once the current one has been shown
    displayJob = CoroutineScope(Dispatchers.Main).launch {
      BulletinMarqueeEndCoroutine(this@BulletinView)
    }
  }

}
