/*
 * Runs one of fourteen UI, caching and event tasks on a thread, with `type` choosing the task and
 * `arg0` to `arg2` carrying its inputs. Each task casts the three slots to the types it needs and
 * runs between `TraceSection.begin` and `TraceSection.end` calls, which share one label.
 * Throwables are handed to `ExceptionFilter.check`: they are absorbed when it returns true and
 * rethrown otherwise. A rethrow skips the matching `end` call. The object keeps no state beyond
 * its four constructor values, so the caller must fill the slots with the types the chosen branch
 * expects before `run` is called.
 */
package Y

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import X.AbilityResolver
import X.ActionCallback3
import X.ActionContext2
import X.ActionDispatcher
import X.ActionHandler6
import X.ActionSender
import X.BindMode
import X.BioEnrollBinding
import X.ChatExperimentHelper
import X.ClickEventListener
import X.ConstantHolderNimbusThree
import X.ContentViewGroup
import X.ContextAbilityHolder
import X.CoordinatorParent
import X.EventReporter10
import X.ExceptionFilter
import X.FoldTextView
import X.FragmentUtils
import X.GsonUtils2
import X.InputMode2
import X.IntOneSwitchE
import X.ItemLoader
import X.LayoutChangeListener24
import X.ListUtils10
import X.MessageAbilityClickListener
import X.MultiConversationKeyboardConfig
import X.NullableBooleanUtils
import X.ReplyCard
import X.ResultHolder
import X.Retryable
import X.ScreenUtils4
import X.SeriesSkylightCache
import X.SpanBindData
import X.SugItemBase
import X.TabState2
import X.TakoCameraAndGalleryOpt
import X.TakoPrefs
import X.TraceSection
import X.TypewriterEngine
import X.VibeFeedInviteCell
import X.ViewAlphaUtil
import X.ViewBitmapUtils
import X.ViewFlags
import X.ViewUtils2
import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.tux.input.TuxTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp
import com.ss.android.ugc.aweme.network.INetwork
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleModelAbility
import com.ss.android.ugc.aweme.nimblecard.tako.model.Event
import com.ss.android.ugc.aweme.pipo.member.biometric.enroll.BioEnrollFragment
import com.ss.android.ugc.aweme.series.feed.tab.feed.MiniDramaTabCacheWrapper
import com.ss.android.ugc.aweme.tako.botpage.bottombox.BottomInputAssem
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectAssem
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem
import com.ss.android.ugc.tiktok.lite.R

/**
 * `type` is fixed at construction and picks the branch; the three `var` slots stay untyped. Any
 * mismatch between a slot and its branch shows up only at run time, as a `ClassCastException` that
 * then goes through `ExceptionFilter`. A `type` outside 0 to 13 makes `run` do nothing.
 */
class TaskRunnable(
    val type: Int,
    var arg0: Any?,
    var arg1: Any?,
    var arg2: Any?
) : Runnable {
    /**
     * Each branch reads only its own meaning of `arg0` to `arg2`; the same slot holds unrelated
     * types in different branches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                TraceSection.begin("BioEnrollFragment@3464.onViewCreated$15")
                try {
                    // `arg0` supplies the sheet layout, `arg1` the fragment whose sheet is
                    // expanded, and `arg2` the context used to measure the screen.
                    val layout = (arg0 as BioEnrollBinding).contentLayout
                    val context = arg2 as Context
                    // Failures while resizing are swallowed here, so the parent relayout and the
                    // sheet expansion below still run.
                    runCatching {
                        if (layout.parent != null) {
                            // Cap the sheet content at 73% of the screen height.
                            val maxHeight = (ScreenUtils4.getScreenHeight(context) * 0.73).toInt()
                            val layoutParams = layout.layoutParams
                            val height = layout.height
                            // The height is clamped to the cap. On a 2000 px screen the cap is
                            // 1460, so a 1600 px layout becomes 1460 and a 1000 px layout stays
                            // 1000.
                            layoutParams.height = if (height <= maxHeight) height else maxHeight
                            ViewUtils2.applyLayoutParams(layout, layoutParams)
                        }
                    }
                    (layout.parent as? CoordinatorParent)?.requestLayout()
                    (arg1 as BioEnrollFragment).bottomSheetBehavior?.state =
                        BottomSheetBehavior.STATE_EXPANDED
                } catch (t: Throwable) {
                    if (!ExceptionFilter.check(t)) throw t
                }
                TraceSection.end("BioEnrollFragment@3464.onViewCreated$15")
            }
            1 -> {
                TraceSection.begin("TakoMultipleSelectAssem@7f55.onViewCreated$1\$2\$1\$1")
                try {
                    // The view group in `arg0` is captured into an ARGB_8888 bitmap and paired
                    // with the reply card in `arg2` as the mask for multi-select.
                    val bitmap = ViewBitmapUtils.capture(
                        arg0 as ViewGroup,
                        Bitmap.Config.ARGB_8888
                    )
                    (arg1 as TakoMultipleSelectAssem).multipleSelectVM.updateMaskBitmap(
                        bitmap,
                        arg2 as ReplyCard
                    )
                } catch (t: Throwable) {
                    if (!ExceptionFilter.check(t)) throw t
                }
                TraceSection.end("TakoMultipleSelectAssem@7f55.onViewCreated$1\$2\$1\$1")
            }
            2 -> {
                TraceSection.begin("TakoContentAssem@bd9.handleMessages\$\$inlined\$postDelayed$1")
                try {
                    // Loads the result list from `arg1` into the tab state in rebind mode, using
                    // the fragment and host context of the assem in `arg2`.
                    ItemLoader.load(
                        arg0 as TabState2,
                        (arg1 as ResultHolder<*, *>).value as List<Nothing>,
                        BindMode.REBIND,
                        FragmentUtils.fragmentOf(arg2 as TakoContentAssem),
                        (arg2 as TakoContentAssem).getHostContext()
                    )
                } catch (t: Throwable) {
                    if (!ExceptionFilter.check(t)) throw t
                }
                TraceSection.end("TakoContentAssem@bd9.handleMessages\$\$inlined\$postDelayed$1")
            }
            3 -> {
                TraceSection.begin("TakoMultipleSelectAssem@7f55.onBind$1\$1\$1")
                try {
                    var bitmap: Bitmap? = null
                    // A bitmap is captured only when the checkbox is checked. An unchecked or
                    // missing checkbox passes null, which lets the view model drop the mask for
                    // these card events.
                    if ((arg0 as TakoMultipleSelectAssem).checkBox?.isChecked == true) {
                        bitmap = ViewBitmapUtils.capture(
                            arg1 as ViewGroup,
                            Bitmap.Config.ARGB_8888
                        )
                    }
                    (arg0 as TakoMultipleSelectAssem).multipleSelectVM.updateMaskBitmap(
                        bitmap,
                        (arg2 as Retryable).getCardEvents()
                    )
                } catch (t: Throwable) {
                    if (!ExceptionFilter.check(t)) throw t
                }
                TraceSection.end("TakoMultipleSelectAssem@7f55.onBind$1\$1\$1")
            }
            4 -> {
                TraceSection.begin("AdjustableFooterUtilKt@6ea4.scrollItemCheck$1")
                try {
                    // `arg0` is a function that computes a scroll distance from the view in
                    // `arg1`. A result of 12.7 becomes 12 after `toInt`, and the list scrolls down
                    // by 12 px.
                    val scrollY =
                        (arg0 as (View) -> Number)(arg1 as View).toInt()
                    // Zero and negative distances are ignored, so this branch only ever scrolls
                    // the list forward.
                    if (scrollY > 0) {
                        (arg2 as RecyclerView).scrollBy(0, scrollY)
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.check(t)) throw t
                }
                TraceSection.end("AdjustableFooterUtilKt@6ea4.scrollItemCheck$1")
            }
            5 -> {
                TraceSection.begin("BottomInputAssem@df38.initVM$4$1")
                try {
                    kotlin.run initInput@{
                        val ba = arg0 as BottomInputAssem
                        val current = ba.currentTab
                        // A null tab or a non-keyboard mode stops here unless
                        // `ViewFlags.isOptimizeEnabled()` is true; the labelled return leaves only
                        // this branch.
                        if (current?.mode != InputMode2.KEYBOARD) {
                            if (!ViewFlags.isOptimizeEnabled()) return@initInput
                        }
                        // The Boolean in `arg1` chooses between opening the input with animation
                        // and resetting it.
                        if ((arg1 as ResultHolder<*, *>).value as Boolean) {
                            var isNeedShow = false
                            if (MultiConversationKeyboardConfig.isEnabled()) {
                                // When the multi-conversation keyboard config is on, camera mode
                                // decides first, and the gallery option is checked only if that
                                // gives false.
                                isNeedShow = ba.cameraMode
                            }
                            if (!isNeedShow) {
                                isNeedShow = TakoCameraAndGalleryOpt.isEnabled()
                            }
                            val interactData = ba.currentChatInfo()?.interactGuideData
                            // The direct animation needs guide data that asks for direct voice
                            // talk, plus the shared enabled flag.
                            val isNeedDirectAnim = interactData != null && interactData.voiceTalkDirectly && (ConstantHolderNimbusThree.enabled.value as Boolean)
                            var animDelay: Long = 200
                            // Three delays can result. The experiment with a half-screen or
                            // portrait layout gives 300 ms. With neither a direct animation nor a
                            // show it drops to 0. Otherwise it stays at 200 ms. For example, with
                            // the experiment off and `isNeedShow` true, the input animates after
                            // 200 ms.
                            if (ChatExperimentHelper.isEnabled() &&
                                (ba.isHalfScreen() || NullableBooleanUtils.isTrue(ba.screenTypeAbility.value?.isPortrait()))
                            ) {
                                animDelay = 300L
                            } else if (!isNeedDirectAnim && !isNeedShow) {
                                animDelay = 0L
                            }
                            ba.animateInput(animDelay, isNeedDirectAnim || isNeedShow)
                            ba.refreshState()
                            ba.setPanelState(0)
                            ba.voiceInputPending = TakoPrefs.getCreateImageAnimationShowTime() == InputMode2.KEYBOARD
                            // `cameraMode` is cleared only after it has fed `isNeedShow`, so a
                            // camera request affects just one opening.
                            ba.cameraMode = false
                        } else {
                            ba.resetInput()
                            // `resetInput`, panel state 12 and a false `voiceInputPending` undo
                            // the opening path. The refresh runnable and a 200 value are then
                            // handed to `LifecycleOwnerExtensionsKt.LIZIZ` with the UI assem from
                            // `arg2`.
                            ba.setPanelState(12)
                            ba.voiceInputPending = false
                            LifecycleOwnerExtensionsKt.LIZIZ(
                                arg2 as UIAssem,
                                200L,
                                Runnable { ba.refreshState() }
                            )
                        }
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.check(t)) throw t
                }
                TraceSection.end("BottomInputAssem@df38.initVM$4$1")
            }
            6 -> {
                TraceSection.begin("NimbleStyleExtKt@d487.mountShowAction$1\$1")
                try {
                    kotlin.run mountShow@{
                        // `arg0` is the action head and may be null, in which case nothing
                        // happens.
                        val head = arg0 as ActionHandler6?
                        if (head != null) {
                            val e = arg1 as Event
                            val c = arg2 as ActionContext2
                            // Events without a condition always fire; an empty condition never does.
                            var conditionResult = true
                            val condition = e.condition
                            if (condition != null) {
                                // A non-empty condition passes only when `evaluate` returns
                                // exactly `true`; any non-Boolean result counts as false.
                                conditionResult = if (condition.isNotEmpty()) {
                                    (c.evaluate(condition) as? Boolean) == true
                                } else {
                                    false
                                }
                            }
                            val isOnce = e.isOnce
                            // Once-only events are gated by a record map from the model ability,
                            // keyed by event name, action and context type. For example, event
                            // `show`, action `toast` and type 2 give `show_toast_2_is_one`.
                            // Without an ability or a record map, the event is not gated.
                            if (isOnce != null && isOnce) {
                                val runJson: MutableMap<String, Any>? = AbilityResolver.getAbility(
                                    c.getAbilityContext(),
                                    INimbleModelAbility::class.java,
                                    null
                                )?.getOnceRecords()
                                val key = "${e.eventName}_${e.action}_${c.type}_is_one"
                                if (runJson != null) {
                                    if (runJson[key] == true) {
                                        return@mountShow
                                    }
                                    // The record is set even when the condition failed, so a
                                    // once-only event whose condition is false still uses up its
                                    // single run.
                                    runJson[key] = true
                                }
                            }
                            if (conditionResult) {
                                // The handler gets the event params together with the context's
                                // target and payload.
                                head.handle(e.params, c, c.getTarget(), c.getPayload())
                            }
                        }
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.check(t)) throw t
                }
                TraceSection.end("NimbleStyleExtKt@d487.mountShowAction$1\$1")
            }
            7 -> {
                TraceSection.begin("TakoSubConversationHelper@6526.showConversationDrawerTip$2\$1")
                try {
                    // `arg0` is a predicate that gates the tip. `arg2` is the action that shows
                    // it.
                    if ((arg0 as () -> Boolean)()) {
                        // `arg1` is only cast to `View` and not used otherwise. A non-View value
                        // throws inside this inner try, is ignored, and the tip action does not
                        // run.
                        try {
                            (arg1 as View).let {
                                (arg2 as () -> Unit)()
                            }
                        } catch (e: Exception) {
                            // Failures while showing the tip are ignored.
                        }
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.check(t)) throw t
                }
                TraceSection.end("TakoSubConversationHelper@6526.showConversationDrawerTip$2\$1")
            }
            8 -> {
                TraceSection.begin("MiniDramaTabUnConsumeCache@a8c8.saveUnConsumeData$1")
                try {
                    val w = SeriesSkylightCache.cachedSkylightBlocks
                    // The response in `arg0` is copied with the item list from `arg1`, the cached
                    // skylight blocks and the remaining `copyWithDefaults` arguments.
                    val resp = SeriesFeedResp.copyWithDefaults(arg0 as SeriesFeedResp, arg1 as List<Nothing>, true, w, null, 4088)
                    val wrapper = MiniDramaTabCacheWrapper(
                        (arg2 as Long?) ?: (if (IntOneSwitchE.isEnabled()) System.currentTimeMillis() else ServiceManager.get().getService(INetwork::class.java).getServerTime()),
                        resp
                    )
                    // The wrapper is kept in memory and the pending list is replaced with a new
                    // empty one before the wrapper is persisted.
                    SeriesSkylightCache.cacheWrapper = wrapper
                    SeriesSkylightCache.pendingItems = ArrayList()
                    val sd = SeriesSkylightCache.kevaStore
                    val key = SeriesSkylightCache.consumeCacheKey()
                    // The wrapper is stored as JSON under the consume key; a null serialization is
                    // stored as an empty string. The secondary key is then blanked.
                    sd.putString(key, GsonUtils2.toJson(wrapper) ?: "")
                    sd.putString(SeriesSkylightCache.secondaryCacheKey(), "")
                } catch (t: Throwable) {
                    if (!ExceptionFilter.check(t)) throw t
                }
                TraceSection.end("MiniDramaTabUnConsumeCache@a8c8.saveUnConsumeData$1")
            }
            9 -> {
                TraceSection.begin("TakoSugFlowLayout@f932.bind$1\$1")
                try {
                    // The container is emptied first, so each bind rebuilds every suggestion view
                    // rather than adding to the old ones.
                    ViewUtils2.removeAllViews(arg0 as ContentViewGroup)
                    val se = arg1 as ContextAbilityHolder
                    // The previous reply uuid is read once before the loop, so all items in this
                    // bind are compared against the same earlier value.
                    val lastUuid = se.lastReplyUuid
                    val data = arg2 as List<ActionSender>?
                    data?.forEach { e ->
                        val context = se.context ?: return@forEach
                        val takoSugItemView = TuxTextView(context, null, 6, 0)
                        ViewUtils2.setLayoutParams(takoSugItemView, LinearLayout.LayoutParams(-2, -2))
                        takoSugItemView.setTextColorRes(R.attr.a0r)
                        takoSugItemView.maxLines = 1
                        takoSugItemView.ellipsize = TextUtils.TruncateAt.END
                        takoSugItemView.setTuxFont(51)
                        takoSugItemView.text = e.getSugText()
                        val container = ClickEventListener(
                            0,
                            14,
                            context,
                            null
                        )
                        container.gravity = 16
                        container.addView(takoSugItemView)
                        (arg0 as ContentViewGroup).addView(container)
                        // Each container is tagged with its suggestion item, and the click
                        // listener receives both the holder and the item.
                        container.setUI { ov ->
                            ov.setTag(e)
                            Unit
                        }
                        ViewAlphaUtil.applyPressAlpha(container, null)
                        ViewUtils2.setOnClickListener(
                            MessageAbilityClickListener(se, e, container),
                            container
                        )
                        // Skip the show event for suggestions of the reply that was already reported.
                        if (lastUuid == null || lastUuid.isEmpty() || lastUuid != e.sug.replyUuid) {
                            val params = ActionDispatcher.buildSugParams(e, null, null)
                            // A container that is not laid out yet, or is waiting for layout,
                            // reports through a layout-change listener. A laid-out container
                            // reports right away, but only if it has a non-zero size.
                            if (!container.isLaidOut || container.isLayoutRequested) {
                                container.addOnLayoutChangeListener(
                                    LayoutChangeListener24(
                                        params,
                                        se,
                                        1
                                    )
                                )
                            } else if (container.width > 0 && container.height > 0) {
                                EventReporter10.mobTikbotQuickInteractionShow(
                                    params,
                                    se.contextAbility?.commonParams
                                )
                            }
                        }
                    }
                    // The stored uuid comes from the first item as `ListUtils10.firstOrNull`
                    // returns it. A null list stores null, so the next bind reports every item.
                    se.lastReplyUuid =
                        (data?.let { ListUtils10.firstOrNull(it) as SugItemBase?
                        }?.sug?.replyUuid)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.check(t)) throw t
                }
                TraceSection.end("TakoSugFlowLayout@f932.bind$1\$1")
            }
            10 -> {
                TraceSection.begin("MarkdownTextStreamManager@4797.finishTyping$1")
                try {
                    val self = arg0 as TypewriterEngine
                    val info = (arg0 as TypewriterEngine).options
                    // The final full text is drawn only while options remain. A second run on the
                    // same engine finds them null and skips the redraw.
                    if (info != null) {
                        val view = arg1 as FoldTextView
                        val data = arg2 as SpanBindData
                        view.updateText(
                            self.originalText,
                            info,
                            data,
                            self.cacheStrategy,
                            false,
                            false,
                            null,
                            false
                        )
                    }
                    (arg1 as FoldTextView).typewriterState.reset()
                    (arg0 as TypewriterEngine).callbacks?.onAsyncLoadSuccessCallback
                        ?.invoke()
                    (arg0 as TypewriterEngine).host = null
                    (arg0 as TypewriterEngine).options = null
                    (arg0 as TypewriterEngine).callbacks =
                        null
                } catch (t: Throwable) {
                    if (!ExceptionFilter.check(t)) throw t
                }
                TraceSection.end("MarkdownTextStreamManager@4797.finishTyping$1")
            }
            11 -> {
                TraceSection.begin("VibeEntranceInviteCell@4a6.initInvitePanelTopImage\$1\$onCompleted\$1")
                try {
                    // With no top image view, the bitmap in `arg1` is never read and nothing is
                    // drawn.
                    val iv = (arg0 as VibeFeedInviteCell).topImageView
                    if (iv != null) {
                        val bitmap = arg1 as Bitmap
                        iv.setImageDrawable(
                            BitmapDrawable(
                                (arg2 as Context).resources,
                                bitmap
                            )
                        )
                    }
                } catch (t: Throwable) {
                    if (!ExceptionFilter.check(t)) throw t
                }
                TraceSection.end("VibeEntranceInviteCell@4a6.initInvitePanelTopImage\$1\$onCompleted\$1")
            }
            12 -> {
                TraceSection.begin("VibeEntranceInviteCell@4a6.initInvitePanelTopImage\$2\$onCompleted\$1")
                try {
                    (arg0 as VibeFeedInviteCell).topBackgroundView?.background =
                        BitmapDrawable(
                            (arg2 as Context).resources,
                            arg1 as Bitmap
                        )
                } catch (t: Throwable) {
                    if (!ExceptionFilter.check(t)) throw t
                }
                TraceSection.end("VibeEntranceInviteCell@4a6.initInvitePanelTopImage\$2\$onCompleted\$1")
            }
            13 -> {
                TraceSection.begin("VideoLoadMoreAction@5255.processEvent\$1\$1\$onLoadMore\$1\$3")
                try {
                    (arg0 as ActionContext2).requestLoadMore(arg1 as Map<*, *>, arg2 as ActionCallback3)
                } catch (t: Throwable) {
                    if (!ExceptionFilter.check(t)) throw t
                }
                TraceSection.end("VideoLoadMoreAction@5255.processEvent\$1\$1\$onLoadMore\$1\$3")
            }
        }
    }

    override fun toString(): String {
        // The type is prepended to the default object string, so type 5 gives `5_` followed by the
        // class name and hash.
        return "${type}_${super.toString()}"
    }
}
