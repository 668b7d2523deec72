/*
 * Renders an operation badge (icon, text and background pill) after a TextView's existing text,
 * and animates or clears it. applyOperationState checks the setting, clears the previous badge,
 * picks a themed drawable by scene and state, and caches it. It then fills a BadgeConfig2 with
 * sizes, colors and layout values, and either attaches spans at once or waits for the icon bitmap
 * through IconLoadCallback5. stateCache is written on apply, read when the state has no icon URLs,
 * and dropped or trimmed by clearOperation.
 */
package app.ui

import Y.AAListenerS326S0100000_32
import Y.AUListenerS210S0200000_32
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.bytedance.android.live.design.widget.SimpleLiveTextView
import com.bytedance.android.livesdk.livesetting.broadcast.LiveTextOperationStateParserSetting
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS140S1100000_32
import kotlin.jvm.internal.AwS161S0400000_17
import kotlin.jvm.internal.AwS1S0720000_32
import kotlin.jvm.internal.AwS391S0200000_32

/**
 * 运营位文案辅助类
 */
class OperationTextHelper(val context: Context, textView: SimpleLiveTextView) {
    val textView: TextView = textView
    /**
     * Created on first use; clearOperation removes every callback and message posted to it.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * A scene key paired with drawables keyed by operation state. The key is set only when the
     * cache is empty; later calls add to the existing map without replacing it.
     */
    var stateCache: Pair<String, MutableMap<OperationState, StatefulShapeDrawable>>? = null

    companion object {
        fun applyOperationState(helper: OperationTextHelper, context: Context, parser: PublicAreaMessageItem<out BaseMessage>, state: PublicAreaMessageCommon.OperationState?, operationState: OperationState = OperationState.OPERATION_STATE_INITIAL_STATUS, shouldFade: Boolean, shouldAnimate: Boolean, callback: AwS161S0400000_17? = null) {
            // Returns before clearing, so the previous badge stays when the setting is off or no
            // state is given.
            if (!LiveTextOperationStateParserSetting.getEnable() || state == null) {
                return
            }
            //清除之前的运营文案以及之前的回调事件
            helper.clearOperation(null, null)
            val scene = state.scene
            var drawable: StatefulShapeDrawable? = null
            // follow has drawables for the initial and success states, and wave only for the
            // initial state, with 16dp insets; any other scene or state leaves drawable null.
            if (scene == "follow") {
                when (operationState) {
                    OperationState.OPERATION_STATE_INITIAL_STATUS -> {
                        drawable = ThemeAttributeResolver.getThemeStatefulDrawable(R.attr.e41, context)
                        drawable?.setTint(ThemeAttributeResolver.getThemeColor(R.attr.fmf, context))
                    }

                    OperationState.OPERATION_STATE_SUCCESS_STATUS -> {
                        drawable = ThemeAttributeResolver.getThemeStatefulDrawable(R.attr.ed2, context)
                        drawable?.setTint(ThemeAttributeResolver.getThemeColor(R.attr.fmf, context))
                    }

                    else -> {

                    }
                }
            } else if (scene == "wave") {
                when (operationState) {
                    OperationState.OPERATION_STATE_INITIAL_STATUS -> {
                        drawable = ThemeAttributeResolver.getThemeStatefulDrawable(R.attr.dou, context)
                        drawable?.setTint(ThemeAttributeResolver.getThemeColor(R.attr.esf, context))
                        drawable?.insetWidth = DisplayUtils3.dpToPx(16f).toInt()
                        drawable?.insetHeight = DisplayUtils3.dpToPx(16f).toInt()
                    }

                    else -> {

                    }
                }
            }
            var optimizedText: CharSequence? = null
            // wave in its initial state gets a default label from resources; it is replaced below
            // when state.text parses to non-null.
            if ("wave" == scene && OperationState.OPERATION_STATE_INITIAL_STATUS === operationState) {
                optimizedText = context.getString(R.string.okr)
            }
            val operationContext = OperationStateParam(context, state, operationState, drawable, optimizedText, shouldFade, shouldAnimate, callback, null, null)
            // Caches the drawable under the current operation state; nothing is cached when the
            // drawable or the scene is null.
            drawable?.also {
                val sceneKey = state.scene
                if (null != sceneKey) {
                    if (helper.stateCache == null) {
                        helper.stateCache = Pair(sceneKey, mutableMapOf())
                    }
                    helper.stateCache?.second?.put(operationState, it)
                }
            }
            // Parsed text from the state wins over the default label.
            val parsedText = TextMessageBuilder.buildText(state.text, null)
            if (parsedText != null) {
                optimizedText = parsedText
            }
            // Read after clearOperation, so the badge is appended to whatever text the view shows
            // now.
            val originText = helper.textView.text
            // Both objects are built from the same values; the first carries the caller's
            // callback, shouldAnimate and index 0 and becomes the style's binder; the second has
            // no callback, shouldFade and index 1, and receives the attached span.
            val operationStateHandler = AwS1S0720000_32(operationContext, operationState, parser, helper, state, callback, null, shouldAnimate, true, 0)
            val operationStateLambda = AwS1S0720000_32(operationContext, operationState, parser, helper, state, null, null, shouldFade, true, 1)
            val stateText = state.text
            val scene2 = state.scene
            val iconModel = state.icon
            val schema = state.schema
            val animationStyle = state.animationStyle
            val duration = state.duration
            val style = BadgeConfig2()
            val describe1 = AwS140S1100000_32(style, scene2, 11)
            // The scene is applied to the style only when isNonEmptyText holds.
            if (scene2 != null) {
                if (scene2.isNonEmptyText()) {
                    describe1.invoke(scene2)
                }
            }
            val describe2 = AwS391S0200000_32(style, optimizedText, 112)
            // A null label becomes empty here, so describe2 is skipped.
            val nonNullText = optimizedText?.toString() ?: ""
            if (nonNullText.isNonEmptyText()) {
                describe2.invoke(nonNullText)
            }
            style.rtl = DisplayUtils3.isRtl()
            // Example: a font size of 14 gives dpToPx(14) truncated to whole pixels; zero,
            // negative or missing falls back to 12dp.
            val fontSize = stateText?.defaultFormat?.fontSize?.toFloat()
            var textSize = DisplayUtils3.dpToPx(12f).toInt().toFloat()
            if (fontSize != null && fontSize > 0f) {
                textSize = DisplayUtils3.dpToPx(fontSize).toInt().toFloat()
            }
            style.textSize = textSize

            val colorStr = stateText?.defaultFormat?.color
            var textColor = helper.textView.currentTextColor
            // An unparsable color string makes Color.parseColor throw; the error is ignored and
            // the view's current color stays.
            if (!colorStr.isNullOrEmpty()) {
                try {
                    textColor = Color.parseColor(colorStr)
                } catch (e: Exception) {
                }
            }
            style.textColor = textColor
            style.duration = duration
            // animationStyle is stored in updateTime; animateSpan reads it to choose the fade
            // duration.
            style.updateTime = animationStyle
            style.backgroundColor = if (scene2 == "wave") {
                ThemeAttributeResolver.getThemeColor(R.attr.c6y, helper.context)
            } else {
                ThemeAttributeResolver.getThemeColor(R.attr.ei7, helper.context)
            }
            // Fixed badge metrics; each dp value is truncated to whole pixels.
            style.cornerRadius = DisplayUtils3.dpToPx(12f).toInt()
            style.paddingStart = DisplayUtils3.dpToPx(6f).toInt()
            style.iconSpacing = DisplayUtils3.dpToPx(8f).toInt()
            style.textSpacing = DisplayUtils3.dpToPx(2f).toInt()
            style.paddingVertical = DisplayUtils3.dpToPx(4f).toInt()
            style.horizontalMargin = DisplayUtils3.dpToPx(8f).toInt()
            style.fixedHeight = DisplayUtils3.dpToPx(20f).toInt()
            style.description = schema
            style.binder = operationStateHandler
            // Example: view text "Hi" and label "Follow" give "Hi Follow"; with no label only a
            // trailing space is added.
            val builder = SpannableStringBuilder(originText).append(" ${optimizedText ?: ""}")
            val imageUrls = iconModel?.urls
            if (iconModel == null || imageUrls.isNullOrEmpty()) {
                // 如果没有图片，直接渲染
                var cachedDrawable: StatefulShapeDrawable? = null
                // The cached drawable is used only when the cache's scene key equals
                // style.imageUrl.
                if (helper.stateCache?.first == style.imageUrl) {
                    cachedDrawable = helper.stateCache?.second?.get(operationState)
                }
                // A cached drawable with no intrinsic width gets 12dp insets instead.
                if (null != cachedDrawable && cachedDrawable.intrinsicWidth <= 0) {
                    cachedDrawable.insetWidth = DisplayUtils3.dpToPx(12f).toInt()
                    cachedDrawable.insetHeight = DisplayUtils3.dpToPx(12f).toInt()
                }
                style.drawable = cachedDrawable
                val span = helper.attachSpans(builder, style)
                operationStateLambda.invoke(span)
                helper.textView.text = builder
            } else {
                // 如果有图片，图片加载完成后再渲染
                val iconLoadCallback = IconLoadCallback5(style, helper, builder, operationStateLambda)
                // Rendering is deferred: the host image service is handed the icon and the
                // callback, which attaches spans and sets the text once a bitmap arrives.
                ServiceLocator26.getService(IHostFrescoHelper::class.java).pO1(iconModel, iconLoadCallback)
            }
        }
    }

    /**
     * Creates the clickable span, takes its badge span, marks both over style.text in builder, and
     * returns the clickable span so it can be animated or cleared.
     */
    fun attachSpans(builder: SpannableStringBuilder, style: BadgeConfig2): ImageClickSpan {
        val operationStateSpan = ImageClickSpan(textView.context, style, AwS391S0200000_32(style, this, 111))
        val textSpan = operationStateSpan.badgeSpan
        // The spans cover the last occurrence of style.text. If it is not found, the start is -1.
        val textStart = builder.lastIndexOf(style.text.toString())
        // Example: builder "Hi Follow" and text "Follow" give start 3 and end 9.
        val textEnd = textStart + (style.text?.length ?: 0)
        // setSpan throws on a negative start, such as when the text is not found; runCatching
        // swallows this and the builder is left without that span.
        runCatching {
            builder.setSpan(textSpan, textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        runCatching {
            builder.setSpan(operationStateSpan, textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return operationStateSpan
    }

    /**
     * Fades the span's alpha to 1 for type 0 and to 0 for any other type, with listeners built
     * from the span and the view for updates, and from callback for animator events.
     */
    fun animateSpan(span: ImageClickSpan, type: Long /*0 打开 1 关闭*/, shouldFade: Boolean, callback: Function0<Unit>) {
        val style = span.config
        val operationStateLambda: Long
        // The duration is 200ms only when fading is requested and updateTime is 1; otherwise it is
        // 0. Example: shouldFade true and updateTime 2 give 0.
        operationStateLambda = if (shouldFade && style.updateTime != 0L && style.updateTime == 1L) 200L else 0L
        style.endTime = operationStateLambda
        if (type == 0L) {
            val view: View = textView
            // The start alpha comes from MathUtils4.interpolate, and the animator runs from that
            // value to 1.
            span.alpha = MathUtils4.interpolate(0f, 0f, 1f)
            val operationStateWrapper = ValueAnimator.ofFloat(span.alpha, 1f)
            operationStateWrapper.duration = span.config.endTime
            operationStateWrapper.addUpdateListener(AUListenerS210S0200000_32(span, view, 0))
            operationStateWrapper.addListener(AAListenerS326S0100000_32(callback, 0))
            operationStateWrapper.start()
            // Layout is requested once, right after the animator starts.
            view.requestLayout()
        } else {
            val view2: View = textView
            // The start alpha comes from MathUtils4.interpolate, and the animator runs from that
            // value to 0.
            span.alpha = MathUtils4.interpolate(1f, 0f, 1f)
            val operationStateWrapper2 = ValueAnimator.ofFloat(span.alpha, 0f)
            operationStateWrapper2.duration = span.config.endTime
            operationStateWrapper2.addUpdateListener(AUListenerS210S0200000_32(span, view2, 1))
            operationStateWrapper2.addListener(AAListenerS326S0100000_32(callback, 1))
            operationStateWrapper2.start()
            view2.requestLayout()
        }
    }

    fun clearOperation(clear: TextViewBinder?, clearState: OperationStateParam?) {
        // Cancels everything posted to the main-thread handler before any span is touched.
        handler.removeCallbacksAndMessages(null)
        // With no binder given, bindView is called on each TextViewBinder span in the current
        // text, and the cache is dropped only if that text is a SpannableString.
        if (clear == null) {
            val s = textView.text
            if (s is SpannableString) {
                val spans = s.getSpans(0, s.length, TextViewBinder::class.java)
                for (span in spans) {
                    span.bindView(textView)
                }
                stateCache = null
            }
            return
        }
        // With a binder given, only that binder is bound, and only the entry for clearState's
        // operation state is removed when its scene is non-null; the cache's scene key is not
        // compared with that scene.
        clear.bindView(textView)
        if (null != clearState) {
            val cacheKey = clearState.state?.scene
            if (null != cacheKey) {
                stateCache?.second?.remove(clearState.operationState)
            }
        }
    }

}
