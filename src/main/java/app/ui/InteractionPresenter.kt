/*
 * Shows a post-type icon inside a container, picking its drawable from the Aweme's display type
 * and hiding it while any blocker key is present or it overlaps a visible anchor. Anchor, blocker
 * and container layout changes all go through scheduleUpdate, which merges them into one posted
 * visibility pass that may also reset the icon's translation.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.tiktok.lite.R

/**
 * 图文类型图标：切换图标资源，被阻挡或与锚点视图重叠时隐藏
 */
class InteractionPresenter(
    val container: ViewGroup,
    val icon: TuxIconView,
) : FeedView {

    /**
     * Anchors collected through bindView; each is tested against the icon on every pass.
     */
    val anchorViews = mutableSetOf<View>()
    val blockingKeys = mutableSetOf<String>()
    /**
     * True while a pass is posted and not yet run, so further requests are dropped until it
     * clears.
     */
    var postPending = false

    init {
        container.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            scheduleUpdate()
        }
        updateVisibility()
        if (TranslationResetSetting.enabled.value) {
            resetTranslation()
        }
    }

    override fun bindView(anchorView: View) {
        anchorViews.add(anchorView)
        scheduleUpdate()
    }

    override fun setPostMode(isPostMode: Boolean) {
        // Non-post mode hides the icon through the NOT_POST_MODE blocker key rather than a
        // separate flag.
        if (isPostMode) {
            removeBlocker(BlockKey.NOT_POST_MODE.value)
        } else {
            addBlocker(BlockKey.NOT_POST_MODE.value)
        }
    }

    override fun addBlocker(key: String) {
        blockingKeys.add(key)
        scheduleUpdate()
    }

    override fun removeBlocker(key: String) {
        blockingKeys.remove(key)
        scheduleUpdate()
    }

    override fun showVideo(item: Aweme) {
        // Photo-mode items and ads count as post mode; the text tag wins over live photo, which
        // wins over plain photo.
        setPostMode(item.isPhotoMode() || AdChecker.isAd(item))
        setDisplayType(
            when {
                PhotoModeImageUtils.shouldShowTextImageTag(item) -> DisplayType.TEXT
                LivePhotoUtils.isLivePhoto(item) -> DisplayType.LIVE_PHOTO
                else -> DisplayType.PHOTO
            }
        )
    }

    override fun setDisplayType(displayType: DisplayType) {
        icon.setIconRes(
            when (displayType) {
                DisplayType.TEXT -> R.raw.icon_horizontal_bars
                DisplayType.LIVE_PHOTO -> R.raw.icon_live_photo
                else -> R.raw.icon_square_corner_border_fill
            }
        )
    }

    fun resetTranslation() {
        if (icon.translationX != 0f) {
            ViewPropertyHooks.setTranslationX(icon, 0f)
        }
        if (icon.translationY != 0f) {
            ViewPropertyHooks.setTranslationY(icon, 0f)
        }
        icon.requestLayout()
    }

    fun scheduleUpdate() {
        if (postPending) return
        postPending = true
        HandlerHook.viewPost(icon, Runnable { updateVisibility() })
    }

    fun updateVisibility() {
        val shouldHide = blockingKeys.isNotEmpty() || overlapsAnchor()
        val target = if (shouldHide) View.GONE else View.VISIBLE
        if (icon.visibility != target) {
            ViewPropertyHooks.setVisibility(icon, target)
        }
        if (TranslationResetSetting.enabled.value) {
            resetTranslation()
        }
        // Cleared only at the end, so the next layout or blocker change posts a fresh pass.
        postPending = false
    }

    private fun overlapsAnchor(): Boolean {
        // A detached or zero-sized icon never counts as overlapping, leaving only blocker keys to
        // hide it.
        if (!icon.isAttachedToWindow || icon.width == 0 || icon.height == 0) {
            return false
        }
        // Hidden, zero-sized and empty-text anchors are skipped; the first remaining anchor that
        // overlaps ends the search with true.
        anchorViews.forEach { anchor ->
            if (anchor.visibility != View.VISIBLE || anchor.width == 0 || anchor.height == 0) {
                return@forEach
            }
            if (anchor is TextView && anchor.length() == 0) {
                return@forEach
            }
            val anchorLeft = getAbsoluteX(anchor)
            val anchorTop = getAbsoluteY(anchor)
            val selfLeft = getAbsoluteX(icon)
            val selfTop = getAbsoluteY(icon)

            val anchorRight = anchorLeft + anchor.width
            val anchorBottom = anchorTop + anchor.height
            val selfRight = selfLeft + icon.width
            val selfBottom = selfTop + icon.height

            // Margins widen the icon's box, and touching edges count as overlap: an icon at left
            // 100 with margin 8 only clears an anchor whose right edge is below 92.
            val selfLeftMargin = (icon.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            val selfRightMargin = (icon.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            val selfTopMargin = (icon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            val selfBottomMargin = (icon.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

            if (anchorRight < selfLeft - selfLeftMargin) return@forEach
            if (anchorLeft > selfRight + selfRightMargin) return@forEach
            if (anchorBottom < selfTop - selfTopMargin) return@forEach
            if (anchorTop > selfBottom + selfBottomMargin) return@forEach

            return true
        }
        return false
    }

    // 相对 container 的坐标
    fun getAbsoluteX(view: View): Float {
        // Sums x offsets up the parent chain to the container; the view must be the container or
        // inside it, since a parent that is not a View makes the cast throw.
        if (view == container) return 0f
        val parent = view.parent as View
        return view.x + getAbsoluteX(parent)
    }

    fun getAbsoluteY(view: View): Float {
        if (view == container) return 0f
        val parent = view.parent as View
        return view.y + getAbsoluteY(parent)
    }
}
