/*
 * Runs one of three deferred UI tasks from a single Runnable whose four untyped slots are cast
 * according to kind. run() sends kind 0 to caching a funnel snapshot, kind 1 to a long-press
 * handler and kind 2 to binding a post description. Each goes through a static wrapper that
 * brackets the work with TraceLogger begin/end and lets ExceptionFilter decide whether an error is
 * dropped or rethrown. The slots must hold the types the chosen body casts to, or the cast throws
 * inside that wrapper. The description path reads the text view's current layout and attaches
 * spans, animators and lifecycle-bound observers to the binder.
 */
package Y

import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import X.AbTestFlags2
import X.AttachInfoRecomputeHelper
import X.BubbleSpan2
import X.ComponentPriorityMaker
import X.DashedUnderlineSpan
import X.DescTextBinder2
import X.DescriptionData2
import X.DimenUtils3Helper
import X.DntServiceHolder
import X.DpConverter2
import X.ExceptionFilter
import X.ExperimentFlags18
import X.FcpDataAbilityAltImpl
import X.FeatureFlags42
import X.LevelConfig5018
import X.LifecycleUtils2
import X.LineHeightTextView
import X.MoreOptionsAnchor
import X.RtlUtils4
import X.SwitchLayoutListener
import X.TextSelectionHelper
import X.TextViewUtils5
import X.ThemeAttrResolver2
import X.ThemeUtils
import X.TooltipManager2
import X.TraceLogger
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.observeGlobalLayoutForFragment
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.android.ugc.feed.funnel.api.FunnelContext
import com.ss.android.ugc.feed.funnel.api.IFcpFunnelAbility
import com.ss.android.ugc.feed.platform.cell.component.penal.CellPenalLongPressOptComponent
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The slots depend on kind. Kind 0 holds FcpDataAbilityAltImpl, FunnelContext.Info,
 * ComponentPriorityMaker and IFcpFunnelAbility. Kind 1 holds a WeakReference to the view, the
 * CellPenalLongPressOptComponent, the MotionEvent and the MoreOptionsAnchor. Kind 2 holds the
 * DescTextBinder2, the LineHeightTextView, the text and an optional DescriptionData2.
 */
open class ARunnableS19S0400000_11(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField var fourth: Any?,
    @JvmField val kind: Int
) : Runnable {

    companion object {
        @JvmStatic
        fun cacheFunnelLocal(runnable: ARunnableS19S0400000_11) {
            TraceLogger.begin("ComponentPriorityMaker@4add.tryCacheFunnelLocal$1$1")
            try {
                // The context is built before the registry is checked, so it is created even when
                // nothing ends up bound.
                val ctx = FunnelContext(runnable.first as FcpDataAbilityAltImpl, runnable.second as FunnelContext.Info)
                val registry = (runnable.third as ComponentPriorityMaker).registry
                // A missing registry and a null snapshot both make map null, and then bindFunnel
                // is skipped.
                val map = registry?.snapshot()
                if (map != null) {
                    (runnable.fourth as IFcpFunnelAbility).bindFunnel(ctx, map)
                }
            } catch (e: Throwable) {
                // Errors the filter reports as handled are dropped and control reaches end; any
                // other error propagates before end runs.
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("ComponentPriorityMaker@4add.tryCacheFunnelLocal$1$1")
        }

        @JvmStatic
        fun runLongPress(runnable: ARunnableS19S0400000_11) {
            TraceLogger.begin("CellPenalLongPressOptComponent@b830.postLongPressRunnable\$longPressRunnable$1")
            try {
                // Same begin/try/filter/end shape as cacheFunnelLocal, with the long-press body
                // inside.
                runnable.performLongPress()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("CellPenalLongPressOptComponent@b830.postLongPressRunnable\$longPressRunnable$1")
        }

        @JvmStatic
        fun runInitViewForMarkup(runnable: ARunnableS19S0400000_11) {
            TraceLogger.begin("PostModeDescriptionComponent@bdef.initViewForMarkup$1$1")
            try {
                // Same wrapper shape, with the description binding body inside.
                runnable.initViewForMarkup()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isHandled(e)) {
                    throw e
                }
            }
            TraceLogger.end("PostModeDescriptionComponent@bdef.initViewForMarkup$1$1")
        }
    }

    fun performLongPress() {
        val view = (first as WeakReference<*>).get() as View?
        val component = second as CellPenalLongPressOptComponent
        // If the view was collected or detached, only the pending marker is cleared, so no cancel
        // is sent and no menu is shown.
        if (view == null || !view.isAttachedToWindow) {
            component.pendingLongPress = null
            return
        }
        // The flag is set before the cancel is dispatched.
        component.longPressTriggered = true
        val touchEvent = third as MotionEvent
        // Copies the original touch and turns it into a cancel, so the view drops its in-progress
        // gesture before the menu opens.
        val cancelEvent = MotionEvent.obtain(touchEvent)
        cancelEvent.action = 3
        // The weak reference is read again, and if it has been cleared by now the dispatch is
        // skipped but the menu still shows.
        val view2 = (first as WeakReference<*>).get() as View?
        view2?.dispatchTouchEvent(cancelEvent)
        // The obtained event is recycled right after dispatch, so it must not be kept.
        cancelEvent.recycle()
        // The marker is cleared on both the early-return path and the success path.
        component.pendingLongPress = null
        (fourth as MoreOptionsAnchor).showAt(touchEvent.rawX, touchEvent.rawY)
    }

    /**
     * The result is a configured description view. Empty text hides it, while non-empty text shows
     * it with links and a layout listener. When several conditions hold, a dashed underline and a
     * bubble are also added, from the truncation offset to the end of the already-displayed text.
     */
    fun initViewForMarkup() {
        val binder = first as DescTextBinder2
        val descView = second as LineHeightTextView
        val text = third as CharSequence
        val descData = fourth as DescriptionData2?
        val localeIsChanged = descData != null && descData.translated
        // Empty or null-like text sets GONE and passes the prior visibility so the helper can
        // animate the change.
        if (TextUtils.isEmpty(text)) {
            val priorVisibility = descView.visibility
            descView.visibility = 8
            AttachInfoRecomputeHelper.animateVisibility(priorVisibility, 8, descView)
        } else {
            if (LevelConfig5018.isAtLeastOne()) {
                RtlUtils4.applyPadding(descView, null, null, null, DimenUtils3Helper.resolve(DpConverter2.toPx(12)), 23)
            }
            val priorVisibility2 = descView.visibility
            descView.visibility = 0
            AttachInfoRecomputeHelper.animateVisibility(priorVisibility2, 0, descView)
            // Translated descriptions use the language from DntServiceHolder. Otherwise the post's
            // descLanguage is used, or "" when there is no post.
            var language: String = if (localeIsChanged) {
                DntServiceHolder.getService().getLanguage()
            } else {
                binder.host.aweme?.descLanguage ?: ""
            }
            descView.setLooseText(text, language)
            descView.movementMethod = LinkMovementMethod.getInstance()
            TextViewUtils5.applyStyle(descView, null)
            // Under variant A or B the old listener is removed first and the new one is stored on
            // the binder; otherwise the new listener is not kept on the binder.
            if (AbTestFlags2.isVariantA() || AbTestFlags2.isVariantB()) {
                binder.removeLayoutListener()
            }
            val viewModel = binder.host.viewModel
            val layoutListener = SwitchLayoutListener(descView, WeakReference(binder), viewModel, 2)
            if (AbTestFlags2.isVariantA() || AbTestFlags2.isVariantB()) {
                binder.switchLayoutListener = layoutListener
                binder.descView = descView
            }
            observeGlobalLayoutForFragment(descView.viewTreeObserver, binder.host.fragment(), layoutListener)
            // The recorded length is the full text length, even when the view later truncates it.
            viewModel.descLength = text.length
            val layout = descView.layout
            // Without a layout (the view has not been measured yet) the whole highlight step is
            // skipped.
            if (layout != null && ExperimentFlags18.isEnabledLayout()) {
                val detailParams = binder.host.detailParams
                // The highlight needs sufficient incremental info, the "homepage_hot" event type
                // and a view model that is not loading.
                if (detailParams != null && detailParams.hasSufficientIncrementalInfo &&
                    detailParams.eventType == "homepage_hot" && !binder.host.viewModel.isLoading
                ) {
                    val detailParams2 = binder.host.detailParams
                    if (detailParams2 == null || !detailParams2.isHashTagTruncated) {
                        val spannableString = SpannableString(text)
                        val context = descView.context
                        // Recomputed with the same rule as above, so it matches the language
                        // passed to setLooseText.
                        language = if (localeIsChanged) {
                            DntServiceHolder.getService().getLanguage()
                        } else {
                            binder.host.aweme?.descLanguage ?: ""
                        }
                        // Set membership is checked on the lowercased code, so "JA" and "ja" both
                        // match.
                        val isCjk = setOf("zh-hant", "zh-hans", "ja", "ko", "my", "hi", "km", "ar", "ur", "he")
                            .contains(language.lowercase(Locale.ROOT))
                        val isRtlLanguage = setOf("ar", "he", "ur").contains(language.lowercase(Locale.ROOT))
                        val isRtlUi = RtlUtils4.isRtl(descView.context)
                        // Any exception from computing the offset gives null, and the highlight is
                        // then skipped entirely.
                        val truncateOffset = runCatching {
                            val str = binder.host.detailParams?.displayedDescTexts ?: ""
                            DescTextBinder2.computeTruncateOffset(str, descView, isCjk, isRtlLanguage) + 1
                        }.getOrNull()
                        if (truncateOffset != null) {
                            // The highlighted part ends at the last character of the already displayed text.
                            val endOffset = Ref.IntRef()
                            // Example: if the text has 50 chars and the displayed text has 30,
                            // min(30, 49) = 30. With no displayed text, it falls back to 49.
                            endOffset.element = Math.min(
                                binder.host.detailParams?.displayedDescTexts?.length ?: (text.length - 1),
                                text.length - 1
                            )
                            // The line is taken before the decrements below, so the bubble stays
                            // on the line of the original offset.
                            val line = layout.getLineForOffset(endOffset.element)
                            // Example: if text[30] is a newline, the end becomes 29 so the newline
                            // is excluded.
                            if (text[endOffset.element] == '\n') {
                                endOffset.element--
                            }
                            // If the end equals that line's end offset, it is pulled back one
                            // more, for example from 29 to 28.
                            if (endOffset.element >= 0 && endOffset.element == layout.getLineEnd(line)) {
                                endOffset.element--
                            }
                            val underlineColor = if (ExperimentFlags18.isEnabledIcon()) ThemeAttrResolver2.resolveAttr(R.attr.a0t, context)
                            else ThemeAttrResolver2.resolveAttr(R.attr.zi, context)
                            // The same start and end are passed to the span and to setSpan so both
                            // agree on the range.
                            val dashSpan = DashedUnderlineSpan(underlineColor, truncateOffset, endOffset.element, isRtlLanguage, isRtlUi)
                            try {
                                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. A failure here is
                                // ignored and the bubble is still built.
                                spannableString.setSpan(dashSpan, truncateOffset, endOffset.element, 33)
                            } catch (th: Throwable) {
                            }
                            // For RTL languages the x position is sampled four chars before the
                            // end.
                            var bubbleCenterX = layout.getPrimaryHorizontal(endOffset.element - (if (isRtlLanguage) 4 else 0))
                            // A zero result falls back to the line's left edge for RTL languages
                            // and to its right edge otherwise.
                            if (bubbleCenterX == 0.0f) {
                                bubbleCenterX = if (isRtlLanguage) layout.getLineLeft(line) else layout.getLineRight(line)
                            }
                            val string = context.getString(R.string.ya)
                            val textColor = if (ExperimentFlags18.isEnabledIcon()) ThemeAttrResolver2.resolveAttr(R.attr.na, context)
                            else ThemeAttrResolver2.resolveAttr(R.attr.zi, context)
                            val backgroundColor = if (ThemeUtils.isDarkMode(context) && ExperimentFlags18.isEnabledIcon()) ThemeAttrResolver2.resolveAttr(R.attr.a0r, context)
                            else ThemeAttrResolver2.resolveAttr(R.attr.zy, context)
                            val bubblePaddingH = DpConverter2.toPx(4)
                            val settings = pluggableSpi(ISettingService::class.java)
                            val appLanguage = settings?.appLanguage ?: "en"
                            // Vertical padding is 2dp for the app languages my, km, th and bn, and
                            // 1dp otherwise. Without the settings service the language defaults to
                            // "en".
                            val bubblePaddingV = DpConverter2.toPx(
                                if (setOf("my", "km", "th", "bn").contains(appLanguage.lowercase(Locale.ROOT))) 2 else 1
                            )
                            val bubbleSpan = BubbleSpan2(
                                endOffset.element, string, isRtlLanguage, textColor, backgroundColor,
                                line, bubbleCenterX, bubblePaddingH, bubblePaddingV
                            )
                            try {
                                // The bubble is attached as a zero-length span at 0; its own end
                                // offset and line, not the span range, locate it.
                                spannableString.setSpan(bubbleSpan, 0, 0, 33)
                            } catch (th2: Throwable) {
                            }
                            // The spanned copy replaces the plain text set earlier, with the same
                            // language.
                            descView.setLooseText(spannableString, language)
                            bubbleSpan.hostView = descView
                            // The bubble's drawable is added to the view's overlay, so it is drawn
                            // above the text rather than inside a text run.
                            descView.overlay.add(bubbleSpan.drawable)
                            // The collapse animator runs 1 to 0 over 350 ms and the slide animator
                            // runs 0 to 1 over 200 ms. Both are only stored on the binder here and
                            // are not started.
                            val collapseAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
                            collapseAnimator.duration = 350L
                            collapseAnimator.addUpdateListener(AUListenerS143S0300000_11(dashSpan, descView, bubbleSpan, 1))
                            collapseAnimator.addListener(AAListenerS156S0300000_11(bubbleSpan, binder, descView, 5))
                            binder.collapseAnimator = collapseAnimator
                            val slideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                            slideAnimator.duration = 200L
                            slideAnimator.addUpdateListener(AUListenerS143S0300000_11(dashSpan, descView, bubbleSpan, 2))
                            slideAnimator.addListener(AAListenerS156S0300000_11(bubbleSpan, binder, descView, 6))
                            binder.slideAnimator = slideAnimator
                            // Without a lifecycle owner for the container, no observers are
                            // attached and the animators stay unused by this code.
                            val owner = LifecycleUtils2.getLifecycleOwner(binder.containerView)
                            if (owner != null) {
                                val isBuffering = binder.host.viewModel.isBuffering
                                // endOffset is passed as an IntRef, so the observers and this
                                // method share one mutable value rather than a copied int.
                                val observer = AObserverS9S0401000_11(binder, descView, endOffset, text, truncateOffset, 0)
                                // isBuffering and isVisible are observed through a wrapper;
                                // pageNumber is observed directly.
                                isBuffering.observe(owner, AObserverS170S0200000_6(isBuffering, observer, 5))
                                binder.host.viewModel.pageNumber.observe(
                                    owner,
                                    AObserverS9S0401000_11(binder, descView, endOffset, text, truncateOffset, 1)
                                )
                                val isVisible = binder.host.viewModel.isVisible
                                val visibleObserver = AObserverS175S0200000_11(binder, bubbleSpan, 8)
                                isVisible.observe(owner, AObserverS170S0200000_6(isVisible, visibleObserver, 5))
                            }
                        }
                    }
                }
            }
            // This runs for any non-empty text, whether or not the highlight was added.
            if (FeatureFlags42.isEnabled()) {
                val helper = binder.textSelectionHelper.value as TextSelectionHelper?
                helper?.setupTextSelection(descView)
                val hasLetterOrDigit = TooltipManager2.hasLetterOrDigit(text)
                TooltipManager2.showOnboardingIfNeeded(descView, hasLetterOrDigit, binder.host.detailParams?.eventType)
                // This return is the last statement, so both branches end the method here.
                return
            }
        }
    }

    // Dispatches to the body selected by kind.
    final override fun run() {
        // Kinds other than 0, 1 and 2 do nothing.
        when (kind) {
            0 -> {
                cacheFunnelLocal(this)
                return
            }
            1 -> {
                runLongPress(this)
                return
            }
            2 -> {
                runInitViewForMarkup(this)
                return
            }
            else -> return
        }
    }

    override fun toString(): String {
        // The kind is put in front of the default Object string, for example "2_" followed by it,
        // which tells instances apart in traces.
        return kind.toString() + "_" + super.toString()
    }
}
