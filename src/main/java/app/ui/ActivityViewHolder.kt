/*
 * Binds an ActivityPod inbox row to its views and reports its impressions to analytics. Views are
 * resolved lazily through ActivityItemFactory delegates, so each lookup happens on first use and
 * is then cached for the holder's life. onBindData fills the title, subtitle, avatar, time, badge
 * and arrow from the pod, and onStateChanged overrides sizes, fonts and margins from a style
 * object wherever a field is not -1. Impressions are reported in two places: onAttach posts a
 * one-time "show" event for SHOP pods, guarded by a flag on the model, and reportShowEvent logs
 * activity or follower notice events on a background executor.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.inbox.widget.multi.ActivityPod
import com.ss.android.ugc.tiktok.lite.R

class ActivityViewHolder(positionOffset: Int, itemView: View) : MultiBaseViewHolder(itemView), IndexedCallback2<ActivityPod>, MultiSelectViewHolder, TitleProvider {

    private val itemContainer by ActivityItemFactory.lazyItemContainer(itemView)
    private val iconView by ActivityItemFactory.lazyIconView(itemView)
    private val titleView by ActivityItemFactory.lazyTitleView(itemView)
    private val contentLayout by ActivityItemFactory.lazyContentLayout(itemView)
    private val avatarHolder by ActivityItemFactory.lazyAvatarHolder(itemView)
    private val subtitleView by ActivityItemFactory.lazySubtitleView(itemView)
    private val badgeView by ActivityItemFactory.lazyBadgeView(itemView)
    private val timeView by ActivityItemFactory.lazyTimeView(itemView)
    private val arrowView by ActivityItemFactory.lazyArrowView(itemView)
    private val containerLayout by ActivityItemFactory.lazyContainerLayout(itemView)
    private val extraView by ActivityItemFactory.lazyExtraView(itemView)

    // Border color applied to the avatar; null means no border is drawn.
    private val borderColor by ActivityItemFactory.lazyBorderColor(this)

    // Subtracted from the layout position when reporting events.
    private val positionOffset = positionOffset
    private val bannerView by ActivityItemFactory.lazyBannerView(itemView)
    private val secondaryView by ActivityItemFactory.lazySecondaryView(itemView)

    /**
     * Built on the first call to getWrapperHolder, the only place it is read.
     */
    private val indicator by lazy { MultiSelectHostHolder(itemView) }
    /**
     * Returned from getItemViews; it holds the individual child views and also itemView itself as
     * the last entry.
     */
    private val itemViews by lazy { listOf(iconView, titleView, subtitleView, timeView, badgeView, containerLayout, itemView) }
    /**
     * Returned from getHideViews as the extra, banner and arrow views.
     */
    private val decorViews by lazy { listOf(extraView, bannerView, arrowView) }

    private var enterAnimator: AnimatorSet? = null
    private var exitAnimator: AnimatorSet? = null

    init {
        // The click listener goes on itemContainer, not on itemView, so taps are handled by the
        // container view.
        ViewUtils.setClickListener(ActivityItemFactory.createClickListener(this), itemContainer)
        AvatarBorderHelper.applyBorder(itemContainer, AvatarBorderType.CELL, 0f)
    }

    override fun getHideViews(): List<View> {
        return decorViews
    }

    override fun setEnterAnimator(animator: AnimatorSet?) {
        enterAnimator = animator
    }

    override fun getExitAnimator(): AnimatorSet? = this.exitAnimator

    override fun setExitAnimator(animator: AnimatorSet?) {
        exitAnimator = animator
    }

    override fun getEnterAnimator(): AnimatorSet? = this.enterAnimator

    override fun getExtraAnimators(direction: Boolean): MutableList<Animator>? = null

    override fun getWrapperHolder(): MultiSelectHost = indicator

    override fun getTitle(): String = "ActivityVH"

    override fun getItemViews(): List<View> {
        return itemViews
    }

    fun getAvatarView(): AvatarDraweeView = avatarHolder

    override fun onAttach() {
        super.onAttach()
        val vmm = model()
        // The flag lives on the object returned by model(), not on this holder, so once a SHOP pod
        // has set it, attaching again posts no further show event.
        if (vmm != null && !vmm.showReported) {
            val pod = getBoundData() as ActivityPod?
            if (pod != null && pod.dataType == PodDataType.SHOP) {
                // The position is reported relative to the offset: a layoutPosition of 5 with a
                // positionOffset of 2 is reported as 3.
                MainThreadPoster.postEvent(ActivityEvent("show", layoutPosition - positionOffset,
                        pod.extra,
                        pod.createTime,
                        pod.readPoint))
                model()?.showReported = true
            }
        }
    }

    override fun onItemAction(position: Int, action: ItemAction) {
        dispatchItemAction(position, action)
    }

    override fun onSelected(item: SelectableItem<*>) {
    }

    override fun onUnselected(item: SelectableItem<*>) {
    }

    override fun onSwipeProgress(progress: Float) {
    }

    override fun getSwipeConfig(): SwipeConfig? = null

    override fun reportShowEvent() {
        // Only ACTIVITY and FOLLOWER pods are logged here, and only when a model is present; other
        // pod types return without logging.
        if (((getBoundData() as ActivityPod).dataType == PodDataType.ACTIVITY || (getBoundData() as ActivityPod).dataType == PodDataType.FOLLOWER)
                && model() != null) {
            val pod = getBoundData() as ActivityPod
            val readPoint = pod.readPoint

            // With ExperimentGate on, the count is forced to "0" and the type to "report_null".
            // Otherwise, unreadCount 3 with COUNT gives "3" and "number_dot", DOT gives
            // "yellow_dot", and unreadCount 0 gives "0" with "report_null" whatever the type.
            val (showCount, noticeType) = if (ExperimentGate.isEnabled()) {
                "0" to "report_null"
            } else {
                val unreadCount = readPoint.unreadCount
                unreadCount.toString() to if (unreadCount > 0) {
                    when (readPoint.type) {
                        RedPointType.COUNT -> "number_dot"
                        RedPointType.DOT -> "yellow_dot"
                        else -> "report_null"
                    }
                } else {
                    "report_null"
                }
            }

            mutableMapOf("enter_from" to "notification_page",
                    "show_cnt" to showCount,
                    "is_loading" to (if (pod.isLoading) "1" else "0"),
                    "action_type" to "show")
                    .apply {
                        // Falls back to an empty string when no session id is cached, so the key
                        // is always present in the params.
                        put("inbox_session_id", FeedWindowCallback.cachedValue ?: "")
                        if (noticeType != null) {
                            put("notice_type", noticeType)
                        }
                    }.let { params ->
                        var eventName = "inbox_activity_notice"
                        // Follower pods log under their own event name and add a cell_type chosen
                        // by AbTestManager2.
                        if (pod.dataType == PodDataType.FOLLOWER) {
                            eventName = "inbox_follower_notice"
                            params["cell_type"] = if (AbTestManager2.isTemporaryCell()) "temporary" else "fixed"
                        }

                        // The logger call runs on the upload executor, so the calling thread does
                        // not wait for it; params is not changed after it is handed over.
                        UploadTaskManager.getUploadExecutor().execute {
                            EventLogger.onEventV3(eventName, params)
                        }
                    }
        }
    }

    override fun onBindData(x: InboxItemBase) {
        val pod = x as ActivityPod

        var displayContent = pod.newNoticeContent
        // An empty notice content is replaced by the R.string.k4y resource before it is set on the
        // subtitle.
        if (displayContent.isEmpty()) {
            displayContent = itemView.context.getString(R.string.k4y)
        }
        val title = TitleText.toDisplayString(pod.title)
        // When toDisplayString returns null, the title view is not touched and keeps its current
        // text; the icon below follows the same rule for a null drawable.
        if (title != null) {
            titleView.text = title
        }
        if (pod.iconDrawable != null) {
            iconView.setImageDrawable(pod.iconDrawable)
        }
        val smallAvatarUrl = pod.smallAvatarUrl
        // Sources are tried in order: urlModel first, then a resId other than -1, then a non-empty
        // url. A null smallAvatarUrl, or one with no usable source, hides the avatar. Only the
        // urlModel branch removes the border; the other two ask for it.
        when {
            smallAvatarUrl == null -> {
                ViewUtils.setViewVisibility(avatarHolder, View.GONE)
            }
            smallAvatarUrl.urlModel != null -> {
                ViewUtils.setViewVisibility(avatarHolder, View.VISIBLE)
                AvatarImageLoader.loadModel(avatarHolder, smallAvatarUrl.urlModel)
                setRoundedAvatar(false)
            }
            smallAvatarUrl.resId != -1 -> {
                ViewUtils.setViewVisibility(avatarHolder, View.VISIBLE)
                avatarHolder.setImageURI(DrawableUris.fromResId(smallAvatarUrl.resId))
                setRoundedAvatar(true)
            }
            StringParser.isNotEmpty(smallAvatarUrl.url) -> {
                ViewUtils.setViewVisibility(avatarHolder, View.VISIBLE)
                AvatarImageLoader.loadUrl(avatarHolder, smallAvatarUrl.url, -1, -1)
                setRoundedAvatar(true)
            }
            else -> {
                ViewUtils.setViewVisibility(avatarHolder, View.GONE)
            }
        }

        subtitleView.text = displayContent
        val ctime = pod.newNoticeTime
        // Visibility depends on newNoticeTime, but the text shown is built from createTime, which
        // is in seconds and is multiplied by 1000 to get milliseconds.
        if (ctime != null && ctime.isNotEmpty()) {
            ViewUtils.setViewVisibility(timeView, View.VISIBLE)
            // The relative format takes priority over the ExperimentFlags compact format, which is
            // prefixed with a middle-dot separator; the context-based formatter is the fallback.
            timeView.text = when {
                TimeFormatConfig.isRelativeTimeEnabled() -> {
                    RelativeTime.formatRelative(pod.createTime * 1000L)
                }
                ExperimentFlags.isEnabled() -> {
                    val isAlt = ExperimentFlags.isAltEnabled()
                    " \u00B7 ${RelativeTime.formatCompact(pod.createTime * 1000L, isAlt)}"
                }
                else -> TimeFormatter.formatWithContext(pod.createTime * 1000L, itemView.context)
            }
        } else {
            ViewUtils.setViewVisibility(timeView, View.GONE)
        }

        // COUNT shows variant 1 with the unread number, DOT shows variant 0 without a count, and
        // NONE hides the badge.
        when (pod.readPoint.type) {
            RedPointType.COUNT -> {
                badgeView.apply {
                    setVariant(1)
                    setCount(pod.readPoint.unreadCount)
                    ViewUtils.setViewVisibility(this, View.VISIBLE)
                }
            }
            RedPointType.DOT -> {
                badgeView.apply {
                    setVariant(0)
                    ViewUtils.setViewVisibility(this, View.VISIBLE)
                }
            }
            RedPointType.NONE -> {
                ViewUtils.setViewVisibility(badgeView, View.GONE)
            }
        }
        // This runs after the when, so with ExperimentGate on the badge is hidden whatever the red
        // point type.
        if (ExperimentGate.isEnabled()) {
            ViewUtils.setViewVisibility(badgeView, View.GONE)
        }

        // Fonts 42/52 and the R.attr.a0r color are used only when the gate is off and the pod has
        // a COUNT or DOT red point; every other case gets 41/51 and R.attr.a0u. The pod is read
        // again from getBoundData here instead of from x.
        if (ExperimentGate.isEnabled() || !((getBoundData() as ActivityPod).readPoint.type == RedPointType.COUNT || (getBoundData() as ActivityPod).readPoint.type == RedPointType.DOT)) {
            titleView?.setTuxFont(41)
            subtitleView?.apply {
                setTuxFont(51)
                setTextColorRes(R.attr.a0u)
            }
        } else {
            titleView?.setTuxFont(42)
            subtitleView?.apply {
                setTuxFont(52)
                setTextColorRes(R.attr.a0r)
            }
        }

        when {
            pod.showArrow -> {
                ViewUtils.setViewVisibility(arrowView, View.VISIBLE)
            }
            else -> ViewUtils.setViewVisibility(arrowView, View.GONE)
        }
    }

    /**
     * A rounded avatar gets a 1 dp border in borderColor, and the method returns with the border
     * unchanged when borderColor is null. A non-rounded avatar has its border width set to 0. Both
     * cases do nothing when the hierarchy has no rounding params, and the cast throws if the
     * hierarchy is not an AvatarHierarchy.
     */
    fun setRoundedAvatar(rounded: Boolean) {
        if (rounded) {
            val roundingParams = (avatarHolder.hierarchy as AvatarHierarchy).roundingParams
            if (roundingParams != null) {
                val color = borderColor ?: return
                roundingParams.setBorder(1.toDp(), color)
            }
        } else {
            val roundingParams = (avatarHolder.hierarchy as AvatarHierarchy).roundingParams
            if (roundingParams != null) {
                roundingParams.setBorderWidth(0f)
            }
        }
    }

    override fun onStateChanged(styles: BubbleStyle2) {
        // A style field equal to -1 leaves that property unchanged, so a style can override only
        // some properties. Sizes and margins pass through toDp().toPx() before they are applied.
        if (styles.avatarSize != -1) {
            val params = iconView.layoutParams
            // Width and height both take avatarSize, so the icon stays square.
            params.width = styles.avatarSize.toDp().toPx()
            params.height = styles.avatarSize.toDp().toPx()
            ViewUtils.setLayoutParams(iconView, params)
        }

        when {
            styles.titleFont != -1 -> titleView.setTuxFont(styles.titleFont)
        }
        when {
            styles.titleWeight != -1 -> titleView.LJJJJ(styles.titleWeight)
        }
        when {
            styles.subtitleFont != -1 -> subtitleView.setTuxFont(styles.subtitleFont)
        }
        when {
            styles.subtitleColor != -1 -> subtitleView.setTextColor(styles.subtitleColor)
        }
        when {
            // The margin changes only when the current layout params support margins; otherwise
            // the style value is ignored. The container's start margin below follows the same
            // rule.
            styles.contentTopMargin != -1 && contentLayout.layoutParams is ViewGroup.MarginLayoutParams -> {
                val params = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = styles.contentTopMargin.toDp().toPx()
                ViewUtils.setLayoutParams(contentLayout, params)
            }
        }
        when {
            containerLayout.layoutParams is ViewGroup.MarginLayoutParams && styles.containerStartMargin != -1 -> {
                val params = containerLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = styles.containerStartMargin.toDp().toPx()
                ViewUtils.setLayoutParams(containerLayout, params)
            }
        }
        when {
            styles.timeFont != -1 -> {
                timeView.setTuxFont(styles.timeFont)
            }
        }
    }

}
