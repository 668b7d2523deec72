/*
 * Renders a message-request card with delete, report and agree actions for the request held in
 * chatInfo, and forwards dismiss notifications to registered listeners. initView inflates the
 * layout, styles it, wires the click listeners and picks the title and subtitle text. It runs only
 * once: from the constructor, or later from the first setVisibility while the view is not GONE.
 * Click handlers read chatInfo, isStrangerTab and undoAction when they are clicked, but the title
 * and subtitle keep the values seen at that first initView. Delete and agree go through
 * ContactRepository with a ChatActionCallback that wraps dismissSession, which hides the card and
 * notifies listeners through delegate.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageAdapterAnalytics
import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import com.ss.android.ugc.tiktok.lite.R

class ChatRequestCardView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), ChatNoticeView {
    /**
     * Request being shown. A null value makes report and accept return early and makes the delete
     * callback skip the repository call.
     */
    @JvmField
    var chatInfo: ChatInfo? = null

    @JvmField
    var dividerChatRiskHintTop: View? = null

    @JvmField
    var btnDelete: TuxTextView? = null

    @JvmField
    var btnReportBlock: TuxTextView? = null

    @JvmField
    var titleTv: TuxTextView? = null

    @JvmField
    var btnAgree: TuxTextView? = null

    @JvmField
    var subTitleTv: TuxTextView? = null

    /**
     * Needed by both risky report paths; while it is null, reporting a risky request does nothing.
     */
    @JvmField
    var undoAction: ChatRiskHintAction? = null

    /**
     * Chooses dialog titles and delete text on each click, but the subtitle uses the value seen at
     * the first initView.
     */
    @JvmField
    var isStrangerTab = false

    /**
     * Set before inflation so that later initView calls, from setVisibility for example, never
     * inflate the layout twice.
     */
    @JvmField
    var initialized = false

    /**
     * Holds the dismiss listeners; dismiss() and the add and remove overrides all delegate to it.
     */
    @JvmField
    val delegate = ListenerDispatcher2()

    init {
        initView()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        StringBuilderPool.release(StringBuilderPool.acquire().append("setVisibility visibility = ").append(visibility))
        // Retries initialization here because initView returns early while the view is GONE; the
        // first visible state triggers the deferred inflation.
        initView()
    }

    fun initView() {
        // Covers both the already-initialized case and a card constructed as GONE, whose setup
        // waits until it becomes visible.
        if (initialized || visibility == GONE) {
            return
        }
        initialized = true
        orientation = VERTICAL


        // Inflates the layout into this view, so the findViewById lookups in the getters resolve
        // against its children.
        ViewUtils5.inflate(R.layout.cth, ViewUtils5.getLayoutInflater(context), this)

        // Margins are applied only when the current layout params are margin params; otherwise,
        // including when none are set yet, the margins are left untouched.
        val params = layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            // Passes 12dp, rounded to whole pixels, in three margin slots and 0 in the second.
            MarginUtils.updateMargins(
                params,
                context,
                DimenUtils.roundToInt(DpConverter.dp2px(12)),
                0,
                DimenUtils.roundToInt(DpConverter.dp2px(12)),
                DimenUtils.roundToInt(DpConverter.dp2px(12)),
                true
            )
            ViewLayoutHelper.update(this)
            // Reassigning the params makes the view apply the updated margins.
            layoutParams = params
        }


        // bg
        background = BackgroundBuilder()
            .also {
                // A single flag switches both background fields together, so the default and the
                // stroke settings always come from the same branch.
                val isAdapt = Config.archive()
                it.defaultColor =
                    if (isAdapt) {
                        StretchSpacing.ADAPTED_VALUE
                    } else {
                        DpConverter.dp2px(8)
                    }
                // 使用attr color
                it.strokeColorRes =
                    if (isAdapt) {
                        ChatBgColorKey.ADAPTED_ATTR
                    } else {
                        R.attr.c4
                    }
            }
            .build(context)

        // The divider is hidden whenever the view is found; a missing view is skipped.
        getDividerChatRiskHintTopFromXml()?.let {
            ViewUtils5.setViewVisibility(View.GONE, it)
        }
        // Opens a confirmation dialog; its positive button deletes the request, keyed by the
        // sender uid and the conversation id, and passes dismissSession inside the callback.
        ViewUtils5.setClickListener(getBtnDeleteFromXml(), {
            val requestBoxName =
                context?.getString(R.string.cc_)
            val content = requestBoxName?.let {
                context?.resources?.getString(
                    R.string.czw,
                    it
                )
            }
            // The title is chosen from isStrangerTab at click time, so the tab can change after
            // inflation and still be reflected.
            val dialog = RequestSingleChatDeleteDialog.Builder(context)
                .setTitle(if (this.isStrangerTab) R.string.ky2 else R.string.ky5)
                .setContent(
                    content = content,
                    isTCM = this.chatInfo?.isTCM == true,
                )
                .setPositiveButton {
                    chatInfo?.let {
                        ContactRepository.get().deleteRequest(
                            Pair(
                                it.fromUser?.uid?.toLongOrNull() ?: 0L,
                                it.conversationId
                            ),
                            ConversationStore2.Companion.instance?.currentConversation,
                            ChatActionCallback(this@ChatRequestCardView, { dismissSession() }, 0)
                        )
                    }
                }
                .setPositiveTextColor(ThemeColors.getThemeColor(com.ss.android.ugc.aweme.im.service.utils.R.attr.i2, context))
                .setNegativeButton(R.string.ky7)
                .setNegativeTextColor(ThemeColors.getThemeColor(com.ss.android.ugc.aweme.im.service.utils.R.attr.i3, context))
                .build()
            dialog.show()
            // The dialog-shown event is logged only if the conversation exists in the store, and
            // it is tagged "single" to tell it apart from the "multiple" delete in the combined
            // dialog.
            val conversationId = chatInfo?.conversationId
            ConversationStore.get(ImBizType.TIKTOK_SOCIAL_IM).getConversation(conversationId)?.let { conversation ->
                EventTrackHelper.showConversationRequestDeleteDialog(
                    enterFromCompat(chatInfo?.enterFromForMob, conversation),
                    "single",
                    chatInfo?.extraMobParams?.get("chat_section") ?: ""
                )
            }
        })

        var btnReport = getBtnReportBlockFromXml()

        // An experiment value of 1 gives a direct report button; any other value opens a combined
        // delete-and-report dialog.
        val copywritingExp = StrangerTabExpManager.adjustRequestMsgCopywriting
        if (copywritingExp.value.toInt() == 1) {
            btnReport.text = btnReport.context.getString(R.string.jf5)
            ViewUtils5.setClickListener(btnReport) {
                // For a risky request the risk hint is undone before reporting, and the
                // report-dialog event is logged only on this branch.
                if (chatInfo?.isRisky == true) {
                    undoAction?.also {
                        RiskHintUndoHelper.undoRiskHint(it)
                        report()
                        EventTrackHelper.showConversationReportDialog(enterFromCompat(chatInfo?.enterFromForMob, ConversationStore2.Companion.instance?.currentConversation))
                    }
                } else {
                    report()
                }
            }
        } else {
            btnReport.text = btnReport.context.getString(R.string.ky3)
            ViewUtils5.setClickListener(btnReport) {
                // Risk is captured when the dialog opens, so the report button acts on that value
                // even if chatInfo changes while the dialog is shown.
                val isRisky = chatInfo?.isRisky == true
                val dialog = RequestChatDeleteAndReportDialog.Builder(context)
                    .setDialogTitle(
                        if (isStrangerTab) {
                            R.string.ky8
                        } else {
                            R.string.ky6
                        }, chatInfo?.fromUser?.displayName ?: ""
                    )
                    .setBtnDeleteText(
                        if (this.isStrangerTab) {
                            R.string.ky2
                        } else {
                            R.string.ky5
                        }
                    )
                    .setBtnReportText(if (chatInfo?.isTCM == true) R.string.ky9 else R.string.ky_)
                    .setOnBtnDeleteClickListener {
                        // The delete is logged as "multiple" before the repository call, so the
                        // event is logged even when chatInfo is null.
                        EventTrackHelper.showConversationRequestDeleteDialog(
                            enterFromCompat(
                                chatInfo?.enterFromForMob,
                                ConversationStore2.Companion.instance?.currentConversation
                            ),
                            "multiple",
                            chatInfo?.extraMobParams?.get("chat_section") ?: ""
                        )
                        chatInfo?.let {
                            ContactRepository.get().deleteRequest(
                                Pair(
                                    it.fromUser?.uid?.toLongOrNull() ?: 0L,
                                    it.conversationId
                                ),
                                ConversationStore2.Companion.instance?.currentConversation,
                                ChatActionCallback(this@ChatRequestCardView, { dismissSession() }, 0)
                            )
                        }
                    }
                    .setOnBtnReportClickListener {
                        EventTrackHelper.showConversationReportDialog(
                            enterFromCompat(
                                chatInfo?.enterFromForMob,
                                ConversationStore2.Companion.instance?.currentConversation
                            )
                        )
                        // Mirrors the direct report path: a risky request is undone and then
                        // reported, but only when undoAction is set.
                        if (isRisky) {
                            undoAction?.also { action ->
                                RiskHintUndoHelper.undoRiskHint(action)
                                report()
                            }
                        } else {
                            report()
                        }
                    }
                    .build()
                dialog.show()
                // Logged right after show, independent of which button is later pressed.
                EventTrackHelper.requestChatDeleteAndReportDialogShow(
                    enterFromCompat(
                        chatInfo?.enterFromForMob,
                        ConversationStore2.Companion.instance?.currentConversation
                    )
                )
            }

        }

        getBtnDeleteFromXml().setTuxFont(42)
        getBtnDeleteFromXml().setTextColor(ThemeColors.getThemeColor(R.attr.a0r, context))
        // Read once at inflation; if chatInfo is still null then, the title is formatted with an
        // empty name.
        val userName = chatInfo?.fromUser?.displayName ?: ""
        getTitleTvFromXml().text = SpanTextBuilder().apply {
            format(context.resources, R.string.kxw, userName)
        }.result

        // Accepts the request; the lambda given to accept logs the ignore-risk reply event and
        // then dismisses the card.
        ViewUtils5.setClickListener(getBtnAgreeFromXml(), {
            accept(chatInfo, ConversationStore2.Companion.instance?.currentConversation) {
                EventTrackHelper.requestMessageIgnoreRiskReplyClick(
                    enterFromCompat(
                        enterFrom = chatInfo?.enterFromForMob,
                        conversation = ConversationStore2.Companion.instance?.currentConversation
                    ),
                    ConversationStore2.Companion.instance?.currentConversation
                )
                dismissSession()
            }
        })

        // Subtitle priority is TCM first, then risky, then the notice, stranger-tab or default
        // text; the early returns make exactly one of them apply.
        if (chatInfo?.isTCM == true) {
            val tcmText = context.getString(R.string.h_b)
            val titleText = context.getString(R.string.h_a, tcmText)
            val spanText = SpannableText(titleText).apply {
                setFont(41)
                // If tcmText does not occur in titleText, start is -1, setSpan throws, and the
                // catch leaves the plain text without the clickable or styled span.
                val start = titleText.indexOf(tcmText)
                val tcmColor = ThemeColors.getThemeColor(R.attr.a0r, context)
                val clickSpan = TargetClickableSpan(tcmColor, this@ChatRequestCardView, 0)
                try {
                    // The span covers exactly the tcmText range: with start 10 and a length of 5,
                    // characters 10 to 14 are affected.
                    setSpan(clickSpan, start, start + tcmText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                    // an invalid span range is ignored
                }
                val styleSpan = SpanStyle(42, true)
                try {
                    setSpan(styleSpan, start, start + tcmText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                    // an invalid span range is ignored
                }
            }
            getSubTitleTvFromXml().let {
                // LinkMovementMethod is what lets the clickable span receive taps, and the
                // transparent highlight hides the pressed background.
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
                it.text = spanText
            }
            return
        }

        if (chatInfo?.isRisky == true) {
            // 当前会话有风险，进行风险拦截
            getSubTitleTvFromXml().text = context.getString(R.string.kxv)
            return
        }
        val noticeFeature = NoticeFeature.get()
        // The checks run in order, so a notice feature that separates primary and secondary tabs
        // takes precedence over the stranger-tab text.
        getSubTitleTvFromXml().text = when {
            differentiatePrimaryAndSecondary && noticeFeature != null -> StringUtils6.getString(
                R.string.fyq,
                TextFormatter.format(noticeFeature.primaryLabel()),
                TextFormatter.format(noticeFeature.secondaryLabel())
            )

            isStrangerTab -> {
                // Uses the same experiment as the report button, so a value of 1 changes both the
                // report label and this subtitle.
                val strangerTabExp = copywritingExp.value.toInt()
                if (strangerTabExp == 1) {
                    context.getString(R.string.gw9)
                } else {
                    context.getString(R.string.gy1)
                }
            }

            else -> context.getString(R.string.kxx)
        }
    }

    override fun addDismissListener(listener: ChangeListener3) {
        delegate.addDismissListener(listener)
    }

    override fun removeDismissListener(listener: ChangeListener3) {
        delegate.removeDismissListener(listener)
    }

    override fun dismiss() {
        delegate.dismiss()
    }

    /**
     * Each getter returns the cached view, or finds it by id on first use and caches it; a setter
     * replaces the cache used by later calls.
     */
    fun getTitleTvFromXml(): TuxTextView {
        return titleTv ?: findViewById<TuxTextView>(R.id.xdb).also { titleTv = it }
    }
    fun getBtnAgreeFromXml(): TuxTextView {
        return btnAgree ?: findViewById<TuxTextView>(R.id.cb7).also { btnAgree = it }
    }
    fun getBtnReportBlockFromXml(): TuxTextView {
        return btnReportBlock ?: findViewById<TuxTextView>(R.id.cie).also { btnReportBlock = it }
    }
    fun getDividerChatRiskHintTopFromXml(): View? {
        return dividerChatRiskHintTop ?: findViewById<View>(R.id.fmg).also { dividerChatRiskHintTop = it }
    }
    fun getSubTitleTvFromXml(): TuxTextView {
        return subTitleTv ?: findViewById<TuxTextView>(R.id.vv5).also { subTitleTv = it }
    }
    fun getBtnDeleteFromXml(): TuxTextView {
        return btnDelete ?: findViewById<TuxTextView>(R.id.cdk).also { btnDelete = it }
    }

    /**
     * Replacing a view here does not move the listeners or texts that initView already attached to
     * the earlier view.
     */
    fun setTitleTvFromXml(view: TuxTextView) {
        titleTv = view
    }
    fun setBtnAgreeFromXml(view: TuxTextView) {
        btnAgree = view
    }
    fun setBtnReportBlockFromXml(view: TuxTextView) {
        btnReportBlock = view
    }
    fun setDividerChatRiskHintTopFromXml(view: View) {
        dividerChatRiskHintTop = view
    }
    fun setSubTitleTvFromXml(view: TuxTextView) {
        subTitleTv = view
    }
    fun setBtnDeleteFromXml(view: TuxTextView) {
        btnDelete = view
    }

    /**
     * Returns without chatInfo; the scene string depends on whether the request is risky and is
     * shared by all three report calls.
     */
    fun report() {
        val currentChatInfo = chatInfo ?: return
        val scene =
            if (currentChatInfo.isRisky) {
                "filtered_message_request"
            } else {
                "non_filtered_message_request"
            }
        // The stranger report flow opens only when an activity can be resolved from the context,
        // while the analytics and the inbox event below are logged regardless.
        ActivityResolver2.findActivity(context)?.let { activity ->
            ReportUtilsProvider.get()?.reportStranger(
                ReportStrangerParams(currentChatInfo, "button", scene),
                activity,
                "4",
                null,
                true
            )
        }
        pluggableSpiForReal(IIMMessageAdapterAnalytics::class.java)?.onReportClick(
            currentChatInfo.fromUser,
            currentChatInfo,
            scene,
            ServiceLocator15.instance.getTrackingContext()
        )
        // Logged with no conversation, unlike accept, which passes the current one.
        reportEvent(
            currentChatInfo,
            "report",
            conversation = null
        )
    }

    /**
     * Sends the accept request keyed by the sender uid, with 0 when it is missing or not numeric,
     * and wraps func in a ChatActionCallback tied to this view.
     */
    fun accept(chatInfo: ChatInfo?, conversation: ConversationCategory2?, func: () -> Unit) {
        chatInfo ?: return
        val fromUserId = chatInfo.fromUser?.uid?.toLongOrNull() ?: 0L
        val conversationId = chatInfo.conversationId
        ContactRepository.get().acceptRequest(
            Pair(fromUserId, conversationId), conversation,
            ChatActionCallback(this, func, 0)
        )
        // Logged immediately after the request is issued, without waiting for func.
        reportEvent(
            chatInfo,
            "accept",
            conversation
        )
    }

    /**
     * Hides the card first, resets chatType on the shown request to 0, and then notifies the
     * dismiss listeners through delegate.
     */
    fun dismissSession() {
        // trace message
        val builder = StringBuilderPool.acquire().append("dismiss singleSessionInfo = ")
        StringBuilderPool.release(builder.append(chatInfo?.hashCode() ?: 0))
        ViewUtils5.setViewVisibility(View.GONE, this)
        chatInfo?.let {
            it.chatType = 0
        }
        dismiss()
    }

    companion object {
        /**
         * Sends one inbox event for an action on a single-notice request; the category is "tcm" or
         * "stranger" based on isTCM.
         */
        fun reportEvent(
            chatInfo: ChatInfo,
            actionType: String,
            conversation: ConversationCategory2?
        ) {
            val category = if (chatInfo.isTCM) "tcm" else "stranger"
            // Null when the request has no sender, so no short id is looked up.
            val conversationShortId =
                chatInfo.fromUser?.let { ContactServiceHolder.get().getHelper().getShortId(it) }
            // Nothing is logged if the API holder or its event tracker is absent.
            ChatListApiHolder.api.value
                ?.getInboxEventTracker()?.reportInboxEvent(
                    enterFrom = chatInfo.enterFromForMob,
                    isRisky = chatInfo.isRisky,
                    actionType = actionType,
                    category = category,
                    chatSection = chatInfo.extraMobParams?.get("chat_section") ?: "",
                    conversation = conversation,
                    notice = "single",
                    tab = TrackingStoreHolder.getTrackingStore()
                        ?.getTrackingParams(chatInfo.uuid)
                        ?.get("tab_name"),
                    chatLabel = TrackingStoreHolder.getTrackingStore()
                        ?.getTrackingParams(chatInfo.uuid)
                        ?.get("chat_label"),
                    conversationId = chatInfo.conversationId,
                    conversationEntrance = ConversationStore.get(ImBizType.TIKTOK_SOCIAL_IM)
                        .getConversation(chatInfo.conversationId)
                        ?.coreInfo?.ext?.get("a:conv_entrance_log"),
                    recType = chatInfo.fromUser?.matchedFriend?.recType,
                    conversationShortId = conversationShortId
                )
        }
    }

    /**
     * whether differentiate primary and secondary
     */
    val differentiatePrimaryAndSecondary: Boolean
        get() {
            // True only when the notice feature exists, is enabled and lists the SECONDARY filter
            // tab; any missing piece gives false.
            val noticeFeature = NoticeFeature.get()
            return noticeFeature != null
                    && noticeFeature.isEnabled()
                    && NoticeFeature.get()?.filterTabs()?.contains(FilterTabType.SECONDARY) == true
        }
}
