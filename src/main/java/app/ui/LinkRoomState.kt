/*
 * Builds and runs the gift-panel header that shows who a multi-guest gift goes to and opens the
 * recipient switch dialog. create() inflates the layout, keeps its views in fields and subscribes
 * to the four observable sources, which write into totalGiftCount, lastTargetId and selectedIndex
 * or re-render the count label through processGiftUpdate. refresh() calls bindData(), which logs
 * an entrance-show event and re-renders whenever a ZoomedPositionsUpdateEvent arrives on the data
 * channel. onClick() either opens the cached switch dialog or posts a profile event.
 * attach()/detach() add and remove the gift listener, and onRelease() drops subscriptions and any
 * visible dialog.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.gift.GiftDialogDismissEvent
import com.bytedance.android.live.liveinteract.api.ZoomedPositionsUpdateEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.gift.MultiGuestGiftSwitchTargetDialog
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestIconResourceOptSetting
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

class LinkRoomState(
    context: Context,
    usersSource: MutableObservableValue<List<User>>,
    countSource: MutableObservableValue<Int>,
    idSource: MutableObservableValue<Long?>,
    indexSource: MutableObservableValue<Int?>,
    private var enterFrom: String?,
    private var isAnchorLinked: Boolean, cellType: Int, private val dataChannel: DataChannel, private val dismissAction: Runnable?,
) : BaseGiftSwitchCell(context, cellType),
    View.OnClickListener {

    /**
     * The mutable sources passed in are kept only as read-only ObservableValue views, so this
     * class subscribes to them but never writes back.
     */
    private val usersSource: ObservableValue<List<User>> = usersSource
    private val countSource: ObservableValue<Int> = countSource
    private val idSource: ObservableValue<Long?> = idSource
    private val indexSource: ObservableValue<Int?> = indexSource

    /**
     * Read by processGiftUpdate when it builds the "(icon count)" suffix. A countSource emission
     * only updates this field and does not redraw the label, so a new count shows up only on the
     * next users emission or zoom event.
     */
    var totalGiftCount = 0
    var tipView: ScalableTextView? = null
    var countText: GiftIconTextView? = null
    var titleView: ScalableTextView? = null
    var dividerFrame: RoundCornerView? = null
    var switchDialog: MultiGuestGiftSwitchTargetDialog? = null
    var selectedIndex: Int? = null
    var lastTargetId: Long? = null
    private val mAdapter by lazy { Lego.adapter() }
    /**
     * Drives both the label (more than one entry shows the count text) and the "all" checks in
     * bindData and onClick, which compare against the ids in userList.
     */
    val selectedUsers: MutableList<User> = mutableListOf()
    private val disposables = DisposableBag()

    /**
     * 选中的用户信息
     */
    var targetUser: User? = null

    /**
     * 连麦用户列表
     */
    var userList: List<LinkListUser> = emptyList()

    private val changeListener = GiftChangeListener(this)
    private var recipientList: RecyclerView? = null
    private var headerLayout: ConstraintLayout? = null
    private var selfUser: User? = null
    private var hasPendingRefresh = false
    private var isBackFromDialog: Boolean = false

    private var groupContainer: ViewGroup? = null
    private var recipientLayout: ConstraintLayout? = null
    /**
     * Lazy, so it holds the current user from its first access and is not read again after a later
     * login change.
     */
    private val pendingUser by lazy { UserService.getInstance().user().currentUser }
    private var closeIcon: LiveIconView? = null

    override fun attach() {
        LiveInteractServices.getMultiGuestV3Service().addGiftListener(changeListener)
    }

    override fun onCreate() {
    }

    /**
     * Shows the count label only for two or more users; for null, empty or single-user input both
     * the label and the tip are hidden. The label is the R.string.p56 text followed by "(", a 12dp
     * icon drawn over a single space, " <totalGiftCount>" and ")".
     */
    fun processGiftUpdate(users: List<User>?) {
        if (users != null && users.size > 1) {
            setVisibleOrGone(countText, true)
            val iconSpan = SpannableStringBuilder().apply {
                append("(")
                val iconStart = length
                append(" ")
                val iconEnd = length
                // The icon source depends on a setting flag; either way the bounds are forced to
                // 12x12 dp so the span has a fixed size.
                val drawable: Drawable? =
                    if (MultiGuestIconResourceOptSetting.isEnable) {
                        createIconDrawable(
                            R.raw.icon_color_polygon_circle,
                            context,
                            UIUtils.dp2px(12),
                            UIUtils.dp2px(12)
                        )
                    } else {
                        DrawableLoader.load(R.drawable.etp)
                    }
                drawable?.setBounds(0, 0, UIUtils.dp2px(12), UIUtils.dp2px(12))
                val imageSpan = CenteredImageSpan(drawable)
                try {
                    setSpan(imageSpan, iconStart, iconEnd, 33)
                } catch (e: Throwable) {
                }
                append(" $totalGiftCount")
                append(")")
            }
            val avatarNamePart = SpannableStringBuilder(DisplayUtils.getStringResource(R.string.p56))
            // Available width is half the screen minus 36dp, the tip's current width and 30dp. For
            // example, 1080 px wide at density 3 with a 120 px tip gives 540 - 108 - 120 - 90 =
            // 222 px.
            val iconWidth = context.resources.displayMetrics.widthPixels / 2 - dpToPx(36) - (tipView?.width ?: 0) - dpToPx(30)
            countText?.apply {
                // Only the first computed width is stored; once giftIconTextMaxWidth is non-zero,
                // later calls leave it alone even if the tip width has changed.
                if (giftIconTextMaxWidth == 0) {
                    giftIconTextMaxWidth = iconWidth
                }
                tipView?.let {
                    ViewVisibility.setVisibility(0, it)
                }

                setTextSize(14.0f)
                tipView?.setTextSize(13.0f)

                val combined = SpannableStringBuilder().apply {
                    append(avatarNamePart).append(iconSpan)
                }
                // Measures the plain string, where the icon counts as one space. The label and tip
                // shrink together from 13sp down to 10sp and stop at the first size that fits; if
                // none fits they stay at 10sp.
                if (paint.measureText(combined.toString()) > maxTextWidth) {
                    for (fontSize in 13 downTo 10) {
                        setTextSize(fontSize.toFloat())
                        tipView?.setTextSize(fontSize.toFloat())
                        if (paint.measureText(combined.toString()) < maxTextWidth) {
                            break
                        }
                    }
                }
                // Still too wide after shrinking: the second half of the name text is replaced by
                // "...". For example, a 10-character name keeps its first 5 characters, then
                // "...", then the icon suffix. Names of one character or less are never cut.
                text = if (paint.measureText(combined.toString()) > maxTextWidth && avatarNamePart.length > 1) {
                    val mid = avatarNamePart.length
                    avatarNamePart.replace(mid / 2, mid, "...").append(iconSpan)
                } else {
                    combined
                }
            } ?: run {
                tipView?.let { UIUtils.hide(it) }
            }
        } else {
            setVisibleOrGone(countText, false)
            tipView?.let { UIUtils.hide(it) }
        }
    }

    /**
     * Dismisses the switch dialog only if it is showing and clears the cache only then; a hidden
     * cached dialog stays in switchDialog.
     */
    override fun onRelease() {
        disposables.clear()
        dataChannel.unsubscribe(this)
        if (switchDialog?.isShowing == true) {
            switchDialog?.dismiss()
            switchDialog = null
        }
    }

    /**
     * Reads selectedUsers, userList, enterFrom and isBackFromDialog to build the "entrance show"
     * tracking event, then resets isBackFromDialog so the flag is reported once.
     */
    private fun bindData() {
        val currentUser = UserService.getInstance().user().currentUser
        selfUser = currentUser
        groupContainer?.let { ViewUtils.setClickListener(it, this) }
        recipientLayout?.let { ViewUtils.setClickListener(it, this) }
        val pending = pendingUser
        val last = ListUtils.lastItem(selectedUsers)
        val linkType = enterFrom
        val isBack = isBackFromDialog
        // 只有每个连麦用户都在已选列表中时才算“全部”
        var allSelected = true
        for (user in userList) {
            val target = user.user
            // A userList entry with a null user never matches. This makes allSelected false, while
            // an empty userList leaves it true.
            val matched = selectedUsers.any { target != null && it.id == target.id }
            if (!matched) {
                allSelected = false
                break
            }
        }
        val params = HashMap<String, String>()
        GiftLogParams.appendCommonParams(null, params)
        linkType?.let {
            params["gift_enter_from"] = it
        }
        params["user_type"] = CommonConstantValue.getUserType(UserService.getInstance().user().currentUser)
        last?.let {
            params["to_user_type"] = if (allSelected) "all" else CommonConstantValue.getUserType(it)
        }
        // For "all", the id is the pending user's id when enterFrom is "anchor_link_guest", and
        // otherwise the current room owner's id, or "0" without a room. If selectedUsers is empty,
        // last is null and the value becomes the string "null".
        params["to_user_id"] = if (allSelected) {
            if (linkType == "anchor_link_guest") pending?.idStr ?: "" else (CohostUtils.getCurrentRoom()?.ownerUserId ?: 0L).toString()
        } else {
            last?.id.toString()
        }
        params["is_back"] = if (isBack) "1" else "0"
        EventTracker.track("livesdk_gift_recipient_switch_entrance_show", params, null, true)
        isBackFromDialog = false
        // Each zoom-position update re-renders the label from the current selectedUsers.
        dataChannel.observe(ZoomedPositionsUpdateEvent::class.java, this) {
            processGiftUpdate(selectedUsers)
        }
    }

    /**
     * Rounds dp times screen density to the nearest pixel. For example, 6dp at density 2.75 is
     * 16.5, which rounds to 17 px.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }

    /**
     * Returns the inflated root with no layout params. The view lookups and source subscriptions
     * happen here, so processGiftUpdate and onClick have views to work with only after create()
     * has run.
     */
    override fun create(
        context: Context,
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): Pair<View, ConstraintLayoutParams?> {

        val root =
        ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.hrn, parent, false)

        titleView = root.findViewById(R.id.xeu)

        dividerFrame = root.findViewById<RoundCornerView?>(R.id.ktl).apply {
            if (this != null) {
                ThemeAttrResolver.resolveInteger(R.attr.eme, context)?.let {
                    setBackgroundColor(it)
                }
                setPadding(UIUtils.dp2px(1), UIUtils.dp2px(1), UIUtils.dp2px(1), UIUtils.dp2px(1))
            }
        }

        groupContainer = root.findViewById(R.id.igt)
        recipientLayout = root.findViewById(R.id.xer)
        headerLayout = root.findViewById(R.id.dl0)
        root.findViewById<TextView>(R.id.ywz)?.text = DisplayUtils.getStringResource(R.string.p59)
        recipientList = root.findViewById(R.id.t8h)
        countText = root.findViewById(R.id.zhc)

        // Horizontal list (orientation 0 in LinearLayoutManager) with 20 of item spacing, kept
        // hidden right after setup.
        recipientList?.layoutManager = LinearLayoutManager(context, 0, false)
        recipientList?.adapter = this.mAdapter
        recipientList?.addItemDecoration(ItemSpacingDecoration(20))


        tipView = root.findViewById<ScalableTextView?>(R.id.zih).apply {
            if (this != null) {
                ViewUtils.setVisibility(this, 8)
            }
        }
        countText?.apply {
            setTextColor(
                DisplayUtils.getThemedColor(
                    R.attr.erk,
                    this@LinkRoomState.context
                )
            )
            (layoutParams as ConstraintLayoutParams?)?.startToEnd = R.id.zih
            // Chains the count text after the tip view with a 6dp start gap.
            setStartMargin(dpToPx(6), this)
        }

        // 隐藏人名面板
        setVisibleOrGone(recipientList, false)

        // Users drive the full label render, while count, id and index emissions are only cached
        // for later rendering and for building the dialog.
        this.usersSource.subscribe { users -> processGiftUpdate(users) }

        this.countSource.subscribe { count -> totalGiftCount = count }

        idSource.subscribe { id -> lastTargetId = id }

        indexSource.subscribe { index -> selectedIndex = index }

        tipView = root.findViewById<ScalableTextView?>(R.id.zih).apply {
            if (this != null) {
                ViewUtils.setVisibility(this, 8)
            }
        }

        headerLayout?.apply {
            setBackgroundResource(R.drawable.duc)
            setHeight(dpToPx(36), this)
        }

        // Half the screen width is the budget here: the header gets half minus 8dp and the
        // recipient area gets half minus 62dp.
        val half = this.context.resources.displayMetrics.widthPixels / 2

        headerLayout?.apply {
            maxWidth = half - dpToPx(8)
            setWidth(-2, this)
        }

        headerLayout?.layoutParams

        groupContainer?.apply {
            ViewUtils.applyVisibility(8, this)
        }

        closeIcon = root.findViewById(R.id.jlf)
        titleView?.setTextColor(DisplayUtils.getThemedColor(R.attr.erk, this.context))
        closeIcon?.apply {
            ViewUtils.setVisibility(this, 0)
            ViewUtils.setClickListener(this, this@LinkRoomState)
        }

        // The recipient area is pinned at the parent start and ends at R.id.jle with width 0, so
        // its size comes from those constraints, capped by the max width.
        recipientLayout?.apply {
            (layoutParams as ConstraintLayoutParams?)?.apply {
                horizontalChainStyle = -1
                startToStart = 0
                endToStart = R.id.jle
                width = 0
            }
            setMaxWidth(half - dpToPx(62))
        }
        // Puts the divider right after the tip view, and the title right after the divider, each
        // with a 6dp start margin.
        dividerFrame?.apply {
            (layoutParams as ConstraintLayoutParams?)?.apply {
                startToStart = -1
                startToEnd = R.id.zih
                endToStart = -1
                horizontalBias = 0.5f
                horizontalChainStyle = 0
            }
            setStartMargin(dpToPx(6), this)
        }

        titleView?.apply {
            (layoutParams as ConstraintLayoutParams?)?.apply {
                startToStart = -1
                startToEnd = R.id.ktl
                endToEnd = 0
            }
        }
        setStartMargin(dpToPx(6), titleView)

        return Pair(root, null)
    }

    /**
     * Stores the new entry source and anchor flag for later tracking and dialog setup, then asks
     * the base cell to redraw.
     */
    override fun updateTitle(enterFrom: String?, isAnchorLinked: Boolean) {
        this.enterFrom = enterFrom
        this.isAnchorLinked = isAnchorLinked
        notifyContentChanged()
    }

    override fun onClick(v: View?) {
        // Repeated taps inside the fast-click window are logged and ignored.
        if (ResponseChecker.isFastClick()) {
            LinkMicALogger.w(
                BizType.BIZ.value + "_MultiGuestGiftSwitchTargetLeaf_" + 232,
                "fast click " + v + ", so return",
                null,
                null
            )
            return
        }
        // Sends GiftDialogDismissEvent first, then shows the switch dialog. The dialog is built
        // only on the first click and reused afterwards, so later changes to userList or
        // targetUser do not reach an existing dialog.
        if (v == groupContainer || v == closeIcon) {
            dataChannel.sendEvent(GiftDialogDismissEvent::class.java, true)
            val bool = selectedUsers.size > 1
            if (switchDialog == null) {
                val temp = mutableListOf<LinkListUser>()
                // With more than one user selected, every link user is a candidate. Otherwise only
                // the first entry whose user id matches targetUser is added, so the list holds at
                // most one.
                if (bool) {
                    temp.addAll(userList)
                } else {
                    for (user in userList) {
                        if (user.user?.id == targetUser?.id) {
                            temp.add(user)
                            break
                        }
                    }
                }
                val recipient = targetUser
                val anchorGuest = isAnchorLinked
                val source = enterFrom
                val linkUsers = userList
                val requestId = lastTargetId
                val pageIndex = selectedIndex
                // The companion fields are assigned before the instance is constructed. The
                // instance then gets the full link list, last target id and page index, and calls
                // refresh() when the target changes.
                MultiGuestGiftSwitchTargetDialog.targetUser = recipient
                MultiGuestGiftSwitchTargetDialog.candidateUsers = temp
                MultiGuestGiftSwitchTargetDialog.isAnchorLinked = anchorGuest
                MultiGuestGiftSwitchTargetDialog.enterFrom = source
                val dialog = MultiGuestGiftSwitchTargetDialog()
                dialog.linkUsers.addAll(linkUsers)
                dialog.onTargetChanged = { refresh() }
                dialog.lastTargetId = requestId
                dialog.selectedIndex = pageIndex
                switchDialog = dialog
            }
            // Set again on every click, so the current dismissAction runs whenever the dialog
            // closes.
            switchDialog?.setOnDismissListener {
                dismissAction?.run()
            }
            (dataChannel.getOwner(DialogHostFragment::class.java) as FragmentManager?)?.let {
                switchDialog?.show(it, LinkRoomState::class.java.name)
            }
            val recipient = targetUser
            val source = enterFrom
            val params = HashMap<String, String>()
            GiftLogParams.appendCommonParams(null, params)
            source?.let {
                params["gift_enter_from"] = it
            }
            params["user_type"] = CommonConstantValue.getUserType(UserService.getInstance().user().currentUser)
            recipient?.let {
                params["to_user_type"] = if (bool) "all" else CommonConstantValue.getUserType(it)
            }
            // Same id rule as in bindData, except "all" here means more than one selected user and
            // the anchor-guest case uses targetUser's idStr.
            params["to_user_id"] = if (bool) {
                if (source == "anchor_link_guest") recipient?.idStr ?: "" else (CohostUtils.getCurrentRoom()?.ownerUserId ?: 0L).toString()
            } else {
                recipient?.id.toString()
            }
            EventTracker.track("livesdk_gift_recipient_switch_entrance_click", params, null, true)
            return
        }
        // A tap on the recipient area opens a profile only when at most one user is selected and
        // ResponseChecker allows it. The open source depends on whether the current user is the
        // anchor.
        if (v == recipientLayout) {
            if (selectedUsers.size > 1) {
                return
            }
            if (ResponseChecker.isAllowed("openUserProfile", context, disposables)) {
                val currentUserId =
                    UserService.getInstance().user().currentUserId
                val openFrom = if (ResponseChecker.isAnchorUser(currentUserId)) "live_anchor_c_audience" else "live_audience_c_audience"
                val post = UserProfileEvent(targetUser, openFrom)
                post.mReportType = "report_user"
                post.mSource = "guest_connection"
                post.mClickUserPosition = "gift_panel"
                post.clickModule = "multi_guest_gift_panel"
                LiveEventDispatcher.getDefault().post(post)
            }
        }
    }

    /**
     * Each call re-runs bindData, which logs another show event and registers the zoom observer
     * again.
     */
    override fun refresh() {
        bindData()
    }

    /**
     * Removes the listener added in attach(), so the two calls must stay paired.
     */
    override fun detach() {
        super.detach()
        LiveInteractServices.getMultiGuestV3Service().removeGiftListener(changeListener)
    }
}
