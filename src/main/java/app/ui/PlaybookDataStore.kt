/*
 * Holds the play tool list's UI state and one-shot events, and handles the three list events: list
 * initialisation, running-state updates and tool clicks. Each handler changes the items in
 * PlayToolRepository in place. It then pushes the whole list through ApiObservable.just to a
 * consumer built with this store and keeps the subscription in a DisposableBag. Clicks are
 * debounced and may clear a red dot before a PlayToolClickTask is launched on a main-dispatcher
 * scope. The companion opens a play tool page through the current ability manager, or directly
 * while a preview is on top.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.uikit.reddot.consumeRedDot
import com.bytedance.android.live.uikit.reddot.shouldShowRedDot
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestNoticeboardSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceEnableFromCreateChannel

class PlaybookDataStore {
    // ── State ─────────────────────────────────────────────────────────────

    val _state = mutableStateOf(PlayToolListUiState(0))
    val state = _state.asFlow()

    // ── Events ────────────────────────────────────────────────────────────

    val _events = bufferedChannel6<PlayToolEvent>()
    /**
     * receiveAsFlow hands each event to one collector only, so with several collectors a given
     * event reaches just one of them.
     */
    val events = _events.receiveAsFlow()

    // ── Scoped state ──────────────────────────────────────────────────────

    private val scope =
        CoroutineScopeFactory.create(coroutineContext = DispatcherProvider.create() + CoroutineDispatchers.mainDispatcher)
    private val disposables = DisposableBag()
    var dataChannel: DataChannel? = null
    /**
     * Owns toolsList, which every handler changes in place and then republishes.
     */
    private val toolRepository = PlayToolRepository()
    /**
     * Updated only by clicks that pass the debounce check.
     */
    private var lastClickTime = 0L
    private val clickDebounceMs = 500L

    fun handleEvent(event: PlayToolEvent) {
        when (event) {
            is UpdatePlayToolRunningState -> {
                val mListLinkMicAbility = event.linkMicAbility
                val value = event.isRunning
                val repository = toolRepository
                Logger2.info(
                    "PlayToolListViewRepository",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("receive ToolsTypeStateUpdateEvent value: ")
                            .append(mListLinkMicAbility)
                    )
                )
                // Every item whose tool name equals the event's ability takes the new running
                // value; with no match the list is unchanged but is still republished.
                repository.toolsList.forEach { item ->
                    if (item.type.toolName == mListLinkMicAbility) {
                        item.isRunning = value
                    }
                }
                // Publishes the list to PlayToolRunningStateConsumer; the subscription is kept in
                // disposables.
                val disposable = ApiObservable.just(repository.toolsList)
                    .subscribe(PlayToolRunningStateConsumer(this))
                disposables.add(disposable)
                Unit
            }

            is ClickPlayToolItem -> {
                val item = event.item
                val pos = event.index
                val currentTime = SystemClock.elapsedRealtime()
                // Example: with the last accepted click at 10000 ms, a click at 10300 ms gives 300
                // < 500 and is ignored; at 10500 ms the gap is 500 and the click passes.
                if (currentTime - lastClickTime < clickDebounceMs) {
                    val type = item.type
                    Logger2.info(
                        "PlayToolListViewModel",
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("fast click ignored: ")
                                .append(type as Any)
                        )
                    )
                    return
                }
                // Set before the disabled check, so a click on a disabled item also starts a new
                // 500 ms window.
                lastClickTime = currentTime
                val type2 = item.type
                val action = "click"
                val source = ToolSource.MULTI_TOOL
                // isOtherFlag false means the tool is disabled; the click is tracked with that
                // flag before the disabled case returns.
                val isDisabled = !item.isOtherFlag
                PlaybookTracker.reportToolEvent(type2, action, source, isDisabled)
                if (!item.isOtherFlag) {
                    val type3 = item.type
                    Logger2.warn(
                        "PlayToolListViewModel",
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append("currently this play tool is disabled, type name: ")
                                .append(
                                    type3 as Any
                                )
                        )
                    )
                    return
                }
                // The flag is cleared on the list entry looked up by the event's index pos, and
                // the red dot key for that entry's type is then consumed.
                if (item.needShowRedDot) {
                    val repository = toolRepository
                    ListProtector.get(repository.toolsList, pos).needShowRedDot = false
                    when (ListProtector.get(repository.toolsList, pos).type) {
                        PlayToolType.GUEST_SHOWDOWN -> {
                            consumeRedDot(RedDotType2.GUEST_SHOWDOWN_ENTRANCE)
                        }

                        PlayToolType.COUNTDOWN_FOR_ALL -> {
                            consumeRedDot(RedDotType2.GUEST_COUNT_DOWN_ENTRANCE)
                        }

                        // The noticeboard red dot is consumed only in a game room, matching when
                        // InitPlayToolList shows it.
                        PlayToolType.NOTICE_BOARD -> {
                            if (BooleanUtil.isTrue(MultiGuestUtilKt.isGameRoom())) {
                                consumeRedDot(RedDotType2.MULTI_GUEST_TEXT_BANNER_RED_DOT)
                            }
                        }

                        PlayToolType.LETS_DANCE -> {
                            consumeRedDot(RedDotType2.LETS_DANCE_ENTRANCE)
                        }

                        else -> {
                            Logger2.info(
                                "PlayToolListViewRepository",
                                StringBuilderUtils.build(
                                    StringBuilderUtils.newBuilder()
                                        .append("current play tool haven't register red dot, type: ")
                                        .append(
                                            ListProtector.get(repository.toolsList, pos).type as Any
                                        )
                                )
                            )
                            Unit
                        }
                    }
                    // The list is republished to PlayToolListUpdateConsumer only when a red dot
                    // was cleared.
                    val disposable2 = ApiObservable.just(repository.toolsList)
                        .subscribe(PlayToolListUpdateConsumer(this))
                    disposables.add(disposable2)
                }
                // Runs for every click that passes the debounce and disabled checks, whether or
                // not a red dot was shown.
                LifecycleLauncher.launch(scope, PlayToolClickTask(item, this, null))
                Unit
            }

            is InitPlayToolList -> {
                val repository = toolRepository
                // The list is rebuilt from scratch in toolNames order; names with no entry in
                // itemsByName are skipped.
                repository.toolsList.clear()
                repository.toolNames.forEach { name ->
                    repository.itemsByName[name]?.also { item ->
                        val currentType = item.type
                        // Decides whether the tool appears at all; types not listed here are
                        // enabled.
                        item.isEnable = when (currentType) {
                            PlayToolType.GUEST_SHOWDOWN -> GuestShowdownUtils.isEnabled()

                            PlayToolType.COUNTDOWN_FOR_ALL -> GuestCountdownUtils.isEnabled()

                            PlayToolType.NOTICE_BOARD -> MultiGuestNoticeboardSetting.isEnabled()

                            // LETS_DANCE needs both the config switch and a value of true on the
                            // data channel; a null channel or value disables it.
                            PlayToolType.LETS_DANCE -> LetsDanceConfigUtils.isLetsDanceEnabled() && repository.dataChannel?.get(
                                MultiLetsDanceEnableFromCreateChannel::class.java
                            ) == true

                            PlayToolType.HIDE_MENU -> !FeatureGate19.hasCapability(2)

                            // EFFECT appears only while guest showdown is off.
                            PlayToolType.EFFECT -> {
                                !GuestShowdownUtils.isEnabled() && EffectDownloader5.isSupported(true)
                            }

                            PlayToolType.GAME_SESSION -> {
                                GameSessionManager.isEnabled(repository.dataChannel)
                            }

                            else -> true
                        }
                        val abilityManager = LinkMicAbilityProvider.getCurrent()
                        // An item counts as running only if an ability manager is current, it
                        // reports the tool's ability as running, and no preview is on top.
                        item.isRunning = abilityManager != null &&
                            abilityManager.isAbilityRunning(item.type.toolName) &&
                            !ViewUtils.isPreviewOnTop()

                        // The noticeboard stays clickable even with a preview on top; every other
                        // tool is blocked while a preview is on top.
                        item.isOtherFlag = if (item.type == PlayToolType.NOTICE_BOARD) {
                            true
                        } else {
                            !ViewUtils.isPreviewOnTop()
                        }

                        // Only the four types with a red dot key can show one, and the noticeboard
                        // also needs a game room.
                        item.needShowRedDot = when (item.type) {
                            PlayToolType.GUEST_SHOWDOWN -> shouldShowRedDot(RedDotType2.GUEST_SHOWDOWN_ENTRANCE)
                            PlayToolType.COUNTDOWN_FOR_ALL -> shouldShowRedDot(RedDotType2.GUEST_COUNT_DOWN_ENTRANCE)
                            PlayToolType.NOTICE_BOARD -> {
                                BooleanUtil.isTrue(MultiGuestUtilKt.isGameRoom()) &&
                                    shouldShowRedDot(RedDotType2.MULTI_GUEST_TEXT_BANNER_RED_DOT)
                            }

                            PlayToolType.LETS_DANCE -> shouldShowRedDot(RedDotType2.LETS_DANCE_ENTRANCE)
                            else -> false
                        }

                        // Flags are computed for disabled items as well, but those items are left
                        // out of the list.
                        if (item.isEnable) {
                            repository.toolsList.add(item)
                        }
                        Unit
                    }
                }
                // The reported types cover only the enabled items, in list order.
                val toolTypes = repository.toolsList.map { it.type }
                PlaybookTracker.reportToolListShow(toolTypes)
                // Publishes the rebuilt list to PlayToolListInitConsumer; the subscription is kept
                // in disposables.
                val disposable = ApiObservable.just(repository.toolsList)
                    .subscribe(PlayToolListInitConsumer(this))
                disposables.add(disposable)
                Unit
            }
        }
    }

    // ── Companion ─────────────────────────────────────────────────────────

    companion object {
        fun openPlayToolPage(
            mSceneKey: String,
            function: () -> Unit
        ) {
            // With a preview on top, the page opens directly and the ability manager is not asked.
            if (ViewUtils.isPreviewOnTop()) {
                function()
            } else {
                val abilityManager = LinkMicAbilityProvider.getCurrent()
                // Otherwise the page opens through a PlayToolPageStartCallback that wraps
                // function; when isNotTrue holds for the tryStart result, the attempt is only
                // logged.
                if (ViewUtils.isNotTrue(abilityManager?.tryStart(mSceneKey, PlayToolPageStartCallback(function), null))) {
                    Logger2.info(
                        "PlaybookPolymerizationHeaderTopViewHolder",
                        "receive ShowPlaybookPlayToolPage $mSceneKey return as can't start"
                    )
                }
                Unit
            }
        }
    }

}
