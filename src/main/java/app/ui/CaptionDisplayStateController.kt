/*
 * Works out whether a caption is shown for one video item and keeps the last UI snapshot so that
 * unchanged states are not announced again. Construction starts collector coroutines on the main
 * dispatcher. bindPanel takes caption text events for the item's aweme, and updateBaseDisplayState
 * recomputes the base state from item and Keva checks. Both feed updateDisplayState, which may
 * force HIDDEN and then compares a fresh CaptionDisplayUIData with lastUiData before notifying
 * CaptionUIFlow. setCaptionVisible(false) and bindItem clear the current caption, and the first of
 * them reports through uiStateCallback directly.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CaptionDisplayStateController(
    private val scope: CoroutineScope,
    private val itemParams: CaptionItemParams,
    private val expandListener: (CaptionDisplayState) -> Unit,
    private val uiStateCallback: (CaptionDisplayUIData) -> Unit,
) : CaptionViewCallbacks {

    /**
     * Holds the text and subId-match flag of the latest caption event; it is null until bindPanel
     * runs and again after setCaptionVisible(false) or bindItem.
     */
    private var currentCaption: CurrentCaptionContext? = null
    /**
     * State derived from item-level checks alone; displayState takes this value unless
     * shouldHideCaption forces HIDDEN.
     */
    private var baseDisplayState = CaptionDisplayState.HIDDEN
    private var displayState = CaptionDisplayState.HIDDEN
    /**
     * currentCaption is still null while this initializer runs, so the first snapshot has empty
     * text and no event; it is the baseline that the first update is compared against.
     */
    private var lastUiData = CaptionDisplayUIData(
        text = currentCaption?.captionText ?: "",
        state = CaptionDisplayState.HIDDEN,
        translationVisible = TranslationServiceProxy.isTranslationAvailable(itemParams.videoItemParams?.aweme),
        event = null
    )

    override fun release() {}

    init {
        // Each trace end is logged only after the collect call on its coroutine returns.
        scope.launch(Dispatchers.Main) {
            TraceLogger.begin("CaptionDisplayStateController@662c.uiFlow")
            CaptionUIFlow.collectCaptionState(
                p = this@CaptionDisplayStateController,
                scope = scope,
                conflictMgr = itemParams.conflictMgr
            )
            TraceLogger.end("CaptionDisplayStateController@662c.uiFlow")
        }
        // The flag is read once at construction, so the duplicate filter collector starts only if
        // the flag is enabled at that moment.
        if (FilterDuplicateCaptionFlag.isEnabled) {
            scope.launch(Dispatchers.Main) {
                TraceLogger.begin("CaptionDisplayStateController@662c.filterFlow")
                FilterFlow.collectDuplicateFilter(
                    p = this@CaptionDisplayStateController,
                    scope = scope,
                    conflictMgr = itemParams.conflictMgr
                )
                TraceLogger.end("CaptionDisplayStateController@662c.filterFlow")
            }
        }
        scope.launch(Dispatchers.Main) {
            TraceLogger.begin("CaptionDisplayStateController@662c.collector")
            CaptionDisplayCollector.collectDisplayState(
                p = this@CaptionDisplayStateController,
                scope = scope,
                conflictMgr = itemParams.conflictMgr
            )
            TraceLogger.end("CaptionDisplayStateController@662c.collector")
        }
    }

    override fun attachContext(context: Context) {
        val aweme = itemParams.videoItemParams?.aweme
        // Translation is marked visible only when the aweme is translatable for this context's
        // liveness; otherwise nothing changes.
        if (TranslationServiceProxy.isAwemeTranslatable(aweme, context.isContextAlive)) {
            TranslationServiceProxy.setTranslationVisible(
                itemParams.videoItemParams?.aweme,
                context.isContextAlive
            )
        }
    }

    override fun bindPanel(e: CaptionEvent) {
        // Events for any other aweme are dropped before a coroutine is launched.
        if (itemParams.videoItemParams?.aweme?.aid != e.awemeId) return
        scope.launch(Dispatchers.Main) {
            TraceLogger.begin("CaptionDisplayStateController@662c.onCaptionTextUpdate\$1")
            val text = e.captionText
            val subId = e.subId
            // If the item has no caption model or its subId string is not numeric, captionSubId is
            // null.
            val captionSubId = itemParams.videoItemParams?.aweme
                ?.let { AwemeUtils.getCaptionItemModel(it) }
                ?.let { it.subId.toIntOrNull() }
            val nextController = CurrentCaptionContext(
                captionText = text,
                isSubIdMatched = subId == captionSubId
            )
            PerfServiceProvider.get().markCaption(e, true)
            // A refresh is needed when the match flag changes. On the first event currentCaption
            // is null, and null differs from both true and false, so a refresh is forced.
            // Text-only changes skip recomputing displayState but still produce a new snapshot.
            val uiRefreshRequired = currentCaption?.isSubIdMatched != nextController.isSubIdMatched
            currentCaption = nextController
            updateDisplayState(e, uiRefreshRequired)
            TraceLogger.end("CaptionDisplayStateController@662c.onCaptionTextUpdate\$1")
        }
    }

    fun updateBaseDisplayState() {
        val oldState = baseDisplayState
        // The message is built but not emitted.
        "calculating base display state. ${itemParams.videoItemParams?.aweme?.aid}"
        // Order matters: an item without a caption gives HIDDEN, a true Keva check also gives
        // HIDDEN, and only when both fail can shouldExpandCaption yield EXPANDED.
        baseDisplayState = when {
            !itemParams.isCaptionAvailable() -> CaptionDisplayState.HIDDEN
            CaptionKevaServiceHolder.getCaptionKevaService()
                .isCaptionAvailable(itemParams.videoItemParams?.aweme?.aid) -> {
                CaptionDisplayState.HIDDEN
            }

            AwemeUtils.shouldExpandCaption(
                itemParams.videoItemParams?.aweme,
                isPlayerPrepared = true
            ) -> {
                CaptionDisplayState.EXPANDED
            }
            else -> CaptionDisplayState.HIDDEN
        }
        // Only a real change of base state is announced, while the display state is recomputed
        // below either way.
        if (oldState != baseDisplayState) {
            scope.launch {
                CaptionUIFlow.notifyBaseStateChanged(
                    p = this@CaptionDisplayStateController,
                    scope = scope,
                    conflictMgr = itemParams.conflictMgr
                )
            }
        }
        updateDisplayState(null, true)
    }

    private fun updateDisplayState(
        event: CaptionEvent?,
        refreshBaseState: Boolean
    ) {
        if (refreshBaseState) {
            // The message is built but not emitted.
            "calculating UI display state.  ${itemParams.videoItemParams?.aweme?.aid}"
            // shouldHideCaption gets the current match flag, which is null when no caption event
            // has been seen.
            displayState = when {
                AwemeUtils.shouldHideCaption(
                    itemParams.videoItemParams?.aweme,
                    currentCaption?.isSubIdMatched
                ) -> {
                    CaptionDisplayState.HIDDEN
                }
                else -> baseDisplayState
            }
        }
        val nextUiData = CaptionDisplayUIData(
            text = currentCaption?.captionText ?: "",
            state = displayState,
            translationVisible = TranslationServiceProxy.isTranslationAvailable(itemParams.videoItemParams?.aweme),
            event = event
        )
        // Each snapshot is compared against lastUiData, so an identical one sends nothing;
        // lastUiData is updated before the launch.
        if (nextUiData != lastUiData) {
            lastUiData = nextUiData
            scope.launch {
                CaptionUIFlow.notifyUiStateChanged(
                    p = this@CaptionDisplayStateController,
                    scope = scope,
                    conflictMgr = itemParams.conflictMgr
                )
            }
        }
    }

    override fun setCaptionVisible(isVisible: Boolean) {
        // Showing is a no-op here; only hiding clears state.
        if (isVisible) return
        currentCaption = null
        // The hidden snapshot keeps displayState but blanks the text and translation, and it goes
        // straight to uiStateCallback instead of through a coroutine.
        val nextUiData = CaptionDisplayUIData(
            text = "",
            state = displayState,
            translationVisible = false,
            event = null
        )
        if (nextUiData != lastUiData) {
            lastUiData = nextUiData
            uiStateCallback.invoke(nextUiData)
        }
    }

    override fun bindItem(p: VideoItemParams) {
        // lastUiData is left unchanged, so the next snapshot is still compared with the previous
        // item's.
        currentCaption = null
        scope.launch(Dispatchers.Main) {
            CaptionUIFlow.resetCaptionForItem(
                p = this@CaptionDisplayStateController,
                scope = scope,
                conflictMgr = itemParams.conflictMgr
            )
        }
    }
}
