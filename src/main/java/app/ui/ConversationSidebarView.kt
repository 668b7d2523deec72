/*
 * Shows a sidebar list of sub-conversations, fetched page by page through the message ability and
 * grouped under collapsible Today, This week and History headers. initOnFirstShow inflates and
 * wires the layout once, then starts a refresh. Each load merges the fetched page into
 * conversations by subConversationId, sorts it newest first, rebuilds the flat items list of
 * headers and rows, and shows either that list or the empty view. Row clicks log events, save the
 * input draft and switch conversation inside a drawer callback, while the row menu offers delete
 * through the onboarding view model.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import android.widget.LinearLayout
import com.skydoves.balloon.Balloon
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoInputViewUIAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo
import com.ss.android.ugc.aweme.tako.multiconversation.ConversationLayoutManager
import com.ss.android.ugc.aweme.tako.multiconversation.TakoSubModeConversationGroupItemCell
import com.ss.android.ugc.aweme.tako.multiconversation.TakoSubModeConversationItemCell
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.startup.onboarding.vm.TakoOnboardingViewModel
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility
import com.ss.android.ugc.tiktok.lite.R
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * The layout is not inflated at construction, so the view fields below stay null until
 * inflateLayout has run.
 */
class ConversationSidebarView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Set only after inflation and all three setup calls have finished; an exception leaves it
     * false.
     */
    var inflated = false

    /**
     * Sent as the time value of both the history show and the history click events.
     */
    var showTime: Long = 0L

    /**
     * Used only by non-refresh loads: negative values are clamped to 0, and a refresh always
     * requests offset 0.
     */
    var fetchOffset: Int = 0

    var onboardingViewModel: TakoOnboardingViewModel? = null

    /**
     * mergeConversations keeps this list unique by subConversationId and sorted by
     * latestMessageTime, newest first.
     */
    val conversations: MutableList<ConversationInfo> = mutableListOf()

    /**
     * Flat list for the recycler: each group header is followed by that group's rows while it is
     * expanded. The decoration reads it by adapter position, so it must match what was last
     * submitted.
     */
    val items: MutableList<DiffItem2> = mutableListOf()

    var recyclerView: CommentRecyclerView? = null

    var headerView: View? = null

    var footerView: View? = null

    val conversationLayoutManager = ConversationLayoutManager(
        this,
        AppContextHolder20.context()
    )

    /**
     * All three groups start expanded. A missing entry counts as expanded for the header flag, but
     * its rows are hidden, because the row check compares against true.
     */
    val groupExpandedState: MutableMap<ConversationGroup, Boolean> = mutableMapOf(
        ConversationGroup.TODAY to true,
        ConversationGroup.THIS_WEEK to true,
        ConversationGroup.HISTORY to true
    )

    var emptyView: View? = null

    var loadingDots: LoadingDotsView? = null

    /**
     * Makes the listener registration and the first refresh in initOnFirstShow run once per view
     * instance.
     */
    var initOnFirstShowDone = false

    /**
     * Cleared when the item menu opens; the lambda passed to createBalloon sets it back to true.
     */
    var restoreEnabled = true

    /**
     * Set when the message ability reports messageLoaded, just before that refresh.
     */
    var pendingFlag = false

    /**
     * Created on first use; every load it requests goes to loadConversations with the refresh flag
     * and the paging callback.
     */
    private val conversationConfig: ListPagingConfig<Boolean> by lazy {
        ListPagingConfig<Boolean> { refresh, callback -> loadConversations(refresh, callback) }
    }

    /**
     * Compared with each row's subConversationId to set isSelected. The observed config sets it
     * from the first element's id, or from the second element when that id is null.
     */
    var currentSubConversationId: String? = null

    /**
     * Puts each conversation in the first bucket it matches: today, then the same calendar year
     * and week, then history. Each header is added the first time its bucket appears, so the
     * newest-first order makes rows follow their header. Example: times from today, earlier this
     * week and last month give header, row, header, row, header, row. Headers are always added;
     * rows only when the group is expanded.
     */
    fun rebuildItems() {
        val newItems = mutableListOf<DiffItem2>()
        var todayHeaderAdded = false
        var thisWeekHeaderAdded = false
        var historyHeaderAdded = false

        conversations.forEach { conv ->
            val isToday = TimeUtils6.isToday(conv.latestMessageTime)
            // Today is checked first, so a message from today is never also counted as this week.
            if (isToday) {
                if (!todayHeaderAdded) {
                    newItems.add(
                        TakoSubConversationGroupItem(
                            title = context.getString(R.string.ajz),
                            group = ConversationGroup.TODAY,
                            isExpanded = groupExpandedState[ConversationGroup.TODAY] ?: true,
                            onToggle = { group, expanded -> setGroupExpanded(group, expanded) }
                        )
                    )
                    todayHeaderAdded = true
                }
                // A collapsed group keeps its header but loses its rows.
                if (groupExpandedState[ConversationGroup.TODAY] == true) {
                    newItems.add(
                        SubConversationItem(
                            conversation = conv,
                            group = ConversationGroup.TODAY,
                            isSelected = conv.subConversationId == currentSubConversationId,
                            onItemClick = { item -> onConversationClick(context, item) },
                            onMenuClick = { info, anchor -> showItemMenu(anchor, info) },
                            onItemShow = { info -> reportHistoryShow(info) }
                        )
                    )
                }
                // Skips the week and history checks for this conversation.
                return@forEach
            }

            // Same week of the year as the current date
            val now = Calendar.getInstance()
            // Calendar.getInstance uses the default time zone and locale, so WEEK_OF_YEAR follows
            // the locale's first day of the week.
            val messageCalendar = Calendar.getInstance()
            messageCalendar.timeInMillis = conv.latestMessageTime
            // The year is also compared, so week 10 of last year is not taken as this week.
            val isThisWeek = messageCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                messageCalendar.get(Calendar.WEEK_OF_YEAR) == now.get(Calendar.WEEK_OF_YEAR)
            if (isThisWeek) {
                if (!thisWeekHeaderAdded) {
                    newItems.add(
                        TakoSubConversationGroupItem(
                            title = context.getString(R.string.ajy),
                            group = ConversationGroup.THIS_WEEK,
                            isExpanded = groupExpandedState[ConversationGroup.THIS_WEEK] ?: true,
                            onToggle = { group, expanded -> setGroupExpanded(group, expanded) }
                        )
                    )
                    thisWeekHeaderAdded = true
                }
                if (groupExpandedState[ConversationGroup.THIS_WEEK] == true) {
                    newItems.add(
                        SubConversationItem(
                            conversation = conv,
                            group = ConversationGroup.THIS_WEEK,
                            isSelected = conv.subConversationId == currentSubConversationId,
                            onItemClick = { item -> onConversationClick(context, item) },
                            onMenuClick = { info, anchor -> showItemMenu(anchor, info) },
                            onItemShow = { info -> reportHistoryShow(info) }
                        )
                    )
                }
                return@forEach
            }

            // Any conversation not matched by the today or week checks falls here.
            if (!historyHeaderAdded) {
                newItems.add(
                    TakoSubConversationGroupItem(
                        title = context.getString(R.string.aju),
                        group = ConversationGroup.HISTORY,
                        isExpanded = groupExpandedState[ConversationGroup.HISTORY] ?: true,
                        onToggle = { group, expanded -> setGroupExpanded(group, expanded) }
                    )
                )
                historyHeaderAdded = true
            }
            if (groupExpandedState[ConversationGroup.HISTORY] == true) {
                newItems.add(
                    SubConversationItem(
                        conversation = conv,
                        group = ConversationGroup.HISTORY,
                        isSelected = conv.subConversationId == currentSubConversationId,
                        onItemClick = { item -> onConversationClick(context, item) },
                        onMenuClick = { info, anchor -> showItemMenu(anchor, info) },
                        onItemShow = { info -> reportHistoryShow(info) }
                    )
                )
            }
        }

        // Filled only after the whole pass, so items never holds a half-built list.
        items.clear()
        items.addAll(newItems)
    }

    /**
     * Looks views up by id, so it must run after the layout is inflated.
     */
    fun setupRecyclerView() {
        emptyView = findViewById(R.id.whl)
        loadingDots = findViewById(R.id.whm)
        recyclerView = findViewById<CommentRecyclerView>(R.id.whk).apply {
            layoutManager = conversationLayoutManager
            registerCellTypes(TakoSubModeConversationItemCell::class.java)
            // Rows and group headers use separate cell types.
            registerCellTypes(TakoSubModeConversationGroupItemCell::class.java)
            setTag(
                R.id.qyy,
                AbilityScope.scopeOf(this, null as IAbilityOwner?)
            )
            state?.LIZLLL = LoadState25.BUFFER
            isVerticalFadingEdgeEnabled = true
            // dpToPx gives a fractional value, so it is rounded to whole pixels for the fade
            // length.
            fadingEdgeLength = 56.dpToPx().roundToInt()
            // Binds the list to the paging config, whose loads run through loadConversations.
            setData(conversationConfig)
            // The decoration gets lambdas rather than snapshots. It looks up the group and header
            // title for a position in the current items and shares groupExpandedState.
            // Out-of-range positions give null, and plain rows give null text.
            val decoration = SectionHeaderDecoration(
                context = context,
                groupExpandedState = groupExpandedState,
                getGroupForItem = { position ->
                    val item = items.getOrNull(position)
                    when (item) {
                        is SubConversationItem -> item.group
                        is TakoSubConversationGroupItem -> item.group
                        else -> null
                    }
                },
                getItemText = { position ->
                    (items.getOrNull(position) as? TakoSubConversationGroupItem)?.title
                },
                onHeaderToggle = { group, expanded -> setGroupExpanded(group, expanded) }
            )
            addItemDecoration(decoration)
            // The same decoration instance is given to the gesture listener that handles taps on
            // list items.
            addOnItemTouchListener(GestureTouchListener2(GestureDetector(context, LiveBeautyGestureListener(decoration, 2))))
        }
    }

    /**
     * Gives the header 12 dp rounded corners in a colour from a theme attribute. It then moves the
     * pivot to the bottom-right corner, so any scale or rotation is anchored there.
     */
    fun setupHeader() {
        findViewById<View>(R.id.who).apply {
            background = GradientDrawableBuilder().apply {
                cornerRadius = 12.dpToPx()
                colorAttr = R.attr.zc
            }.runtimeBuild(context)
            // Width and height are 0 before layout, so the pivot is set once the view is ready.
            ViewTasks.runWhenReady({
                pivotY = height.toFloat()
                pivotX = width.toFloat()
            }, this)
        }.also { headerView = it }
    }

    /**
     * Styled like the header, but only visible when feedback is enabled; the pivot is set only in
     * that case.
     */
    fun setupFooter() {
        findViewById<View>(R.id.whp).apply {
            background = GradientDrawableBuilder().apply {
                cornerRadius = 12.dpToPx()
                colorAttr = R.attr.zc
            }.runtimeBuild(context)
            if (FeedbackConfigHolder.isFeedbackEnabled()) {
                show()
                ViewTasks.runWhenReady({
                    pivotY = height.toFloat()
                    pivotX = width.toFloat()
                }, this)
            } else {
                hide()
            }
        }.also { footerView = it }
    }

    /**
     * Returns at once if the layout is already inflated. An exception from inflation or from any
     * setup call is caught and leaves inflated false.
     */
    fun inflateLayout() {
        if (inflated) return
        try {
            LinearLayout.inflate(context, R.layout.fpe, this)
            setupHeader()
            setupFooter()
            setupRecyclerView()
            inflated = true
        } catch (e: Exception) {
            inflated = false
        }
    }

    /**
     * Ends the loading state and shows either the empty view or the list. The list is resubmitted
     * only when items is non-empty.
     */
    fun updateEmptyState() {
        loadingDots?.stopAnimation()
        loadingDots?.hide()
        if (items.isEmpty()) {
            emptyView?.show()
            recyclerView?.hide()
        } else {
            emptyView?.hide()
            recyclerView?.show()
            recyclerView?.state?.submitList(items, null)
        }
    }

    /**
     * Can be called on every show: it inflates if needed, stops if inflation failed, and runs the
     * rest only once. The loading dots stay visible, and both the empty view and the list stay
     * hidden, until the first load calls updateEmptyState.
     */
    fun initOnFirstShow() {
        if (!inflated) {
            inflateLayout()
        }
        if (!inflated) {
            return
        }
        if (initOnFirstShowDone) {
            return
        }
        initOnFirstShowDone = true

        loadingDots?.show()
        loadingDots?.startAnimation()

        emptyView?.hide()
        recyclerView?.hide()

        // The new id is used only at the next rebuildItems, so the highlighted row changes on the
        // next load or group toggle. A null config clears it.
        AbilityRegistry.getAbility(
            AbilityScope.scopeOf(this, null as IAbilityOwner?),
            IMessageAbility::class.java,
            null
        )?.observeSubConversationConfig { config ->
            currentSubConversationId = config?.let {
                it.first?.subConversationId ?: it.second
            }
        }

        // Each messageLoaded state triggers another refresh from offset 0.
        AbilityRegistry.getAbility(
            AbilityScope.scopeOf(this, null as IAbilityOwner?),
            IMessageAbility::class.java,
            null
        )?.addStateListener { state ->
            if (state.messageLoaded) {
                pendingFlag = true
                conversationConfig.operator.refresh()
            }
        }

        // First load; refresh true makes loadConversations request offset 0.
        conversationConfig.operator.refresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animation is stopped only if the dots are still visible when the view leaves the
        // window.
        loadingDots?.let { dots ->
            if (dots.visibility == VISIBLE) {
                dots.stopAnimation()
                dots.hide()
            }
        }
    }

    /**
     * Null or empty pages leave the list unchanged. Existing entries go into the map first, so a
     * fetched entry with the same id replaces the old one; entries with a null id are dropped.
     * Example: existing a(5), b(3) plus fetched b(9), c(1) gives b(9), a(5), c(1).
     */
    fun mergeConversations(newConvs: List<ConversationInfo>?) {
        val safeNewConvs = newConvs
        if (safeNewConvs.isNullOrEmpty()) return

        val conversationMap = mutableMapOf<String, ConversationInfo>()
        conversations.forEach { conv ->
            conv.subConversationId?.let { conversationMap[it] = conv }
        }
        safeNewConvs.forEach { conv ->
            conv.subConversationId?.let { conversationMap[it] = conv }
        }

        val merged = conversationMap.values
        // Newest first; rebuildItems depends on this order to keep each group's rows together.
        val sortedList = merged.sortedWith(Comparator { first, second ->
            second.latestMessageTime.compareTo(first.latestMessageTime)
        })
        val sortedArrayList = ArrayList(sortedList)
        // Refilled in place, because rebuildItems and the rank lookups all read this same list.
        conversations.clear()
        conversations.addAll(sortedArrayList)
    }

    /**
     * Rebuilding removes or restores the group's rows while its header stays. Decorations are
     * invalidated because the positions and expanded state they read have just changed.
     */
    fun setGroupExpanded(group: ConversationGroup, expanded: Boolean) {
        groupExpandedState[group] = expanded
        rebuildItems()
        recyclerView?.state?.submitList(items, null)
        recyclerView?.invalidateItemDecorations()
    }

    /**
     * Logs nothing if the context ability or its common params are missing. It is called with
     * click_session on a row click and with press when a menu opens.
     */
    fun reportSidebarClick(actionType: String) {
        AbilityRegistry.getAbility(
            AbilityScope.scopeOf(this, null as IAbilityOwner?),
            ITakoContextAbility::class.java,
            null
        )?.getCommonParams()?.let { params ->
            EventLoggerProvider.get().onEvent(
                "tikbot_sidebar_panel_click",
                mutableMapOf(
                    "enter_from" to params["enter_from"],
                    "enter_method" to params["enter_method"],
                    "process_id" to params["process_id"],
                    "tako_session_id" to params["tako_session_id"],
                    "action_type" to actionType
                )
            )
        }
    }

    /**
     * Rank is the index in conversations, not the adapter position, so headers do not shift it; it
     * is -1 when the id is not found. Here tako_session_id is the conversation's own id, not the
     * common param.
     */
    fun reportHistoryShow(conversation: ConversationInfo) {
        val listIndex = conversations.indexOfFirst {
            it.subConversationId == conversation.subConversationId
        }
        AbilityRegistry.getAbility(
            AbilityScope.scopeOf(this, null as IAbilityOwner?),
            ITakoContextAbility::class.java,
            null
        )?.getCommonParams()?.let { params ->
            EventLoggerProvider.get().onEvent(
                "tikbot_history_conversation_show",
                mutableMapOf(
                    "enter_from" to params["enter_from"],
                    "enter_method" to params["enter_method"],
                    "process_id" to params["process_id"],
                    "tako_session_id" to conversation.subConversationId,
                    "group_id" to conversation.relatedVideo?.vid,
                    "session_topic" to conversation.conversationTitle,
                    "time" to showTime.toString(),
                    "rank" to listIndex.toString()
                )
            )
        }
    }

    /**
     * Order of steps: log the click, mark the process id in both enter maps, save the current
     * input as a draft, then open the drawer. The conversation switch happens only inside the
     * drawer callback.
     */
    fun onConversationClick(context: Context, conversation: ConversationInfo) {
        val listIndex = conversations.indexOfFirst {
            it.subConversationId == conversation.subConversationId
        }
        AbilityRegistry.getAbility(
            AbilityScope.scopeOf(this, null as IAbilityOwner?),
            ITakoContextAbility::class.java,
            null
        )?.getCommonParams()?.let { params ->
            EventLoggerProvider.get().onEvent(
                "tikbot_history_conversation_click",
                mutableMapOf(
                    "enter_from" to params["enter_from"],
                    "enter_method" to params["enter_method"],
                    "process_id" to params["process_id"],
                    "tako_session_id" to conversation.subConversationId,
                    "group_id" to conversation.relatedVideo?.vid,
                    "session_topic" to conversation.conversationTitle,
                    "time" to showTime.toString(),
                    "rank" to listIndex.toString()
                )
            )
        }
        reportSidebarClick("click_session")

        // Skipped when there is no process_id param; otherwise both maps get true for that id.
        AbilityRegistry.getAbility(
            AbilityScope.scopeOf(this, null as IAbilityOwner?),
            ITakoContextAbility::class.java,
            null
        )?.getCommonParams()?.get("process_id")?.let { processId ->
            TakoEnterState.pendingEnterMap[processId] = true
            TakoEnterState.handledEnterMap[processId] = true
        }

        // The draft is saved before the switch below, so it holds the input text and session key
        // from before switching.
        AbilityRegistry.getAbility(
            AbilityScope.scopeOf(this, null as IAbilityOwner?),
            IMessageAbility::class.java,
            null
        )?.let { dataAbility ->
            dataAbility.saveDraft(
                AbilityRegistry.getAbility(
                    AbilityScope.scopeOf(this, null as IAbilityOwner?),
                    TakoInputViewUIAbility::class.java,
                    null
                )?.getInputText(),
                null,
                AbilityRegistry.getAbility(
                    AbilityScope.scopeOf(this, null as IAbilityOwner?),
                    ITakoContextAbility::class.java,
                    null
                )?.getSessionHolder()?.value?.sessionKey
            )
        }

        // The sub-conversation switch is deferred to the callback given to openDrawerWithCallback.
        TakoChatHelper.openDrawerWithCallback(AbilityScope.scopeOf(this, null as IAbilityOwner?)) {
            AbilityRegistry.getAbility(
                AbilityScope.scopeOf(this, null as IAbilityOwner?),
                IMessageAbility::class.java,
                null
            )?.mSwitchSubConversation(conversation)
        }
    }

    /**
     * Builds a popup with a single delete action and locks the drawer through the chat page
     * ability. The popup is placed below the anchor if it fits on screen, otherwise above it.
     */
    fun showItemMenu(anchor: View, conversation: ConversationInfo) {
        val ctx = context ?: return
        reportSidebarClick("press")

        // The delete lambda captures this var, which is assigned once the balloon has been created
        // below.
        var menuBalloon: Balloon? = null
        val popupContent = VerticalSubMenuView(ctx).apply {
            verticalSubMenuActionConfigList = arrayListOf(
                CardActionHandler.buildDeleteAction {
                    menuBalloon?.dismiss()
                    onboardingViewModel?.deleteSubConversation(conversation.subConversationId)
                }
            )
        }

        restoreEnabled = false

        AbilityRegistry.getAbility(
            AbilityScope.scopeOf(this, null as IAbilityOwner?),
            ITakoChatPageAbility::class.java,
            null
        )?.getChatState()?.setDrawerLockMode(2)

        val balloon = BalloonFactory.createBalloon(
            ctx,
            popupContent,
            true,
            0,
            { restoreEnabled = true },
            true,
            null,
            null,
            SizeState((12 as Number).dpToPx(), (12 as Number).dpToPx()),
            3292
        )
        menuBalloon = balloon

        val marginEnd = 80.dpToPx()
        val verticalOffset = 40.dpToPx()
        val horizontalInset: Number = 2
        val triggerLocation = IntArray(2)
        anchor.getLocationOnScreen(triggerLocation)
        // A spec of 0 means UNSPECIFIED on both axes, so the content reports its natural size
        // before it is attached.
        popupContent.measure(0, 0)
        // Lowest y offset for the above-anchor case: popup height plus the factory's vertical
        // padding minus the anchor's screen y.
        val minYOffset = popupContent.measuredHeight + BalloonFactory.verticalPadding - triggerLocation[1]

        val marginEndPx = marginEnd.toInt()
        // Centres the popup on a point 80 dp from the anchor's left edge. Example: at 3x density,
        // 240 px minus half of a 300 px popup gives 90.
        val floatingXOffset = marginEndPx - popupContent.measuredWidth / 2
        val verticalOffsetPx = verticalOffset.toInt()
        // Moves the popup up from the anchor's bottom to 40 dp below its top, plus 8 px. Example:
        // a 180 px anchor at 3x density gives -(180 - 120) + 8 = -52.
        val floatingYOffset = -(anchor.height - verticalOffsetPx) + 8

        // Where the popup's bottom would be if placed below: anchor screen y, plus 40 dp, plus
        // popup height, plus a 24 dp margin.
        val totalHeight = triggerLocation[1] + verticalOffsetPx + popupContent.measuredHeight + 24.dpToPx().roundToInt()
        if (totalHeight <= anchor.context.screenHeight()) {
            val alignedXOffset = -triggerLocation[0]
            // An offset of minus the anchor's screen x puts the popup at the screen's left edge,
            // so it never goes further left. Example: anchor x 30 and offset -60 becomes -30.
            val adjustedXOffset = if (floatingXOffset < alignedXOffset) alignedXOffset else floatingXOffset
            // The 2 dp inset and a further 8 px are added only at this call.
            balloon.LJIILL(anchor, adjustedXOffset + horizontalInset.dpToPx().roundToInt(), floatingYOffset + 8)
            return
        }

        // Not enough room below the anchor: show the menu above it
        val alignedYOffset = -(floatingYOffset + 8)
        val mirroredXOffset = marginEndPx - anchor.width / 2
        // Lower bound for the x offset. Example: anchor x 30, anchor width 200 and popup width 300
        // give -(30 + 100 - 150) = 20.
        val maxXDelta = -(triggerLocation[0] + anchor.width / 2 - popupContent.measuredWidth / 2)
        val adjustedX = if (mirroredXOffset < maxXDelta) maxXDelta else mirroredXOffset
        // The y offset is the larger of the flipped offset and minYOffset.
        balloon.LJIILJJIL(
            adjustedX + horizontalInset.dpToPx().roundToInt(),
            if (alignedYOffset >= minYOffset) alignedYOffset else minYOffset,
            anchor
        )
    }

    /**
     * If the message ability is missing, no fetch is made. Otherwise the result is merged, items
     * are rebuilt, the view is updated, and then the paging callback is told whether this was a
     * refresh.
     */
    fun loadConversations(refresh: Boolean, callback: PagingLoadCallback) {
        AbilityRegistry.getAbility(
            AbilityScope.scopeOf(this, null as IAbilityOwner?),
            IMessageAbility::class.java,
            null
        )?.let { ability ->
            val offset: Long = if (refresh) 0L else if (fetchOffset < 0) 0L else fetchOffset.toLong()
            ability.fetchSubConversations(offset) { result ->
                mergeConversations(result)
                rebuildItems()
                updateEmptyState()
                callback.onLoaded(refresh)
            }
        }
    }

    /**
     * The menu's delete action calls deleteSubConversation on this model; while it is null, that
     * call is skipped.
     */
    fun setOnboardingVM(model: TakoOnboardingViewModel?) {
        onboardingViewModel = model
    }
}
