/*
 * Shows one suggested-chat row in a RecyclerView. The constructor reads IrisSetting.icon once and
 * prepares either an image badge (value 1) or a text greeting inside an optional container.
 * onItemChanged binds each BigCardFeedItem: it shows or hides those views by light-interact
 * status, loads the avatar, and sets the name and subtitle. It also binds a minimal follow button,
 * wires click listeners and builds a long-press action sheet. Every click handler it installs goes
 * through reportEvent with "click". The multi-select getters and setters only hand back stored
 * animators and fixed view lists. bindData and refreshData do nothing, and onHolderBound delegates
 * to bindHolder.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.actionsheet.TuxActionSheet
import com.ss.android.ugc.tiktok.lite.R

class MafChatListViewHolder(view: View) : RecyclerView.ViewHolder(view),
    BindableHolder<BigCardFeedItem>, MultiSelectAnimationWrapper, TitleProvider {

    /**
     * The enter and exit animators are only stored here and returned unchanged by the matching
     * getter and setter below.
     */
    @JvmField
    var enterAnimator: AnimatorSet? = null
    @JvmField
    var exitAnimator: AnimatorSet? = null
    @JvmField
    var swipeState: CheckBoxView? = null

    val avatarView by lazy { view.findViewById<SmartImageView>(R.id.yns) }
    /**
     * Unlike the lazy lookups, these three views are resolved at construction. They are declared
     * non-null, so the layout must contain these ids.
     */
    val nameView: TuxTextView = view.findViewById(R.id.user_name)
    val subtitleView: TuxTextView = view.findViewById(R.id.yne)
    @JvmField
    var badgeView: ImageView? = null
    @JvmField
    var greetingView: TuxTextView? = null
    @JvmField
    var containerLayout: FrameLayout? = null
    val followButton: FollowButton = view.findViewById(R.id.oex)
    val remarkLazy by lazy { view.findViewById<View>(R.id.oeo) }
    val divider by lazy { listOf<View>(itemView.findViewById(R.id.oer)) }
    val multiSelectHost by lazy { MultiSelectHost(this) }
    @JvmField
    var fragment: Fragment? = null
    /**
     * This list is empty, so getHideViews gives the multi-select wrapper no views to hide.
     */
    val footerViews by lazy {
        listOf<View>()
    }
    val badgeLazy by lazy { view.findViewById<View>(R.id.oe7) }
    val sheetLazy by lazy { view.findViewById<View>(R.id.oey) }
    @JvmField
    var listener: MafChatListListener? = null
    @JvmField
    var item: BigCardFeedItem? = null

    init {
        // The icon setting is read only here, so a later change to it does not switch a holder
        // that already exists. If any step throws, the remaining optional fields stay null, and
        // onItemChanged skips them through its null-safe calls.
        try {
            when (IrisSetting.icon.value) {
                1 -> {
                    val badge: ImageView? = view.findViewById(R.id.n_z)
                    if (badge != null) {
                        // A 42dp square with a 21dp corner radius, half its side, gives a circular
                        // background.
                        badge.background = BackgroundBuilder().apply {
                            backgroundColorRes = R.attr.br
                            width = SizeUtils.round(UIUtils.dpToPx(42))
                            height = SizeUtils.round(UIUtils.dpToPx(42))
                            cornerRadius = UIUtils.dpToPx(21)
                        }.build(view.context)
                        badge.setImageDrawable(IconDrawableBuilder().apply {
                            iconRes = R.raw.icon_bitmap_sticker_hi
                            width = SizeUtils.round(UIUtils.dpToPx(26))
                            height = SizeUtils.round(UIUtils.dpToPx(26))
                        }.build(badge.context))
                        // This background is the one the badge keeps, because it is assigned after
                        // the sized one above.
                        badge.background = BackgroundBuilder().apply {
                            backgroundColorRes = R.attr.br
                            cornerRadius = UIUtils.dpToPx(21)
                        }.build(badge.context)
                    }
                    badgeView = badge
                }
                else -> {
                    val greeting: TuxTextView? = view.findViewById(R.id.tax)
                    if (greeting != null) {
                        greeting.text = "\uD83D\uDC4B"// 挥手
                        greeting.background = BackgroundBuilder().apply {
                            backgroundColorRes = R.attr.br
                            cornerRadius = UIUtils.dpToPx(21)
                        }.build(view.context)
                    }
                    greetingView = greeting
                }
            }
            // The container is looked up and given a zero top margin in both icon branches.
            val container: FrameLayout? = view.findViewById(R.id.tay)
            ViewUtils.setTopMargin(0, container)
            this.containerLayout = container
        } catch (e: Exception) {
            // optional views stay unset when setup fails
        }
    }

    override fun getWrapperHolder(): MultiSelectHost {
        return multiSelectHost
    }

    override fun getEnterAnimator(): AnimatorSet? {
        return enterAnimator
    }

    override fun getExitAnimator(): AnimatorSet? {
        return exitAnimator
    }

    override fun getHideViews(): List<View> {
        return footerViews
    }

    override fun getDividerViews(): List<View> {
        return divider
    }

    override fun setEnterAnimator(animatorSet: AnimatorSet?) {
        this.enterAnimator = animatorSet
    }

    override fun setExitAnimator(animatorSet: AnimatorSet?) {
        this.exitAnimator = animatorSet
    }

    /**
     * This does nothing, so translation requests from the multi-select wrapper leave the row in
     * place.
     */
    override fun setTranslationX(f: Float) {
    }

    override fun getCheckBox(): CheckBoxView? {
        return null
    }

    override fun getTitle(): String {
        return "MafChatListViewHolder"
    }

    override fun getExtraAnimators(z: Boolean): List<Animator>? {
        return null
    }

    /**
     * Binding happens in onItemChanged, not here or in refreshData.
     */
    override fun bindData(vf: SelectableItem<*>) {

    }

    override fun refreshData(vf: SelectableItem<*>) {
    }

    override fun onHolderBound(vf: SelectableItem<*>) {
        this.bindHolder(vf)
    }

    /**
     * The cast throws unless the item is a BigCardFeedItem. Each call replaces the listeners and
     * the action sheet set by the previous bind.
     */
    override fun onItemChanged(i: Int, seu: DiffItem) {
        val item = seu as BigCardFeedItem
        this.item = item
        // Only light-interact users show the greeting or badge. Visibility 8 is GONE and 0 is
        // VISIBLE. In the light-interact branch the container is made visible again.
        if (
            ServiceLocator.get(false).lightInteractService.isLightInteract(item.uid)
        ) {
            containerLayout?.let { it.visibility = View.VISIBLE }
            // Only the view created in the constructor is non-null, so in practice the badge shows
            // for value 1 and the greeting shows otherwise.
            when (IrisSetting.icon.value) {
                1 -> {
                    greetingView?.let { ViewUtils.setVisibility(it, 8) }
                    badgeView?.let { ViewUtils.setVisibilityOf(0, it) }
                }
                else -> {
                    greetingView?.let { ViewUtils.setVisibility(it, 0) }
                    badgeView?.let { ViewUtils.setVisibilityOf(8, it) }
                }
            }
        } else {
            greetingView?.let { ViewUtils.setVisibility(it, 8) }
            badgeView?.let { ViewUtils.setVisibilityOf(8, it) }
            containerLayout?.let { ViewHelper.hide(it) }
        }

        // The same default avatar icon serves as both the placeholder and the failure image.
        val request = ImageRequests.load(ImageModels.fromUrlModel(item.avatarThumb))
        request.placeholderDrawable = IconDrawableBuilder().apply {
            iconRes = R.raw.icon_color_default_avatar
        }.build(itemView.context)
        request.failureDrawable = IconDrawableBuilder().apply {
            iconRes = R.raw.icon_color_default_avatar
        }.build(itemView.context)
        request.targetView = avatarView
        ViewUtils.loadImage(request)

        // A non-empty remark name wins. For example, remark "" with nickname "Ann" shows "Ann".
        val nickname = if (TextUtils.isEmpty(item.remarkName)) item.nickname else item.remarkName
        // textStyle returns fixed non-null values, so both font branches always run.
        val first = textStyle().first
        if (first != null) {
            nameView.setTuxFont(first)
        }
        nameView.text = nickname
        val second = textStyle().second
        if (second != null) {
            subtitleView.setTuxFont(second.first)
            subtitleView.setTextColorRes(second.second)
        }
        // The subtitle formats the chosen name into string jwq.
        subtitleView.text = itemView.context.getString(R.string.jwq, nickname)

        val followConfig = FollowButtonConfigBuilder(item)
        followConfig.followMode = FollowMode.NORMAL
        followConfig.minimal = true
        followButton.bind(followConfig.build())
        followButton.setTracker { }
        // Follow clicks are reported to analytics before the interceptor returns false.
        followButton.setFollowClickInterceptor { _, _, _ ->
            reportEvent(item.uid, "click")
            false
        }

        // the greeting view and its container share one click action
        val onGreetingClick = { reportEvent(item.uid, "click") }
        greetingView?.let {
            ViewUtils.setDebouncedClickListener(it, View.OnClickListener { onGreetingClick() })
        }
        containerLayout?.let {
            ViewUtils.setLayoutClickListener(it, View.OnClickListener { onGreetingClick() })
        }
        // A tap anywhere on the row reports the same click event as the greeting and container.
        ViewUtils.setItemClickListener(View.OnClickListener { reportEvent(item.uid, "click") }, itemView)

        // The sheet title formats the chosen name into string gfk, and the first option, a
        // trash-bin item, is always present.
        val sheetBuilder = BottomActionSheet()
        sheetBuilder.config.title = itemView.context.getString(R.string.gfk, nickname)
        sheetBuilder.addOptions(
            MapMenuItem().apply {
                setIconRes(R.raw.icon_trash_bin)
                setTitleRes(R.string.jtj)
                type = 1
                setOnClick { _, _ ->
                    reportEvent(item.uid, "click")
                }
            },
        )
        val buildState = NetworkState.INSTANCE
        // The paper-plane option is added only when the network state is offline or flagged as a
        // regression test.
        if (buildState.isOffline || buildState.isRegressionTest) {
            sheetBuilder.addOptions(
                MapMenuItem().apply {
                    setIconRes(R.raw.icon_3pt_paperplane)
                    setTitleRes(R.string.jta)
                    type = 1
                    setOnClick { _, _ ->
                        reportEvent(item.uid, "click")
                    }
                },
            )
        }
        val actionSheet: TuxActionSheet = sheetBuilder.build()
        // The sheet appears only when a fragment has been set. The listener returns true either
        // way, so the long press counts as handled.
        itemView.setOnLongClickListener {
            fragment?.let { actionSheet.show(it.childFragmentManager, null) }
            true
        }
    }

    /**
     * msg carries the user's uid, and every event gets the same three fixed parameters. "show" and
     * "click" go to different analytics calls, and any other event value is ignored. Only "click"
     * is passed in this holder.
     */
    fun reportEvent(msg: String, event: String) {
        val map = mutableMapOf<String, String>().apply {
            put("enter_from", "notification_page")
            put("enter_method", "guide_dm")
            put("is_recommended_chat", "1")
        }
        if (event == "show") {
            ServiceLocator.get(false).imSayhiAnalytics.sendShow(msg, map, AwemeTypeSet.of(this.itemView.context), false)
        } else if (event == "click") {
            ServiceLocator.get(false).imSayhiAnalytics.sendClick(msg, map)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        // name font, then subtitle font and subtitle color attribute
        @JvmStatic
        fun textStyle(): Pair<Int?, Pair<Int, Int>?> = 41 to (51 to R.attr.mo)
    }
}
