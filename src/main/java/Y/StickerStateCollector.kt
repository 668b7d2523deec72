/*
 * Routes each value from a collected stream to one of 31 handlers, picked by the fixed `kind` (0
 * through 30). The handler acts on the untyped, mutable `target`. Many handlers filter or reshape
 * the value and pass it on to a `target` that is itself a `ValueCollector`, so collectors can be
 * chained. Other handlers drive views, view models, panels or components directly. Each branch
 * casts `target` and `value` to the types it expects, so a `kind` paired with the wrong target or
 * value fails with a cast exception at emit time. A `kind` outside 0..30 matches no branch and the
 * value is dropped.
 */
package Y

import aime.GiftGalleryComponent
import aime.TabCollectorTarget
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.control.DockBarFragment
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment
import com.ss.android.ugc.slideslip.RecordSlideSlipPanel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS33S0010000_21
import protocol.ProtocolNode
import shared.AnimatedIconView
import app.ui.BlockedEffectChecker
import app.ui.BottomViewState
import app.ui.CameraLayoutRegistrar
import shared.CarouselEmptyEvent
import app.ui.CategoryLookup
import shared.ChangeEventWrapper
import app.ui.ComponentRegistry4
import shared.ControlProgressApi
import shared.ControlProgressComponent
import app.ui.CoroutineLauncher6
import shared.DimenUtils
import app.ui.DownloadStatus4
import shared.DraftBuildBlock
import app.ui.DraftInfoBuilder
import app.ui.DualRollState
import app.ui.EffectActionHelper
import app.ui.EffectChanged
import app.ui.EffectEvent
import shared.EffectFeatureGate
import app.ui.EffectItem4
import app.ui.EffectLoadingIdle
import app.ui.EffectShowMobInfoV2
import shared.EffectSourceComponent
import app.ui.EffectTemplateUtils
import shared.ErrorState
import shared.GreenScreenEffectHost
import shared.GreenScreenState
import app.ui.LayoutParamsUtil2
import app.ui.LazyLoadModeConfig
import app.ui.LazyLoadModeUtils
import shared.LoadingViewComponent
import app.ui.LogTag
import app.ui.MediaPermissionResult
import shared.PhotoCompatibleViewHolder
import shared.PreviousEffectCleanup
import shared.RecordLogger
import app.ui.SelectedEffectEntry
import app.ui.SlideShowEvent
import shared.SoundEffectEntryComponent
import app.ui.StickerChangeEvent
import shared.StickerFilterComponent
import shared.StickerPanelState
import shared.StickerTabMapper
import shared.StringBuilderUtils
import app.ui.SystemScreenLayoutParams
import shared.TabBarComponent
import app.ui.TabConfiguration
import shared.TabEntry
import shared.TabItem4
import shared.TabListState
import shared.TabRegistry
import app.ui.ToolbarFlashState
import app.ui.ToolbarMusicState
import app.ui.ToolsLog
import app.ui.TransitionType3
import shared.ValueCollector
import app.ui.ValueTriple
import app.ui.ViewUtils5
import shared.ViewVisibilityUtils2

// Dispatches each emitted value to the handler selected by [kind].
open class StickerStateCollector(
    var target: Any?,
    val kind: Int,
) : ValueCollector<Any?> {
    /**
     * `emit` is final, so subclasses cannot change the dispatch. Branches that pass a value on
     * suspend until the downstream collector's `emit` returns.
     */
    final override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null value changes nothing. A non-null value that is not equal to the stored
                // `giftModeList` clears that field to null, while an equal value leaves it in
                // place.
                if (value != null) {
                    val tabHost = (target as TabCollectorTarget)
                    if (value != tabHost.contextHolder.giftModeList) {
                        tabHost.contextHolder.giftModeList = null
                    }
                }
            }

            // The emitted value is ignored; each emission only triggers `openTarget` on the
            // holder, and nothing happens when the holder is null.
            1 -> {
                val component = target as GiftGalleryComponent
                val imageView = component.liveEventHolder
                imageView?.openTarget("to_ai_self", -1L)
            }

            // Items are handed to `handleItem` one at a time, in list order; an empty list does
            // nothing.
            2 -> {
                val component = target as SoundEffectEntryComponent
                val effects = value as List<EffectShowMobInfoV2>
                for (effect in effects) {
                    component.handleItem(effect)
                }
            }

            // Only `true` is passed on; `false` is dropped, and a null value fails the cast.
            3 -> {
                if (value as Boolean) {
                    val comp = target as ValueCollector<Any?>
                    comp.emit(value)
                }
            }

            // Ignores the value and reports a granted permission result to the picker view model
            // on every emission.
            4 -> {
                (target as SocialMediaPickerViewModel).onEvent(MediaPermissionResult(true))
            }

            5 -> {
                val pair = value as Pair<DualRollState, TransitionType3>
                (target as PhotoCompatibleViewHolder)
                    .bind(pair.first, pair.second)
            }

            // `index` counts positions in `state.tabs`, not in the output list. So with tabs [A,
            // B, C], `selectedIndex` 2 and B missing from `SHOOT_MODE_TABS`, the output is [A
            // unselected, C selected]. The items come from a shared registry, so `setSelected`
            // changes the registry entries themselves, and the state from the previous emission is
            // overwritten.
            6 -> {
                val state = value as TabListState
                val tabItems = ArrayList<TabItem4>()
                for ((index, config) in state.tabs.withIndex()) {
                    val configEntry = config as TabEntry
                    val item = TabRegistry.SHOOT_MODE_TABS[configEntry.tabKey]
                    if (item != null) {
                        item.setSelected(index == state.selectedIndex)
                        tabItems.add(item)
                    }
                }
                (target as TabBarComponent).tabItems.onNext(tabItems)
            }

            // Only the third element of the triple is read; the first two are ignored.
            7 -> {
                val triple = value as ValueTriple<*, *, *>
                val state = triple.third as TabConfiguration
                (target as ValueCollector<Any?>).emit(BottomViewState(state.currentTab.type))
            }

            // Emits true only when the pair and its first element are both non-null. A null value
            // emits false.
            8 -> {
                val pair = value as Pair<*, *>?
                val owner = (pair?.first != null)
                (target as ValueCollector<Any?>).emit(owner)
            }

            // Visibility is updated only when the loading view exists. The animation is started
            // only when showing, and it is not stopped when hiding.
            9 -> {
                val show = value as Boolean
                val comp = target as LoadingViewComponent
                val loaderView = comp.loadingView.value as View?
                if (loaderView != null) {
                    ViewVisibilityUtils2.setVisible(loaderView, show)
                }
                if (show) {
                    (comp.loadingView.value as AnimatedIconView?)?.playAnimation()
                }
            }

            // Passes on only the event's `text`, not the event itself.
            10 -> {
                val comp = target as ValueCollector<Any?>
                val event = (value as EffectEvent).text
                comp.emit(event)
            }

            // Emits the inverse of the incoming flag, so true becomes false.
            11 -> {
                val comp = target as ValueCollector<Any?>
                val value2 = value as Boolean
                comp.emit(!value2)
            }

            // Non-error states are dropped; error states are passed on unchanged.
            12 -> {
                if (value is ErrorState) {
                    val comp = target as ValueCollector<Any?>
                    comp.emit(value)
                }
            }

            // Every emission produces the idle loading state, whatever the value was.
            13 -> {
                val comp = target as ValueCollector<Any?>
                comp.emit(EffectLoadingIdle)
            }

            // The value is only cast, not used. Each emission registers one more observer on
            // `stateEvents()`, bound to the dock fragment's lifecycle.
            14 -> {
                value as Boolean
                val dock = target as DockBarFragment
                dock.recordControlApi.stateEvents().observe(dock, ObjectLambdaGroup(dock, 355))
            }

            // Same filter as kind 3: only `true` reaches the downstream collector.
            15 -> {
                if (value as Boolean) {
                    val comp = target as ValueCollector<Any?>
                    comp.emit(value)
                }
            }

            // A null effect does nothing. A non-null effect whose `resourceId` differs from the
            // host's current effect's (or when no current effect exists) is logged. It then sets
            // `PROP_ON` only if green screen reports active. `currentValue()` must be non-null for
            // the cast.
            16 -> {
                val effect = value as Effect?
                if (effect != null) {
                    val resourceId = effect.resourceId
                    val activeEffect = (target as GreenScreenEffectHost).currentEffect()
                    if (resourceId != activeEffect?.resourceId) {
                        ToolsLog.info(
                            LogTag.RECORD,
                            "RecordGreenScreenComponent",
                            "Cancelling green screen by selecting other effects"
                        )
                        val gs = (target as GreenScreenEffectHost).greenScreenApi().observeActive().currentValue() as Boolean
                        if (gs) {
                            (target as GreenScreenEffectHost).greenScreenApi().setCallback(GreenScreenState.PROP_ON)
                        }
                    }
                }
            }

            // Each registered tab listener gets two flags: `allowed`, then `blocked`. With a null
            // effect, both are `true` and `false`. With an effect, `allowed` requires
            // `CameraLayoutRegistrar.isEnabled()`. It also requires the whitelist check for that
            // tab, and that check counts as passed when there is no whitelist.
            17 -> {
                val listeners = (target as StickerFilterComponent).tabListeners
                val effect = value as Effect?
                for ((selectedTab, callback) in listeners) {
                    val ret = if (effect != null) {
                        val webProtocol = (target as StickerFilterComponent)
                        CameraLayoutRegistrar.isEnabled() && (webProtocol.getStickerApiComponent().stickerDataManager()
                            .whitelist()?.isAllowed(effect, StickerTabMapper.fromIndex(selectedTab))
                            ?: true)
                    } else {
                        true
                    }
                    val isBlocked = effect != null && BlockedEffectChecker.isBlocked(effect)
                    val compCallback = callback as Function2<Boolean, Boolean, Unit>
                    compCallback.invoke(ret, isBlocked)
                }
            }

            // The order matters here. Cleanup for the previously recorded effect and panel state
            // is launched before they are overwritten with the new effect and the current panel
            // state. Reversing these steps would make the cleanup target the new effect.
            18 -> {
                val effect = value as Effect?
                val tracker = (target as RecordStickerLogicComponent).switchTracker
                if (tracker != null) {
                    val lastState = tracker.lastPanelState
                    val lastEffect = tracker.lastEffect
                    if (lastEffect != null) {
                        CoroutineLauncher6.launch(
                            tracker.scope, null, null,
                            PreviousEffectCleanup(tracker, lastEffect, lastState, null), 3
                        )
                    }
                    tracker.lastEffect = effect
                    tracker.lastPanelState = tracker.stickerApiComponent?.stickerDataManager()
                        ?.stickerState()?.panelLiveData()?.value as StickerPanelState?
                }
                val component = (target as RecordStickerLogicComponent)
                // Selection is refreshed before the exclusivity check, which reads the applied
                // effect afterwards.
                component.updateSelection()
                // An effect-changed event is sent only when moving from an exclusive applied
                // effect to a non-exclusive new effect. A null new effect skips it.
                val currentEffect = component.stickerDataManager().stickerState().appliedEffect().value as Effect?
                if (currentEffect != null && BlockedEffectChecker.isExclusive(currentEffect)
                    && effect != null && !BlockedEffectChecker.isExclusive(effect)
                ) {
                    (target as RecordStickerLogicComponent).stickerViewModel().onEvent(
                        ChangeEventWrapper(EffectChanged())
                    )
                }
                // Both ids are written to the record data and fall back to an empty string when
                // the effect is null, so the stored ids are never null.
                val videoContext = (target as RecordStickerLogicComponent).getShortVideoContext()
                videoContext.creativeModel.recordData.applyEffectId = effect?.effectId ?: ""
                (target as RecordStickerLogicComponent).getShortVideoContext().creativeModel.
                    recordData.applyEffectResId = effect?.resourceId ?: ""
            }

            // Each lookup can return null, and any null stops the resize silently. A null value
            // selects one dimension resource and any non-null value selects the other.
            19 -> {
                val component = (target as RecordStickerLogicComponent)
                val bubbleComp = component.bottomBar()
                if (bubbleComp != null) {
                    val root = bubbleComp.containerView()
                    if (root != null) {
                        val bubble = root.findViewById<TuxIconView>(R.id.k34)
                        if (bubble != null) {
                            val size = if (value == null) R.dimen.vv else R.dimen.vu
                            ViewUtils5.setIconSize(bubble, DimenUtils.dimenPx(bubble.resources, size))
                        }
                    }
                }
            }

            // True shows the slide panel and false hides it; a null value fails the cast.
            20 -> {
                if (value as Boolean) {
                    (target as RecordSlideSlipPanel).show()
                } else {
                    (target as RecordSlideSlipPanel).hide()
                }
            }

            // Emits whether the value is a `SelectedEffectEntry`; null and any other type give
            // false.
            21 -> {
                val comp = target as ValueCollector<Any?>
                val value2 = value is SelectedEffectEntry
                comp.emit(value2)
            }

            // Emits true only for an event carrying a non-null effect that the checker reports as
            // blocked.
            22 -> {
                val comp = target as ValueCollector<Any?>
                val effect = (value as StickerChangeEvent).effect
                val owner = effect != null && BlockedEffectChecker.isBlocked(effect)
                comp.emit(owner)
            }

            // Only finished downloads pass: `SUCCESS` or `FAILED`. Null values and other statuses
            // are dropped, because `up?.status` is then null or unequal.
            23 -> {
                val comp = (target as ValueCollector<Any?>)
                val up = value as EffectItem4?
                if (up?.status == DownloadStatus4.SUCCESS || up?.status == DownloadStatus4.FAILED) {
                    comp.emit(value)
                }
            }

            // Nodes already marked consumed are dropped; unconsumed ones are passed on as-is.
            24 -> {
                val comp = target as ValueCollector<Any?>
                val result = value as ProtocolNode
                val value2 = !result.consumed
                if (value2) {
                    comp.emit(value)
                }
            }

            // Logging runs for every value, including null. Only a null effect acts: it always
            // posts the empty-carousel event. It also posts `CLOSE` when `curPosition` is not 0,
            // so position 2 closes the slide and position 0 does not.
            25 -> {
                val effect = value as Effect?
                RecordLogger.log(
                    "EffectSourceComponent",
                    StringBuilderUtils.release(
                        StringBuilderUtils.newBuilder()
                            .append("latestWantToUseSticker: ").append(effect?.name)
                            .append(" curPosition: ").append((target as EffectSourceComponent).curPosition)
                    )
                )
                if (effect == null) {
                    (target as EffectSourceComponent).carouselEvents.onNext(CarouselEmptyEvent)
                    val effectSourceComp = target as EffectSourceComponent
                    if (effectSourceComp.curPosition != 0) {
                        effectSourceComp.slideEvents().onNext(SlideShowEvent.CLOSE)
                    }
                }
            }

            // Wraps the flag in a flash toolbar state before passing it on.
            26 -> {
                val comp = target as ValueCollector<Any?>
                val enable = value as Boolean
                val state = ToolbarFlashState(enable)
                comp.emit(state)
            }

            // Same as kind 26, but wraps the flag in a music toolbar state.
            27 -> {
                val comp = target as ValueCollector<Any?>
                val enable = value as Boolean
                val state = ToolbarMusicState(enable)
                comp.emit(state)
            }

            // The screen layout parameters are converted to insets and applied to the target frame
            // layout.
            28 -> {
                val layoutParams = value as SystemScreenLayoutParams
                ViewUtils5.applyInsets(
                    target as FrameLayout,
                    LayoutParamsUtil2.toInsets(layoutParams)
                )
            }

            // The log line is written before any component lookup, whatever the lazy-load outcome.
            29 -> {
                val show = value as Boolean
                EffectTemplateUtils.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.newBuilder()
                            .append("bottomBtnViewModel.bottomUIState callback, ").append(show)
                    )
                )
                val category = target as EffectTemplateCategoryFragment
                val lazyConfig = category.componentContainer
                    ?.findComponent(null, LazyLoadModeConfig::class.java) as LazyLoadModeConfig?
                val config = if (lazyConfig != null) LazyLoadModeUtils.isEnabled(lazyConfig) else null
                // Immediate path: the progress component is looked up now and logged, and it
                // receives `show` only if found; a missing component means the flag is dropped.
                if (config != true) {
                    val loadingComp = (target as EffectTemplateCategoryFragment).componentContainer
                        ?.findComponent(null, ControlProgressComponent::class.java) as ControlProgressApi?
                    EffectTemplateUtils.log(
                        StringBuilderUtils.release(
                            StringBuilderUtils.newBuilder()
                                .append("observeBottomBtnVM, controlProgressComponent = ").append(loadingComp)
                        )
                    )
                    loadingComp?.setOnStart(show)
                } else {
                    // Deferred path: `show` is delivered through `onReady` for
                    // `ControlProgressApi` instead of a direct call. Nothing happens when the
                    // container is null.
                    val container = (target as EffectTemplateCategoryFragment).componentContainer
                    if (container != null) {
                        container.requireComponent(ComponentRegistry4::class.java, null).onReady(
                            ControlProgressApi::class.java,
                            AwS33S0010000_21(show, 19)
                        )
                    }
                }
            }

            // The value is logged first and not used otherwise, even when the feature gate then
            // stops the branch.
            30 -> {
                EffectTemplateUtils.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.newBuilder()
                            .append("bottomBtnViewModel.bottomUIState callback, ").append(value)
                    )
                )
                // With the gate disabled, the handler returns here and no draft is built.
                if (!EffectFeatureGate.isEnabled()) {
                    return
                }
                val category = (target as EffectTemplateCategoryFragment)
                // A missing `enterFrom` or `shootWay` becomes an empty string, so the builder
                // never gets null for these fields. `enterFrom` is also copied into
                // `onTabSelected`.
                val from = category.shortVideoContext.enterFrom ?: ""
                val itemId = category.shortVideoContext.shootWay ?: ""
                val builder = DraftInfoBuilder()
                builder.context = category.context
                builder.enterFrom = from
                builder.zeroTypeKey = "shootpage_create"
                builder.clickLocation = "ame_aigc_create_button"
                builder.onTabSelected = from
                builder.shootWay = itemId
                builder.effectIdValue = category.shortVideoContext.currentEffectId()
                builder.enterMethod = EffectActionHelper.enterMethodOf(from, itemId)
                builder.creationId = category.shortVideoContext.creationId()
                builder.categoryKey = CategoryLookup.from(category.dataManager).key
                builder.contentType = category.shortVideoContext.contentType()
                // The draft is built in a coroutine on the fragment's `lifecycleScope`, so it is
                // cancelled if the fragment's lifecycle is destroyed first.
                CoroutineLauncher6.launch(
                    category.lifecycleScope, null, null,
                    DraftBuildBlock(builder, null), 3
                )
            }
        }
    }
}
