/*
 * Presents keyword-triggered sticker suggestions under the chat input. checkPreconditions accepts
 * a task only if the panel state allows it, it has stickers and the input still equals the text
 * that triggered the search. onPanelDataChanged caches the task's data in the fields below and
 * starts a job that feeds view model state to the banner. Impressions, clicks and selections are
 * reported from that cache, and clearState cancels the job, closes the long-press menu and reports
 * the dismissal.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IMEditTextAbility
import com.ss.android.ugc.aweme.im.common.model.IMGiphyInfo
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.viewmodel.ITypingRecommendationVM
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows keyword-triggered sticker suggestions while the user types.
 */
class KeywordSuggestionPresenter(
    cardState: ChatNoticeParams,
) : AbstractSuggestionPresenter<StickerRecommendation>(cardState) {

    override val cardTypes: Set<ChatNoticeType>
        get() = setOf(ChatNoticeType.TYPING_RECOMMENDATION)

    override val isEnabled: Boolean
        get() = TypingRecommendFeature.isEnabled()

    /**
     * The cast requires a StickerSuggestionState task; any other type throws ClassCastException
     * here. The checks run in order, and the first one that fails supplies the returned message.
     */
    override suspend fun checkPreconditions(f: ChatNoticeTaskWrapper): ChatNoticeResult {
        val panelData = f as StickerSuggestionState

        val requireKeyboard = TypingRecommendFeature.isEnabled()

        // With the feature on, any panel but BackPressEvent passes; otherwise the keyboard panel must be showing
        val state = viewModelHolder.stateViewModel.value
        // A null view model or panel type is not BackPressEvent, so it passes with the feature on
        // and fails with it off.
        val panelType = state?.panelType?.value
        if (requireKeyboard) {
            if (panelType is BackPressEvent) {
                return NoticeResultFail("Keyboard not showing")
            }
        } else if (panelType !is KeyboardPanelState) {
            return NoticeResultFail("Keyboard not showing")
        }

        // Check if stickers are not empty
        if (panelData.stickers.isEmpty()) {
            return NoticeResultFail("Stickers is empty")
        }

        // Check if text matches what was used for search
        val chatSession = viewModelHolder.suggestionViewModel.value?.chatSession
        val inputState = chatSession?.value as InputFieldUiState?
        val currentText = inputState?.text ?: ""
        // Stale results are dropped: a search triggered by "hi" is rejected once the input reads
        // "hii". A null session counts as empty text, so only an empty trigger text matches it.
        if (currentText != panelData.triggerText) {
            return NoticeResultFail("Does not match trigger text")
        }

        return NoticeResultOk
    }

    /**
     * Last task data cached by onPanelDataChanged, read by the impression, click, selection and
     * dismiss reporting.
     */
    var currentPanelData: StickerSuggestionState? = null
    var sessionKey: String? = null
    var sessionLabel: String? = null
    var hasGiphy = false
    /**
     * Job that collects view model state into the banner; it is replaced on each data change and
     * cancelled in clearState.
     */
    var fetchJob: Job? = null

    /**
     * Keys of at most the first ten stickers in the current data, joined with commas for
     * impression and click reports.
     */
    val shownStickerIds = mutableSetOf<String>()
    var stickerMenu: Popup2? = null

    val ttDispatchers by lazy { ServiceLocator36.provideTtDispatchers() }
    /**
     * The scope in which fetchJob is launched. Building it reads ttDispatchers, so the lazy
     * provider runs when the presenter is constructed.
     */
    val scope = CoroutineScopeFactory2.createScope(
        ttDispatchers.context + JobFactory.defaultDispatcher() +
            CoroutineErrorHandler3(CoroutineExceptionHandler.Key, 25)
    )
    var suggestionJob: Job? = null

    val enterMethod: StickerEnterMethod = StickerEnterMethod.KEYWORD_SUGGESTION

    /**
     * Teardown comes before reporting so that no menu or job outlives the notice. The report
     * covers the ids and labels of all current stickers, not only the first ten. With no data it
     * sends an empty request id and null lists.
     */
    override fun clearState(f: ChatNoticeTaskWrapper) {
        stickerMenu?.dismiss()
        stickerMenu = null
        fetchJob?.cancel()
        suggestionJob?.cancel()
        val analytics = IMEmojiAnalyticsHolder.getAnalytics()
        if (analytics != null) {
            val uuid = currentPanelData?.requestId ?: ""
            val allStickerIds = currentPanelData?.stickers
                ?.mapNotNull { StickerConverter.stickerId(it) }
                ?.let { ArrayList(it) }
            val allLabels = currentPanelData?.stickers
                ?.map { StickerConverter.stickerLabel(it).toString() }
                ?.let { ArrayList(it) }
            analytics.reportDismiss(uuid, allStickerIds, allLabels, ServiceLocator15.instance.getJsonEventSender())
        }

        viewModelHolder.aimojiViewModel.value?.onDismiss()
    }

    override fun onPanelDataChanged(data: StickerRecommendation) {
        val panelData = data as StickerSuggestionState
        // The previous collector is stopped first, so only one job updates the banner.
        fetchJob?.cancel()

        val banner = containerView as? TypingRecommendStickerBanner
        if (banner != null) {
            val fragment = cardState.fragment
            if (fragment != null) {
                // Resolves the recommendation view model for the scope it is bound to
                val vmScope: Any = FragmentVmScope
                val vmClass = ITypingRecommendationVM::class
                val keyFactory = { vmClass.java.name }
                val argumentsAcceptor = {}
                val vmLazy: AssemVMLazy<ITypingRecommendationVM> = when {
                    vmScope == ActivityVmScope -> AssemVMLazy(
                        AssemVmProducers.resolveVmClass(fragment, vmClass),
                        keyFactory,
                        DefaultVmInitializer(),
                        VmOwnerProducer(fragment, true),
                        VmStoreProducer(fragment, true),
                        { fragment.defaultViewModelProviderFactory },
                        VmLifecycleProducer(fragment, true),
                        VmSavedStateProducer(fragment, true),
                        VmContextProducer(fragment, true),
                        argumentsAcceptor,
                    )
                    vmScope is CustomVmScope -> CustomScopeVmLazy.create(
                        fragment,
                        vmScope,
                        AssemVmProducers.resolveVmClass(fragment, vmClass),
                        keyFactory,
                        { fragment },
                        argumentsAcceptor,
                        null,
                        null,
                        null,
                    )
                    vmScope == FragmentVmScope -> AssemVMLazy(
                        AssemVmProducers.resolveVmClass(fragment, vmClass),
                        keyFactory,
                        DefaultVmInitializer(),
                        AssemVmProducers.ownerProducer(fragment),
                        AssemVmProducers.storeProducer(fragment),
                        { fragment.defaultViewModelProviderFactory },
                        VmLifecycleProducer(fragment, false),
                        VmSavedStateProducer(fragment, false),
                        VmContextProducer(fragment, false),
                        argumentsAcceptor,
                    )
                    else -> throw IllegalArgumentException("Do not support this scope here.")
                }
                // vmScope is fixed to FragmentVmScope, so the fragment-scoped lazy is built. The
                // view model is resolved when the job first reads vm.
                val vm by vmLazy
                // Each state emission resizes the banner's ctr zone for the new stickers and
                // trigger text. The job runs until the next data change or clearState cancels it.
                fetchJob = scope.launch {
                    vm.state().collect { state ->
                        banner.updateCtrZoneSize(state.stickers, state.triggerText)
                    }
                }
            }
        }

        // Both the key and the label come from the session id through HashUtils2 and are reused in
        // every later report.
        sessionKey = HashUtils2.hashToKey(panelData.sessionId)
        sessionLabel = HashUtils2.hashToLabel(panelData.sessionId)
        currentPanelData = panelData
        // True when any Giphy item in the data has source 3; this flag is sent with impressions
        // and clicks.
        hasGiphy = panelData.stickers
            .filterIsInstance<IMGiphyInfo>()
            .any { it.source == 3 }
        // The set is cleared before refilling so that keys never carry over between tasks. With 15
        // stickers only the first 10 are considered, and items without a key are skipped.
        shownStickerIds.clear()
        panelData.stickers.take(10).mapNotNull { StickerConverter.stickerKey(it) }.forEach { shownStickerIds.add(it) }
    }


    override fun onPanelShown(data: StickerRecommendation) {
        reportImpressions()
    }

    /**
     * Each call bumps the shared refresh counter. It then sends the joined keys, for example
     * "k1,k2", together with the session key, label, trace id and Giphy flag. The same string also
     * goes to the say-hi view model as input.
     */
    fun reportImpressions() {
        ChatNoticeShowReporter.typingRecoRefreshCount++
        val imStickerList = shownStickerIds.joinToString(",")
        viewModelHolder.aimojiViewModel.value?.reportSend(
            imStickerList,
            sessionKey,
            sessionLabel,
            currentPanelData?.traceId,
            hasGiphy,
        )
        val emojiTriggers = imStickerList
        viewModelHolder.sayHiViewModel.value?.onInputChanged(emojiTriggers)
    }

    // ── StickerClickCallback ──

    override fun onStickerClick(
        item: StickerItem,
        anchorView: View,
        adapterPosition: Int,
        triggerType: StickerTriggerType2,
    ) {
        // When no analytics service is available, click analytics is skipped entirely, but the
        // sticker action below still runs.
        val sessionInfo = cardState.sessionInfo
        val analytics = IMEmojiAnalyticsHolder.getAnalytics()
        if (analytics != null) {
            val sessionId = sessionInfo.conversationId
            val sessionHash = ImSettingsHelper.getSettingLong(sessionInfo.conversationId).toString()
            val currentUid = (ServiceLocator15.instance.getAccountService2() as UserSession3).curUserId ?: ""
            val sessionType = ChatTypeMapper.map(sessionInfo.chatType)
            val selectedStickerId = StickerConverter.stickerId(item)
            val selectedStickerType = IMStickerApi.instance.getStickerService().imStickerAnalytics
                .getStickerTypeName(item.stickerBase?.stickerType)
            val allStickerIds = shownStickerIds.joinToString(",")
            val allLabels = currentPanelData?.stickers
                ?.mapNotNull { StickerConverter.stickerId(it) }
                ?.let { ArrayList(it) }
            val requestId = currentPanelData?.requestId ?: ""

            analytics.reportStickerClick(
                sessionId,
                sessionHash,
                currentUid,
                sessionType,
                selectedStickerId,
                selectedStickerType,
                allStickerIds,
                requestId,
                sessionKey ?: "",
                sessionLabel,
                hasGiphy,
                StickerConverter.stickerLabel(item).toString(),
                adapterPosition,
                allLabels,
                currentPanelData?.stickers?.map { StickerConverter.stickerLabel(it).toString() }?.let { ArrayList(it) },
                currentPanelData?.traceId,
                ServiceLocator15.instance.getJsonEventSender()
            )
        }

        // A normal tap clears the input text, then posts the sticker anchored to the tapped view's
        // rect. A long press opens a confirm menu instead.
        when (triggerType) {
            StickerTriggerType2.NORMAL -> {
                val aw = AbilityLookup.find(
                    cardState.chatRepository, IMEditTextAbility::class.java, null
                )
                aw?.clearText()
                postStickerSelected(item, enterMethod, ViewPositionUtils.getRect(anchorView))
            }

            StickerTriggerType2.LONG_PRESS -> {
                // A long press does nothing for static AI-Moji and AI-self stickers, so no menu
                // opens for them.
                if (item.stickerBase?.stickerType == StickerType5.AIMOJI_STICKER_STATIC.type) return
                if (item.stickerBase?.stickerType == StickerType5.AISELF_STICKER.type) return
                val stickerList = containerView?.findViewById<RecyclerView>(R.id.vjq)
                val menuView = ViewUtils5.inflate(
                    R.layout.cvd, ViewUtils5.inflaterOf(anchorView.context), null
                )
                val builder = PopupBuilder2(anchorView.context)
                builder.params.anchor = anchorView
                builder.setStyleAttr(R.attr.bw)
                builder.params.position = PopupPosition4.TOP
                builder.params.outsideTouchable = true
                builder.params.contentView = menuView
                builder.params.focusable = true
                builder.prepare()
                builder.setCancelableOnTouchOutside(true, null)
                // Layout of the sticker list is suppressed while the menu is showing and restored
                // when it is dismissed.
                builder.setOnShow { stickerList?.suppressLayout(true) }
                builder.setOnDismiss { stickerList?.suppressLayout(false) }

                stickerMenu = builder.build()
                // Tapping the menu closes it and posts the sticker with an empty Rect instead of
                // the anchor view's rect.
                ViewUtils5.bindClick(View.OnClickListener {
                    stickerMenu?.dismiss()
                    postStickerSelected(item, enterMethod, Rect())
                }, menuView)
                stickerMenu?.show()
            }

        }
    }

    /**
     * Looks up the selected sticker by item key in the current data and reports it. It returns
     * silently when there is no data or no sticker has that key.
     */
    override fun onStickerSelected(itemKey: String) {
        val stickers = currentPanelData?.stickers ?: return
        val selected = stickers.firstOrNull { StickerTypeChecker3.itemKey(it) == itemKey } ?: return
        IMEmojiAnalyticsHolder.getAnalytics()?.reportStickerSelected(selected)
    }
}
