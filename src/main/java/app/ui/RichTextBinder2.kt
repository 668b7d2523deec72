/*
 * Turns a rich-text template and its arguments into styled, clickable text in a TextView. render
 * first decides whether an empty source should be rejected, then cancels any running countdown and
 * copies the template into the shared builder. When checking is on, it also reports missing
 * placeholders and attributes. It then spans the whole text with the root attribute and, for each
 * argument key found in the builder, dispatches on linkTextType to binderLinkText, binderLinkIcon
 * or binderLinkSpace; each one replaces the key in place and returns the index where the next
 * search starts. Type-3 keys are left for a second pass that writes a countdown through
 * updateCountdown and may start a timer kept in countdownTimer.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.LevelListDrawable
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextAttribute
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.TextAttribute
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import java.util.concurrent.TimeUnit

/**
 * Binds an [ECRichText] template and its arguments to a [TextView].
 */
class RichTextBinder2(
    @JvmField val view: TextView,
    @JvmField val source: String,
) {
    /**
     * Holds the timer started for the countdown argument. Each render cancels it before
     * rebuilding, so at most one timer from this binder writes into builder at a time.
     */
    @JvmField
    var countdownTimer: CountDownTimer? = null

    /**
     * Render clears this, along with its spans, before appending a non-empty template.
     */
    @JvmField
    val builder = SpannableStringBuilder()

    /**
     * Renders richText into view in a fixed order. First the source gate, then the timer cancel,
     * template copy, checks and the root span. Then per-argument substitution, the countdown pass
     * and alignment. Order matters because every later step finds its target by searching the
     * current contents of builder.
     */
    fun render(
        richText: ECRichText,
        callback: ECRichTextSpanCallback? = null,
        disableAutoUnderline: Boolean? = false,
        promotionHideAction: PromotionHideAction? = null,
        forceUseNightModeDrawable: Boolean = false,
        bindActivity: HostActivity? = null,
        movementMethod: MovementMethod? = null,
    ) {
        // The service is resolved one of two ways depending on the plugin switch. Both paths call
        // ensureInit first; the plugin path also reports load timing and whether a service was
        // returned.
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceRegistry.initializer.ensureInit()
            // Start time for the load report. ServiceLoadMonitor receives it together with the
            // interface name, the implementation class name and a success flag.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ServiceRegistry.initializer.ensureInit()
            service = ServiceRegistry.provider.getService(IApplicationDependencyService::class.java)
        }
        // A null service fails this cast and throws, so render never gets past here without a
        // service.
        var isDebug = (service as IApplicationDependencyService).isDebug
        // When the debug flag is false, the service is resolved a second time and the channel name
        // decides the flag instead. A matching test channel is therefore treated like a debug
        // build.
        if (!isDebug) {
            val channelService: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceRegistry.initializer.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                channelService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    elapsedRealtime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    channelService?.javaClass?.name,
                    channelService != null
                )
            } else {
                ServiceRegistry.initializer.ensureInit()
                channelService = ServiceRegistry.provider.getService(IApplicationDependencyService::class.java)
            }
            isDebug = (channelService as IApplicationDependencyService).getChannel() == "local_test"
        }
        // Only in debug mode does a blank source stop rendering. In that case a toast is shown and
        // the builder is not touched, so the view keeps its previous text.
        if (isDebug) {
            val legalSource = source?.trim()?.toString()
            if (legalSource.isNullOrEmpty()) {
                ApiHooks.showToast(
                    Toast.makeText(view.context, "ECRichTextBuilder source can not be null or empty!!!", Toast.LENGTH_SHORT)
                )
                return
            }
        }
        // Cancelled before the empty-template return below, so a countdown from an earlier render
        // stops even when nothing new is drawn.
        countdownTimer?.cancel()
        val argumentsMap = richText.arguments
        val template = richText.template
        // An empty template returns without clearing builder. Nothing is replaced and the view is
        // not updated.
        if (template.isNullOrEmpty()) {
            if (RichTextChecker.isCheckEnabled()) {
                ErrorReporter.collectECRichTextError(201, richText, source, keyArgument = "")
            }
            return
        }
        // Both clear calls run before appending, so no text or span from a previous render
        // survives into this one.
        builder.clear()
        builder.clearSpans()
        builder.append(template)

        // Placeholder names are collected only when checking is on. Double-brace matches are
        // preferred, and the single-brace pattern is tried only when no double-brace match exists.
        // With checking off the list is null and the checks below are skipped.
        val regexResultSequenceList =
            if (RichTextChecker.isCheckEnabled()) {
                "\\{\\{[a-zA-Z0-9_]*\\}\\}".toRegex().findAll(template).toList().ifEmpty {
                    "\\{[a-zA-Z0-9_]*\\}".toRegex().findAll(template).toList()
                }
            } else {
                null
            }

        // Reports code 101 once for every match that has no argument entry. If the arguments map
        // is null or empty, every match is reported.
        regexResultSequenceList?.forEach {
            if (argumentsMap.isNullOrEmpty()) {
                ErrorReporter.collectECRichTextError(101, richText, source)
            } else if (!argumentsMap.keys.contains(it.value)) {
                ErrorReporter.collectECRichTextError(101, richText, source)
            }
        }

        if (RichTextChecker.isCheckEnabled()) {
            // Whitespace is stripped before comparing lengths. Example: "Hi {{a}}" becomes
            // "Hi{{a}}" (7 chars), which is longer than the joined matches "{{a}}" (5), so
            // redundantSpace is true. For "{{a}} {{b}}" both lengths are 10 and it is false.
            val realTemplate = richText.template.orEmpty().replace("\\s".toRegex(), "")
            val redundantSpace = regexResultSequenceList?.let {
                val list = it.map { result -> result.value }
                realTemplate.length > list.joinToString("").length
            } == true
            val rootTextAttribute = richText.textAttribute
            // With no root attribute, diagnosis is 3 when the template holds characters beyond its
            // placeholders and 1 otherwise.
            if (rootTextAttribute == null) {
                ErrorReporter.collectECRichTextError(
                    202,
                    richText,
                    source,
                    diagnosis = if (redundantSpace) 3 else 1
                )
            } else if (richText.arguments == null) {
                // For a template without arguments, a missing font and a missing color are
                // reported separately and can both fire. The full attribute check runs only when
                // both are present.
                if (rootTextAttribute.font == null || rootTextAttribute.fontColor == null) {
                    if (rootTextAttribute.font == null) {
                        ErrorReporter.collectECRichTextError(
                            202,
                            richText,
                            source,
                            diagnosis = 2
                        )
                    }
                    if (rootTextAttribute.fontColor == null) {
                        ErrorReporter.collectECRichTextError(
                            306,
                            richText,
                            source,
                            diagnosis = 3
                        )
                    }
                } else {
                    RichTextChecker.checkTextAttribute(
                        richText,
                        rootTextAttribute,
                        source,
                        isRootRichText = true
                    )
                }
            } else {
                RichTextChecker.checkTextAttribute(
                    richText,
                    rootTextAttribute,
                    source,
                    isRootRichText = true
                )
            }
        }

        // Applied before any argument is substituted, so the root span starts out covering the
        // entire template text (0 to builder.length). bindActivity, when given, replaces the
        // view's context.
        richText.textAttribute?.apply {
            val context: Context = bindActivity ?: view.context
            val rootSpan = RichTextSpan(context, this, null, null, false, false, movementMethod)
            RichTextSpanApplier.applySpan(0, builder.length, builder, view, rootSpan)
        }

        // Set once any argument of link type 3 is met. It triggers the countdown pass after all
        // other arguments are bound.
        var supportLinkBold = false
        argumentsMap?.apply {
            entries.forEach { entry ->
                val key = entry.key
                entry.value?.apply {
                    // Each key is searched repeatedly so every occurrence is bound. searchIndex
                    // moves to the value returned by the binder, which skips the text just
                    // inserted.
                    var searchIndex = 0
                    while (true) {
                        val index = builder.indexOf(key, searchIndex)
                        if (index < 0) {
                            // Logged only when the key is absent from the start of the search. Not
                            // finding a further occurrence is the normal loop exit.
                            if (searchIndex == 0) {
                                ECommerceLogger.log("ecommerce RichText arguments key not in template, key $key")
                            }
                            break
                        }
                        val endIndex = index + key.length
                        // null and 0 bind text, 1 an icon, 2 a space. Type 3 and unknown types
                        // leave the key text in place and resume after it. Unknown types are
                        // reported with code 301 when checking is on.
                        searchIndex = when (linkTextType) {
                            null, 0 -> binderLinkText(
                                index,
                                endIndex,
                                this,
                                richText,
                                key,
                                callback,
                                disableAutoUnderline,
                                forceUseNightModeDrawable,
                                bindActivity,
                                movementMethod,
                            )
                            1 -> binderLinkIcon(
                                index,
                                endIndex,
                                this,
                                richText,
                                key,
                                callback,
                                forceUseNightModeDrawable,
                                bindActivity,
                            )
                            2 -> binderLinkSpace(index, endIndex, this, richText, key, bindActivity)
                            3 -> {
                                supportLinkBold = true
                                endIndex
                            }
                            else -> {
                                if (RichTextChecker.isCheckEnabled()) {
                                    ErrorReporter.collectECRichTextError(
                                        301,
                                        richText,
                                        source,
                                        keyArgument = key
                                    )
                                }
                                endIndex
                            }
                        }
                    }
                }
            }
            // Appended once after all arguments are bound, only when the map is non-null. It
            // guarantees a character after a key that sits at the very end, which
            // updateCountdown's end-before-length check relies on.
            builder.append(" ")
        }
        // Countdown arguments are applied after all other arguments; only the first one is bound.
        if (supportLinkBold) {
            richText.arguments?.let { arguments ->
                for ((key, linkText) in arguments) {
                    if (linkText == null || linkText.linkTextType != 3) continue
                    // Searched from the start, so only the first occurrence of the countdown key
                    // is used.
                    val index = builder.indexOf(key)
                    if (index < 0) {
                        ECommerceLogger.log("ecommerce RichText arguments key not in template, key $key")
                        continue
                    }
                    val endIndex = index + key.length
                    // endTime is parsed as seconds. A missing attribute or a parse result of 0
                    // leaves endTime at 0L, so the key text is left unreplaced and no timer
                    // starts.
                    val endTime = linkText.countdownAttribute?.endTime?.let { CastLongProtector.parseLong(it) } ?: 0L
                    val countdownViewHolder = CountdownStyle(
                        view.context,
                        linkText.countdownAttribute,
                        index,
                        endIndex
                    )
                    if (endTime != 0L) {
                        // Seconds are scaled to milliseconds before subtracting the current time.
                        // Example: an end 90 seconds ahead gives remainTimeMs 90,000, first shown
                        // as 00:01:30.
                        val remainTimeMs = endTime * 1000L - System.currentTimeMillis()
                        // An end time already past writes 00:00:00 once and starts no timer.
                        if (remainTimeMs < 0L) {
                            updateCountdown(countdownViewHolder, 0L)
                            break
                        }
                        updateCountdown(countdownViewHolder, remainTimeMs)
                        // Stored so the next render can cancel it. The timer gets this binder and
                        // the same holder, whose start and end track the countdown text.
                        countdownTimer =
                            RichTextCountDownTimer(remainTimeMs, this, countdownViewHolder, promotionHideAction)
                                .start()
                    }
                    // Only the first type-3 argument with a non-null value and a key found in the
                    // builder is bound. The loop stops here whether or not a timer was started.
                    break
                }
            }
        }
        richText.textAlignment?.apply {
            // Values 1, 2 and 3 map to start, center and end. Any other value leaves the view's
            // current alignment unchanged.
            when (this) {
                1 -> {
                    view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                }
                2 -> {
                    view.textAlignment = View.TEXT_ALIGNMENT_CENTER
                }
                3 -> {
                    view.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                }
            }
        }
        // Runs last, after every span and the initial countdown text are in builder.
        view.applyRichTextFix(builder)
    }

    /**
     * Replaces the key with one object-replacement character carrying a SpaceSpan. Example: a
     * 7-character key at index 4 becomes a single char at 4, the span covers 4 to 5, and 5 is
     * returned. Without a spaceAttribute the key is left as is, but index + 1 is still returned.
     */
    private fun binderLinkSpace(
        index: Int,
        endIndex: Int,
        linkText: ECRichTextAttribute,
        richText: ECRichText,
        key: String,
        bindActivity: HostActivity? = null,
    ): Int {
        val spaceAttribute = linkText.spaceAttribute
        if (RichTextChecker.isCheckEnabled()) {
            // Reports code 205 when the size is missing. Size and alignment are checked separately
            // only when present.
            if (spaceAttribute?.size == null) {
                ErrorReporter.collectECRichTextError(
                    205,
                    richText,
                    source,
                    keyArgument = key
                )
            }
            spaceAttribute?.size?.let { RichTextChecker.checkSize(richText, it, source, key) }
            spaceAttribute?.alignment?.let { RichTextChecker.checkAlignment(richText, it, source, key) }
        }
        linkText.spaceAttribute?.let { currentSpaceAttribute ->
            val context: Context = bindActivity ?: view.context
            val spanSpace = SpaceSpan(context, currentSpaceAttribute)
            builder.replace(index, endIndex, "\uFFFC")
            // Guards the one-character span range against the builder's new length before setting
            // it.
            if (index + 1 <= builder.length) {
                SpanHelper.setSpan(builder, spanSpace, index, index + 1)
            }
        }
        return index + 1
    }

    /**
     * Binds an icon in place of the key and returns index + 1 when a drawable was placed, or
     * endIndex when none could be built. A Tux token takes priority; otherwise the icon is loaded
     * through IconSpanHolder and IconLoadTask.
     */
    private fun binderLinkIcon(
        index: Int,
        endIndex: Int,
        linkText: ECRichTextAttribute,
        richText: ECRichText,
        key: String,
        callback: ECRichTextSpanCallback? = null,
        forceUseNightModeDrawable: Boolean,
        bindActivity: HostActivity? = null,
    ): Int {
        val iconAttribute = linkText.iconAttribute
        if (RichTextChecker.isCheckEnabled()) {
            // Code 204 is reported when the icon has none of light, dark or token. It is also
            // reported when an icon exists but size is missing. Size and alignment checks run
            // separately whenever present.
            if (iconAttribute?.icon == null || (iconAttribute.icon?.icon == null && iconAttribute.icon?.iconDark == null && iconAttribute.icon?.tuxToken.isNullOrBlank())) {
                ErrorReporter.collectECRichTextError(
                    204,
                    richText,
                    source,
                    keyArgument = key
                )
            } else if (iconAttribute.size == null) {
                ErrorReporter.collectECRichTextError(
                    204,
                    richText,
                    source,
                    keyArgument = key
                )
            }
            iconAttribute?.size?.let { RichTextChecker.checkSize(richText, it, source, key) }
            iconAttribute?.alignment?.let { RichTextChecker.checkAlignment(richText, it, source, key) }
        }
        linkText.iconAttribute?.let { currentIconAttribute ->
            val context: Context = bindActivity ?: view.context
            // Without an icon, or when the token resolves to no resource or drawable, the key text
            // stays and the search resumes after it.
            val icon = currentIconAttribute.icon ?: return endIndex
            // Tux icon font token
            if (!icon.tuxToken.isNullOrBlank()) {
                val tuxToken = icon.tuxToken
                if (tuxToken.isNullOrBlank()) return endIndex
                val tuxIconResource = TuxResourceProtocol.iconResource(context, tuxToken) ?: return endIndex
                val iconDrawableBuilder = IconDrawableBuilder()
                iconDrawableBuilder.iconRawRes = tuxIconResource.iconRawRes
                tuxIconResource.levelValue?.let { iconDrawableBuilder.levelValue = it }
                val drawable: TuxIconDrawable = iconDrawableBuilder.build(context) ?: return endIndex
                // Fired only once a drawable exists, just before the key is replaced.
                richText.iconShowListener?.invoke()
                val end = index + 1
                val iconHolder = TuxIconSpanHolder(
                    drawable,
                    currentIconAttribute,
                    callback,
                    linkText.extraInfo,
                    forceUseNightModeDrawable
                )
                builder.replace(index, endIndex, "\uFFFC")
                if (end <= builder.length) {
                    val holderDrawable = iconHolder.drawable
                    IconSpanHelper.setupDrawable(holderDrawable, iconHolder)
                    val imageSpan = AlignedImageSpan(holderDrawable, iconHolder.alignment)
                    try {
                        builder.setSpan(imageSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                        // an invalid span range is ignored
                    }
                    // With a callback, a click span is added and the view's movement method
                    // becomes LinkMovementMethod so the span receives touches. A link span is
                    // added only when there is no callback, so a single icon never gets both.
                    iconHolder.callback?.let { spanCallback ->
                        view.movementMethod = LinkMovementMethod.getInstance()
                        val clickSpan = IconClickSpan(spanCallback, iconHolder, 4)
                        try {
                            builder.setSpan(clickSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (e: Throwable) {
                            // an invalid span range is ignored
                        }
                    }
                    if (iconHolder.callback == null) {
                        iconHolder.link?.let { link ->
                            view.movementMethod = LinkMovementMethod.getInstance()
                            val linkSpan = LinkClickSpan(view, link, 6)
                            try {
                                builder.setSpan(linkSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } catch (e: Throwable) {
                                // an invalid span range is ignored
                            }
                        }
                    }
                }
                return end
            }
            // Icon loaded from url
            richText.iconShowListener?.invoke()
            val end = index + 1
            val iconHolder = IconSpanHolder(
                currentIconAttribute,
                context,
                callback,
                linkText.extraInfo,
                forceUseNightModeDrawable
            )
            // When the holder has no drawable, the key is not replaced. The method still returns
            // index + 1, so the next search starts one character into the unreplaced key.
            if (iconHolder.drawable != null) {
                builder.replace(index, endIndex, "\uFFFC")
                if (end <= builder.length) {
                    val bindTask = IconLoadTask(iconHolder, view)
                    // An empty LevelListDrawable is placed in the span at once. If the task
                    // reports it is not loaded yet, loading is posted to the view and fills this
                    // drawable later.
                    val levelListDrawable = LevelListDrawable()
                    if (!bindTask.isLoaded) {
                        HandlerHook.viewPost(bindTask.view, Runnable { bindTask.load(levelListDrawable) })
                    }
                    IconSpanHelper.setupDrawable(levelListDrawable, iconHolder)
                    val imageSpan = AlignedImageSpan(levelListDrawable, iconHolder.alignment)
                    try {
                        builder.setSpan(imageSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                        // an invalid span range is ignored
                    }
                    // The click span is added only if the holder does not require a link, or has a
                    // non-empty one.
                    iconHolder.callback?.let { spanCallback ->
                        if (!iconHolder.clickRequiresLink || !iconHolder.link.isNullOrEmpty()) {
                            view.movementMethod = LinkMovementMethod.getInstance()
                            val clickSpan = IconClickSpan(spanCallback, iconHolder, 0)
                            try {
                                builder.setSpan(clickSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } catch (e: Throwable) {
                                // an invalid span range is ignored
                            }
                        }
                    }
                    if (iconHolder.callback == null) {
                        iconHolder.link?.let { link ->
                            view.movementMethod = LinkMovementMethod.getInstance()
                            val linkSpan = LinkClickSpan(view, link, 0)
                            try {
                                builder.setSpan(linkSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            } catch (e: Throwable) {
                                // an invalid span range is ignored
                            }
                        }
                    }
                }
            }
            return end
        }
        return endIndex
    }

    /**
     * Replaces the key with the span's created text and returns index plus the length of the
     * argument's own text. The search resumes there. Example: a key at 10 with text "Shop" returns
     * 14.
     */
    private fun binderLinkText(
        index: Int,
        endIndex: Int,
        linkText: ECRichTextAttribute,
        richText: ECRichText,
        key: String,
        callback: ECRichTextSpanCallback?,
        disableAutoUnderline: Boolean?,
        forceUseNightModeDrawable: Boolean,
        bindActivity: HostActivity?,
        movementMethod: MovementMethod?,
    ): Int {
        val textAttribute = linkText.textAttribute
        if (RichTextChecker.isCheckEnabled()) {
            // Code 203 is reported for missing text. The full attribute check runs either way.
            if (textAttribute?.text.isNullOrEmpty()) {
                ErrorReporter.collectECRichTextError(203, richText, source, keyArgument = key)
            }
            RichTextChecker.checkTextAttribute(richText, textAttribute, source, key)
        }

        return linkText.textAttribute?.run {
            val linkTextContent = this.text
            if (linkTextContent != null) {
                // When a root attribute exists, the argument's attribute is rebuilt so a missing
                // font or color inherits the root's. All other fields come only from the argument;
                // if there is no root attribute, the argument's attribute is used as is.
                val textAttribute =
                    richText.textAttribute?.let {
                        TextAttribute(
                            text = this.text,
                            link = this.link,
                            font = this.font ?: it.font,
                            hasUnderline = this.hasUnderline,
                            hasStrike = this.hasStrike,
                            isItalic = this.isItalic,
                            fontColor = this.fontColor ?: it.fontColor,
                            backgroundColor = this.backgroundColor,
                            lines = this.lines
                        )
                    } ?: this
                val end = index + linkTextContent.length
                val context: Context = bindActivity ?: view.context
                val spanLink =
                    RichTextSpan(
                        context,
                        textAttribute,
                        callback,
                        linkText.extraInfo,
                        disableAutoUnderline,
                        forceUseNightModeDrawable,
                        movementMethod
                    )
                // A null createdSource leaves the key text unreplaced, yet the text-length end
                // below is still returned.
                spanLink.createdSource?.let { createdSource ->
                    builder.replace(index, endIndex, createdSource)
                    val spanEnd = index + createdSource.length
                    // The span is applied only when its range fits inside the builder after the
                    // replacement.
                    if (spanEnd <= builder.length) {
                        RichTextSpanApplier.applySpan(index, spanEnd, builder, view, spanLink)
                    }
                }
                end
            } else endIndex
        } ?: endIndex
    }

    /**
     * Formats the remaining time as HH:MM:SS and rewrites the countdown range in builder. Hours
     * are not wrapped: 3,725,000 ms gives 01:02:05, and 90,000,000 ms gives 25:00:00.
     */
    fun updateCountdown(countdownViewHolder: CountdownStyle, millisUntilFinished: Long) {
        val unit = TimeUnit.MILLISECONDS
        val hours = unit.toHours(millisUntilFinished)
        val minutes = unit.toMinutes(millisUntilFinished) % 60
        val seconds = unit.toSeconds(millisUntilFinished) % 60
        val countdownText = ApiHooks.format("%02d:%02d:%02d", *arrayOf<Any>(hours, minutes, seconds))

        countdownViewHolder.apply {
            // The old range is replaced only when it starts at 0 or later and ends before the last
            // character. The space appended by render keeps a key at the end of the text eligible.
            if (start >= 0 && end < builder.length) {
                builder.replace(start, end, countdownText)
            }
            // end is moved to cover the new text so the next tick replaces exactly this text.
            // Example: a 6-character key at 10 (end 16) becomes "00:01:30", and end becomes 18.
            end = start + countdownText.length
            if (end <= builder.length) {
                fontId?.let { fontId ->
                    try {
                        builder.setSpan(FontAttrSpan(fontId, false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                        // an invalid span range is ignored
                    }
                }
                // Falls back to the view's current text color when the countdown style has no
                // color.
                val textColor = color ?: view.currentTextColor
                try {
                    builder.setSpan(ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                    // an invalid span range is ignored
                }
                // Monospace keeps the digit width steady, so the text does not shift as the
                // countdown ticks.
                try {
                    builder.setSpan(TypefaceSpan("monospace"), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                    // an invalid span range is ignored
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
