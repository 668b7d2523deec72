/*
 * Builds and shows a live guide bubble below an anchor for either the "toplive" or the "following"
 * bubble type. showAt computes a type-specific vertical offset, fills the lazily inflated content
 * view with text whose margins depend on its line count, shows or hides the avatar, rings and
 * badge according to the bubble style, and attaches the popup to a SAF scene container when one is
 * found. Show, exposure and click tracking use the key from trackingKey, and registered cards hear
 * about exposure and clicks. Depending on the tip flag, the popup goes to LiveTracker2 or is
 * tracked and shown directly.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.findSafContextHolder
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.tiktok.lite.R

/**
 * LiveFollowTipPopup - 直播引导气泡
 *
 * 支持 toplive（置顶直播）和 following（关注）两种类型。
 * 按类型计算偏移量，配置气泡内容（文本、样式；style 为 2 时显示头像和直播环），
 * 在 SAF 场景下挂到对应的容器中，再交给 LiveTracker2 上报或直接显示。
 */
class LiveFollowTipPopup(
  c: HostActivity,
  @JvmField val anchorView: View,
  @JvmField val bubble: GuideBubble,
) : PopupItem {

    @JvmField
    val context: Context = c

    @JvmField
    var popup: Popup2? = null

    @JvmField
    val cards: ArrayList<BubbleEventListener2> = ArrayList<BubbleEventListener2>()

    /**
     * This only defers reading the context; its value is the same context.
     */
    @JvmField
    val lazyContext: LazyValue<Context> = LazyFactory2.lazy {
        context
    }

    /**
     * Inflated on the first showAt and reused, so views shown or hidden by one call stay that way
     * until the next call sets them again.
     */
    @JvmField
    val lazyContentView: LazyValue<View> = LazyFactory2.lazy {
        LayoutInflater.from(lazyContext.getValue()).inflate(LiveFollowTipUtils.getLayoutRes(), null)
    }

    override fun showAt(offsetX: Int, offsetY: Int) {
        val offset = intArrayOf(0, 0)
        val type = this.bubble.type
        // For a following bubble with a text anchor, the offset aims 8dp below the glyphs: gap is
        // half the spare height in dp, so a 40dp view with 16dp text gives gap 12 and moves the
        // bubble up by 4dp in px. A non-text following anchor gets no extra offset, unlike the 8dp
        // in FollowingTipPopup.
        if (type == "following") {
            val anchor = this.anchorView
            if (anchor is TextView) {
                val textSizeDp = ContextExtensionsKt.toDp(anchor.getTextSize(), this.context)
                val gap = (ContextExtensionsKt.toDp(this.anchorView.getMeasuredHeight().toFloat(), this.context) - textSizeDp) / 2
                offset[1] += if (gap < 8.0f) {
                    ContextExtensionsKt.toPx(8 - gap, this.context)
                } else {
                    -ContextExtensionsKt.toPx(gap - 8, this.context)
                }
            }
        } else if (type == "toplive") {
            // This assigns rather than adds: 12dp in px minus half the anchor width, with integer
            // halving. If 12dp is 36px and the width is 41, the offset is 36 - 20 = 16.
            offset[1] = (DisplayUtils.dpToPx(12.0f, this.context) - this.anchorView.getWidth() / 2).toInt()
        }

        val popupBuilder = PopupBuilder2(lazyContext.getValue())
        popupBuilder.params.anchor = this.anchorView
        popupBuilder.setOffset(offset[0] + offsetX, offset[1] + offsetY)
        popupBuilder.params.position = PopupPosition4.BOTTOM
        popupBuilder.setBackgroundAttr(R.attr.nb)
        val arrowMargin = DimensionUtils2.toPx(DpConverter2.toDp(8))
        popupBuilder.params.arrowMargin = arrowMargin
        val contentView = lazyContentView.getValue()
        val tvContent = contentView.findViewById<TextLayoutView>(R.id.clu)
        if (tvContent != null) {
            // Text wraps at 196dp and uses one string when bubble.isLive and another otherwise; a
            // missing theme color falls back to 0.
            val textLayoutBuilder = TextLayoutBuilder()
            val maxWidth = DimensionUtils2.toPx(DpConverter2.toDp(196))
            textLayoutBuilder.config.maxWidth = maxWidth
            textLayoutBuilder.setText(
                if (this.bubble.isLive)
                    tvContent.getContext().getString(R.string.v5i)
                else
                    tvContent.getContext().getString(R.string.v5j)
            )
            textLayoutBuilder.setTextSize(52)
            val color = ThemeAttrResolver2.resolveColor(R.attr.nc, tvContent.getContext())
            textLayoutBuilder.setColor(color ?: 0)
            val textLayout = textLayoutBuilder.build(includePad = true)
            tvContent.setTextLayout(textLayout)
            // The cast throws if the text view's params are not margin params.
            val params = tvContent.getLayoutParams() as ViewGroup.MarginLayoutParams
            // Vertical margins depend on the built layout: 11dp for a single line and 8dp for two
            // or more, applied to both top and bottom.
            val marginDp = if (textLayout.getLineCount() <= 1) 11 else 8
            val margin = DimensionUtils2.toPx(DpConverter2.toDp(marginDp))
            params.topMargin = margin
            params.bottomMargin = margin
            ViewUtils.updateLayoutParams(tvContent, params)
        }

        // Style 2 shows the avatar, live ring, inner ring, badge icon and badge ring; every other
        // style hides all five views.
        if (this.bubble.style == 2) {
            val avatarView = contentView.findViewById<View>(R.id.l79)
            if (avatarView != null) {
                val avatarUrls = this.bubble.avatarUrls
                // Without avatar URLs no image is requested, yet the avatar view is still made
                // visible.
                if (avatarUrls != null) {
                    val request = ImageLoader2.getInstance().withCornerRadius(R.drawable.el7)
                    request.setUrlList(avatarUrls)
                    request.progressiveEnabled = true
                    request.into(avatarView)
                }
                VisibilityUtils.showView(avatarView)
            }

            val liveRing = contentView.findViewById<LiveGradientCircleView>(R.id.l7_)
            if (liveRing != null) {
                val startColor = ThemeAttrResolver2.resolveColor(R.attr.n0, liveRing.getContext())
                // A theme color missing from the context falls back to one fixed color for each
                // ring end.
                val start = startColor ?: -16777216
                val endColor = ThemeAttrResolver2.resolveColor(R.attr.mz, liveRing.getContext())
                val end = endColor ?: -16777216
                liveRing.setGradientColors(start, end)
                VisibilityUtils.showView(liveRing)
            }

            val innerRing = contentView.findViewById<LiveGradientCircleView>(R.id.ktt)
            if (innerRing != null) {
                // Both gradient ends come from the same attribute.
                val startColor = ThemeAttrResolver2.resolveColor(R.attr.zb, innerRing.getContext())
                val start = startColor ?: -16777216
                val endColor = ThemeAttrResolver2.resolveColor(R.attr.zb, innerRing.getContext())
                val end = endColor ?: -16777216
                innerRing.setGradientColors(start, end)
                VisibilityUtils.showView(innerRing)
            }

            val badgeIcon = contentView.findViewById<AvatarView6>(R.id.ma7)
            if (badgeIcon != null) {
                badgeIcon.setImageResource(R.drawable.en9)
                // The badge shifts 1.25dp toward the end side: layout direction 1 is
                // right-to-left, which makes the horizontal shift negative, while the vertical
                // shift is always downward.
                ViewUtils.setTranslationX(
                    badgeIcon,
                    if (badgeIcon.getLayoutDirection() == 1) -DimensionUtils2.toPx(DpConverter2.toDp(1.25)).toFloat() else DimensionUtils2.toPx(
                        DpConverter2.toDp(1.25)
                    ).toFloat()
                )
                ViewUtils.setTranslationY(badgeIcon, DimensionUtils2.toPx(DpConverter2.toDp(1.25)))
                VisibilityUtils.showView(badgeIcon)
            }

            val badgeRing = contentView.findViewById<LiveGradientCircleView>(R.id.ma9)
            if (badgeRing != null) {
                // Unlike the other rings, colors resolve against lazyContext rather than the
                // ring's own context, and the same translations as the badge icon keep the two
                // aligned.
                val startColor = ThemeAttrResolver2.resolveColor(R.attr.nb, lazyContext.getValue())
                val start = startColor ?: -16777216
                val endColor = ThemeAttrResolver2.resolveColor(R.attr.nb, lazyContext.getValue())
                val end = endColor ?: -16777216
                badgeRing.setGradientColors(start, end)
                val translationX = if (badgeRing.getLayoutDirection() == 1) {
                    -DimensionUtils2.toPx(DpConverter2.toDp(1.25)).toFloat()
                } else {
                    DimensionUtils2.toPx(DpConverter2.toDp(1.25)).toFloat()
                }
                ViewChecks.checkView(badgeRing)
                badgeRing.setTranslationX(translationX)
                val translationY = DimensionUtils2.toPx(DpConverter2.toDp(1.25)).toFloat()
                ViewChecks.checkView(badgeRing)
                badgeRing.setTranslationY(translationY)
                VisibilityUtils.showView(badgeRing)
            }
        } else {
            val avatarView = contentView.findViewById<View>(R.id.l79)
            if (avatarView != null) {
                VisibilityUtils.hideView(avatarView)
            }

            val liveRing = contentView.findViewById<View>(R.id.l7_)
            if (liveRing != null) {
                VisibilityUtils.hideView(liveRing)
            }

            val innerRing = contentView.findViewById<View>(R.id.ktt)
            if (innerRing != null) {
                VisibilityUtils.hideView(innerRing)
            }

            val badgeIcon = contentView.findViewById<View>(R.id.ma7)
            if (badgeIcon != null) {
                VisibilityUtils.hideView(badgeIcon)
            }

            val badgeRing = contentView.findViewById<View>(R.id.ma9)
            if (badgeRing != null) {
                VisibilityUtils.hideView(badgeRing)
            }
        }

        popupBuilder.params.contentView = contentView
        popupBuilder.params.dismissDelay = 5000L
        popupBuilder.params.dismissOnTouch = false
        // The show-tracking callback dismisses the current popup; exposure and click tracking
        // always use the following tab type, while the LiveTracker2 request below maps the bubble
        // type to a tab.
        PopupTrackingUtils.setShowTracking(popupBuilder, this.trackingKey(), true) { _ ->
            this.popup?.dismiss()
        }
        val exposureKey = this.trackingKey()
        val tabType = TabType15.FOLLOWING
        PopupTrackingUtils.setExposureTracking(popupBuilder, exposureKey, tabType) { _ ->
            this.cards.forEach { card -> card.onExpose() }
        }
        PopupTrackingUtils.setClickTracking(popupBuilder, this.trackingKey(), tabType) { _ ->
            this.cards.forEach { card -> card.onClick() }
        }
        // The container is set only when SAF is on and the found view is a ViewGroup; otherwise no
        // container is set here.
        if (SAFHelper.isSafEnabled()) {
            val safContentView = this.findSafContentView(this.anchorView)
            if (safContentView is ViewGroup) {
                popupBuilder.params.container = safContentView
            }
        }

        // With the tip flag on, LiveTracker2 gets the popup, a 5000 ms duration, a tab derived
        // from the type with unknown types counted as top live, and the room and anchor ids as
        // strings; it is left to show the popup. With the flag off the popup is tracked and shown
        // right away.
        this.popup = popupBuilder.build()
        if (TipPopupFlags.isEnabled()) {
            LiveTracker2.track(
                TrackedRequestParams(
                    key = this.trackingKey(),
                    tabType = when (this.bubble.type) {
                        "toplive" -> TabType15.TOP_LIVE
                        "following" -> TabType15.FOLLOWING
                        else -> TabType15.TOP_LIVE
                    },
                    shouldShow = true,
                    durationMs = 5000L,
                    operationType = OperationType4.JUMP_NEW_PAGE,
                    popup = this.popup,
                    extras = mapOf(
                        "room_id" to this.bubble.roomId.toString(),
                        "anchor_id" to this.bubble.anchorId.toString(),
                    ),
                ),
                null,
            )
        } else {
            LiveTracker2.trackPopup(this.popup, this.trackingKey())
            val popup = this.popup
            if (popup != null) {
                popup.show()
            }
        }
    }

    /**
     * SAF 场景下气泡要挂载的容器：优先取上下文中的场景宿主，
     * 否则在开启 SAF 的页面里沿 Fragment 层级向上查找宿主。
     */
    private fun findSafContentView(view: View): View? {
        // A scene host found through the view's context wins; it is cast to Fragment, so a host of
        // another type throws.
        val sceneHost = findSafContextHolder(view.getContext())?.getSceneHost()
        if (sceneHost != null) {
            return (sceneHost as Fragment).getView()
        }

        // When the context yields an activity that is not a SafActivity, or one with SAF off while
        // force-enable is off, no container is returned.
        if (getActivityFromContext(view.getContext()) != null) {
            val activity = getActivityFromContext(view.getContext())
            val notSafActivity = if (SafConfig.isForceEnabled()) {
                activity !is SafActivity
            } else {
                activity !is SafActivity || !activity.enableSAF
            }
            if (notSafActivity) {
                return null
            }
        }

        // Otherwise this walks from the view's fragment up through its parent fragments and
        // returns the view of the first SceneHost5, provided that fragment's activity qualifies by
        // the same rule.
        var fragment: Fragment? = ViewTagHelper.findFragment(view)
        if (fragment != null) {
            val context: Context? = fragment.getContext()
            val activity = if (context != null) getActivityFromContext(context) else null
            val safActivity = if (SafConfig.isForceEnabled()) {
                activity is SafActivity
            } else {
                activity is SafActivity && activity.enableSAF
            }
            if (safActivity) {
                while (fragment != null) {
                    if (fragment is SceneHost5) {
                        return fragment.getView()
                    }

                    fragment = fragment.getParentFragment()
                }
            }
        }

        return null
    }

    /**
     * This key is shared by all three tracking hooks and the tracker request; any other type gets
     * an empty key.
     */
    fun trackingKey(): String {
        val type = this.bubble.type
        if (type == "toplive") {
            return "live_toplive_active_watch"
        }
        if (type == "following") {
            return "live_following_active_watch"
        }
        return ""
    }

    override fun dismiss() {
        this.popup?.dismiss()
    }

    /**
     * This stays false until showAt has built a popup.
     */
    override fun isShowing(): Boolean {
        val popup = this.popup
        if (popup != null) {
            return popup.isShowing()
        }
        return false
    }
}
