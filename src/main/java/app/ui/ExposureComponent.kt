/*
 * Runs a bottom tag view through a manual exposure lifecycle and draws its icon, text, background
 * and click target from a tag template. updateTemplate reads the icon, content, background color
 * and click scheme from the stored templateData. It then fills the icon and text views and adjusts
 * their margins, so spacing holds whether the icon, the text or both are present. onShow, onScheme
 * and onEvent share the exposureState().stage string: onShow reports exposure only when the stage
 * is "exited" and then sets it to "showing", while onScheme and onEvent("exited") set it back to
 * "exited", so the next onShow reports again. Each of these methods writes a start and a finish
 * log line with the component name, template name and video aid.
 */
package app.ui

import Y.ARunnableS96S0100000_11
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.banner.StandardTagContentV2
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.cell.IComponentStatus
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS538S0100000_11
import kotlin.jvm.internal.AwS573S0100000_11

/**
 * The constructor passes the views, callbacks and click action to PlainBottomTagView and keeps
 * cellModel in this class.
 */
class ExposureComponent(
    context: Context,
    componentName: String,
    templateName: String?,
    anchorView: View?,
    container: ViewGroup,
    cellModel: CoroutineScope2?,
    callbacks: FcpComponentBuilder?,
    clickAction: Function0<Unit>?,
) : PlainBottomTagView(context, componentName, templateName, container, anchorView, callbacks, clickAction) {
    val cellModel: CoroutineScope2?
    val iconView: DeferredValue2
    val textView: DeferredValue2

    init {
        this.cellModel = cellModel
        // Marking the anchor with ClickStatus.POSITIVE needs both the status service and the
        // anchor view; if either is missing, the step is skipped.
        val componentStatus: IComponentStatus? = pluggableSpi(IComponentStatus::class.java)
        if (componentStatus != null && anchorView != null) {
            componentStatus.setComponentStatus(anchorView, ClickStatus.POSITIVE)
        }

        // The shared config is cast to ThemeConfig2, so a value of any other type throws
        // ClassCastException during construction.
        ViewBinder9.bind(anchorView, ComponentRegistry10.lazyConfig.value as ThemeConfig2)
        this.iconView = LazyFactory2.lazyOf(AwS538S0100000_11(anchorView, 1417))
        this.textView = LazyFactory2.lazyOf(AwS538S0100000_11(anchorView, 1418))
    }

    /**
     * Only stage "exited" changes state; any other stage, including null, just writes the two log
     * lines. On "exited" it dispatches "exposure_action" and then "exposure_over_action", runs
     * clickAction, hides the anchor with visibility 8 (View.GONE), sets the stage to "exited" and
     * only then runs action. As a result, action already sees the "exited" stage.
     */
    override fun onEvent(stage: String?, action: Function0<Unit>?) {
        val sbProceed = StringBuilderUtils.newBuilder()
        sbProceed.append("component: ")
        sbProceed.append(this.componentName)
        sbProceed.append(", template: ")
        sbProceed.append(this.templateName)
        sbProceed.append(", start handling manual exposure, stage: ")
        sbProceed.append(stage)
        sbProceed.append(", aid: ")
        val dataWrapper = this.videoParams
        // The aid is null when videoParams or its aweme is missing, and the log line is still
        // written.
        val videoAid = if (dataWrapper != null) dataWrapper.getAweme()?.getAid() else null
        sbProceed.append(videoAid)

        StringBuilderUtils.log(sbProceed)

        // The comparison uses ==, which is string equality, so a null stage never matches.
        if (stage == "exited") {
            val listener = this.exposureListener
            if (listener != null) {
                listener.dispatchStart("exposure_action")
            }

            val listener2 = this.exposureListener
            if (listener2 != null) {
                listener2.dispatchEnd("exposure_over_action")
            }

            val clickCallback = this.clickAction
            if (clickCallback != null) {
                clickCallback.invoke()
            }

            val anchorView = this.anchorView
            if (anchorView != null) {
                ViewUtils5.setViewVisibility(8, anchorView)
            }

            this.exposureState().stage = "exited"
            if (action != null) {
                action.invoke()
            }
        }

        val sbFinish = StringBuilderUtils.newBuilder()
        sbFinish.append("component: ")
        sbFinish.append(this.componentName)
        sbFinish.append(", template: ")
        sbFinish.append(this.templateName)
        sbFinish.append(", finish handling manual exposure, stage: ")
        sbFinish.append(stage)
        sbFinish.append(", aid: ")
        val dataWrapper2 = this.videoParams
        val videoAidfinish = if (dataWrapper2 != null) dataWrapper2.getAweme()?.getAid() else null
        sbFinish.append(videoAidfinish)

        StringBuilderUtils.log(sbFinish)
    }

    /**
     * The cast throws ClassCastException for any template that is not a StandardTagTemplate, and
     * it fails before anything is drawn. After the cast, tpl is used only in the log lines; the
     * values drawn come from this.templateData.
     */
    override fun updateTemplate(tpl: FcpTemplateModel, action: Function0<Unit>?) {
        val tagTemplate = tpl as StandardTagTemplate
        val updateStart = StringBuilderUtils.newBuilder()
        updateStart.append("component: ")
        updateStart.append(this.componentName)
        updateStart.append(", template: ")
        updateStart.append(this.templateName)
        updateStart.append(", start updating template, aid: ")
        val dataWrapper = this.videoParams
        updateStart.append(dataWrapper?.getAweme()?.getAid())
        updateStart.append(", template config: ")
        updateStart.append(tagTemplate.tagState)
        StringBuilderUtils.log(updateStart)

        // With no stored template, all four values are null: the icon and text are hidden, the
        // background gets the default color and the click listener is cleared.
        val currentTemplate = this.templateData as StandardTagTemplate?
        val icon: Any? = currentTemplate?.tagState?.icon
        val content: StandardTagContentV2? = currentTemplate?.tagState?.content
        val backgroundColor: String? = currentTemplate?.tagState?.backgroundColor
        val targetUrl: String? = currentTemplate?.tagState?.clickScheme

        // An icon is shown only when the icon value is non-null and the icon view exists. In that
        // case the text's start margin shrinks to 2 units, compared with 4 when there is no icon.
        val shownIcon = if (icon != null) this.iconView.value as TuxIconView? else null
        if (shownIcon != null) {
            val label = this.textView.value as View?
            if (label != null) {
                val margins = label.layoutParams as? ViewGroup.MarginLayoutParams
                if (margins != null) {
                    margins.marginStart = DimensionUtils2.toPixels(SparkSizeUtils.pairOf(2))
                }
            }

            // The old drawable is cleared first, so a failed lookup or a remote load still in
            // flight does not leave the previous tag's image showing.
            shownIcon.setImageDrawable(null)
            ViewUtils5.setVisibilityOf(shownIcon, 0)
            if (icon is TuxIconDrawable) {
                shownIcon.setImageDrawable(icon as Drawable)
            } else if (icon is String) {
                val uri: Uri = UriProtector.parse(icon)
                val scheme = uri.scheme
                // No scheme: named icon; tux scheme: icon resource; otherwise a remote image
                if (scheme == null || scheme.length == 0) {
                    // If the icon name cannot be resolved, the resource id falls back to 0.
                    val iconRes: Int = loadTuxIcon(shownIcon.context, icon)?.iconRawRes ?: 0
                    shownIcon.setIconRes(iconRes)
                    shownIcon.setTintColorRes(R.attr.bgh)
                } else if (TuxSchemeUtils.isTuxScheme(icon)) {
                    val iconRes: Int = loadIcon(shownIcon.context, icon)?.iconRawRes ?: 0
                    shownIcon.setIconRes(iconRes)
                    shownIcon.setTintColorRes(R.attr.bgh)
                } else {
                    // A remote image is requested at 12 units converted to pixels. The three
                    // callbacks all receive the icon view, so they can apply the result to it.
                    val iconSize: Int = DimensionUtils2.toPixels(SparkSizeUtils.pairOf(12))
                    loadImage(
                        uri,
                        iconSize,
                        AwS573S0100000_11(shownIcon, 429),
                        AwS538S0100000_11(shownIcon, 1416),
                        AwS573S0100000_11(shownIcon, 430)
                    )
                }
            }
        } else {
            // When there is no icon, the icon view is cleared and set to GONE, and the text gets a
            // 4-unit start margin instead of 2.
            val hiddenIcon = this.iconView.value as TuxIconView?
            if (hiddenIcon != null) {
                hiddenIcon.setImageDrawable(null)
                ViewUtils5.setVisibilityOf(hiddenIcon, 8)
            }
            val label = this.textView.value as View?
            if (label != null) {
                val margins = label.layoutParams as? ViewGroup.MarginLayoutParams
                if (margins != null) {
                    margins.marginStart = DimensionUtils2.toPixels(SparkSizeUtils.pairOf(4))
                }
            }
        }

        // Stays false when content is null or the text view is missing; either case sends the code
        // into the hide-text branch below.
        var textShown = false
        if (content != null) {
            val iconBox = this.iconView.value as View?
            if (iconBox != null) {
                val margins = iconBox.layoutParams as? ViewGroup.MarginLayoutParams
                if (margins != null) {
                    // With text present, the icon has no end margin; without text, the icon gets a
                    // 4-unit end margin instead.
                    margins.marginEnd = DimensionUtils2.toPixels(SparkSizeUtils.pairOf(0))
                }
            }

            val tagText = this.textView.value as TuxTextView?
            if (tagText != null) {
                ViewUtils5.setTextVisibility(tagText, 0)
                tagText.setText(content.text)
                val textColor = content.textColor
                // A tux-scheme color goes through loadColor and any other color through
                // loadTuxColor. A null textColor or an unresolved color falls back to the theme
                // attribute R.attr.e5; for example, a color that neither loader recognises shows
                // in R.attr.e5.
                if (textColor != null) {
                    if (TuxSchemeUtils.isTuxScheme(textColor)) {
                        val color: Int? = loadColor(tagText.context, textColor)
                        if (color != null) {
                            tagText.setTextColor(color)
                        } else {
                            tagText.setTextColor(JsonUtils7.resolveAttr(R.attr.e5, tagText.context))
                        }
                    } else {
                        val color: Int? = loadTuxColor(tagText.context, textColor)
                        if (color != null) {
                            tagText.setTextColor(color)
                        } else {
                            tagText.setTextColor(JsonUtils7.resolveAttr(R.attr.e5, tagText.context))
                        }
                    }
                } else {
                    tagText.setTextColor(JsonUtils7.resolveAttr(R.attr.e5, tagText.context))
                }
                // This is set only after the text and its color have been applied.
                textShown = true
            }
        }

        if (!textShown) {
            val iconBox = this.iconView.value as View?
            if (iconBox != null) {
                val margins = iconBox.layoutParams as? ViewGroup.MarginLayoutParams
                if (margins != null) {
                    margins.marginEnd = DimensionUtils2.toPixels(SparkSizeUtils.pairOf(4))
                }
            }

            val tagText = this.textView.value as TuxTextView?
            if (tagText != null) {
                // The text is hidden with visibility 8 (View.GONE).
                ViewUtils5.setTextVisibility(tagText, 8)
            }

            // The same view is read as a plain TextView so its color is reset to R.attr.e5 even
            // while it is hidden.
            val plainText = this.textView.value as TextView?
            if (plainText != null) {
                plainText.setTextColor(JsonUtils7.resolveAttr(R.attr.e5, this.context))
            }
        }

        val anchor = this.anchorView
        // Only a GradientDrawable background is recolored; any other background is left as it is.
        // A missing or unresolved background color falls back to R.attr.du.
        if (backgroundColor != null && anchor != null) {
            // Colors are resolved the same way as the text color: tux scheme through loadColor,
            // otherwise loadTuxColor.
            val tagColor: Int? = if (TuxSchemeUtils.isTuxScheme(backgroundColor)) {
                loadColor(anchor.context, backgroundColor)
            } else {
                loadTuxColor(anchor.context, backgroundColor)
            }
            val background: Drawable? = anchor.background
            if (tagColor != null && background is GradientDrawable) {
                background.setColor(tagColor)
            } else {
                val fallback: Drawable? = anchor.background
                if (fallback is GradientDrawable) {
                    fallback.setColor(JsonUtils7.resolveAttr(R.attr.du, anchor.context))
                }
            }
        } else if (anchor != null) {
            val background: Drawable? = anchor.background
            if (background is GradientDrawable) {
                background.setColor(JsonUtils7.resolveAttr(R.attr.du, anchor.context))
            }
        }

        val clickTarget = this.anchorView
        // Without a click scheme the listener is set to null, so the view does not keep a target
        // from an earlier template.
        if (targetUrl != null && clickTarget != null) {
            ViewUtils5.setClickListener(AnchorClickListener(this, targetUrl), clickTarget)
        } else if (clickTarget != null) {
            ViewUtils5.setClickListener(null, clickTarget)
        }

        val updateFinish = StringBuilderUtils.newBuilder()
        updateFinish.append("component: ")
        updateFinish.append(this.componentName)
        updateFinish.append(", template: ")
        updateFinish.append(this.templateName)
        updateFinish.append(", finish updating template, aid: ")
        val dataWrapper2 = this.videoParams
        updateFinish.append(dataWrapper2?.getAweme()?.getAid())
        updateFinish.append(", template config: ")
        updateFinish.append(tagTemplate.tagState)
        StringBuilderUtils.log(updateFinish)
    }

    /**
     * Exposure is reported only on the first onShow after the stage becomes "exited". While the
     * stage is "showing", later calls skip the report but still show the anchor and keep the stage
     * as "showing".
     */
    override fun onShow() {
        val sbProceed = StringBuilderUtils.newBuilder()
        sbProceed.append("component: ")
        sbProceed.append(this.componentName)
        sbProceed.append(", template: ")
        sbProceed.append(this.templateName)
        sbProceed.append(", start exposing, aid: ")
        val dataWrapper = this.videoParams
        val videoInfo = if (dataWrapper != null) dataWrapper.getAweme()?.getAid() else null
        sbProceed.append(videoInfo)
        StringBuilderUtils.log(sbProceed)

        if (this.exposureState().stage == "exited") {
            val sbReport = StringBuilderUtils.newBuilder()
            sbReport.append("component: ")
            sbReport.append(this.componentName)
            sbReport.append(", template: ")
            sbReport.append(this.templateName)
            sbReport.append(", start reporting fdmt show, aid: ")
            val dataWrapper2 = this.videoParams
            val videoInfo2 = if (dataWrapper2 != null) dataWrapper2.getAweme()?.getAid() else null
            sbReport.append(videoInfo2)
            StringBuilderUtils.log(sbReport)

            // The listener is notified only when both the callbacks and their listener are
            // present.
            val callBack = this.callbacks
            if (callBack != null) {
                val listener = callBack.listener
                if (listener != null) {
                    listener.notifyExposure()
                }
            }

            this.reportEvent()
            // The upload is submitted to the upload executor rather than run inline. reportEvent
            // runs first, on the calling thread.
            EventTracker43.uploadExecutor().submit(ARunnableS96S0100000_11(this, 137))

            val sbReported = StringBuilderUtils.newBuilder()
            sbReported.append("component: ")
            sbReported.append(this.componentName)
            sbReported.append(", template: ")
            sbReported.append(this.templateName)
            sbReported.append(", finish reporting fdmt show, aid: ")
            val dataWrapper3 = this.videoParams
            val finish = if (dataWrapper3 != null) dataWrapper3.getAweme()?.getAid() else null
            sbReported.append(finish)
            StringBuilderUtils.log(sbReported)
        }

        val anchor = this.anchorView
        if (anchor != null) {
            // The anchor is made visible with visibility 0 (View.VISIBLE) on every call, whether
            // or not a report was made.
            ViewUtils5.setViewVisibility(0, anchor)
        }
        // Setting the stage after the check stops the next onShow from reporting again until
        // onScheme or onEvent("exited") resets it.
        this.exposureState().stage = "showing"

        val sbFinish = StringBuilderUtils.newBuilder()
        sbFinish.append("component: ")
        sbFinish.append(this.componentName)
        sbFinish.append(", template: ")
        sbFinish.append(this.templateName)
        sbFinish.append(", finish exposing, aid: ")
        val dataWrapper4 = this.videoParams
        val videoAid = if (dataWrapper4 != null) dataWrapper4.getAweme()?.getAid() else null
        sbFinish.append(videoAid)
        StringBuilderUtils.log(sbFinish)
    }

    /**
     * Ends the current exposure. The stage is always reset to "exited", so the next onShow reports
     * exposure again.
     */
    override fun onScheme(position: String?) {
        val sbProceed = StringBuilderUtils.newBuilder()
        sbProceed.append("component: ")
        sbProceed.append(this.componentName)
        sbProceed.append(", template: ")
        sbProceed.append(this.templateName)
        sbProceed.append(", start stop exposing, aid: ")
        val dataWrapper = this.videoParams
        val videoAid = if (dataWrapper != null) dataWrapper.getAweme()?.getAid() else null
        sbProceed.append(videoAid)
        StringBuilderUtils.log(sbProceed)

        // The position "un_select" keeps the anchor visible; any other value, including null,
        // hides it with View.GONE.
        if (position != "un_select") {
            val anchor = this.anchorView
            if (anchor != null) {
                ViewUtils5.setViewVisibility(8, anchor)
            }
        }

        // This reset runs even when the anchor is missing or stays visible.
        this.exposureState().stage = "exited"

        val sbFinish = StringBuilderUtils.newBuilder()
        sbFinish.append("component: ")
        sbFinish.append(this.componentName)
        sbFinish.append(", template: ")
        sbFinish.append(this.templateName)
        sbFinish.append(", finish stop exposing, aid: ")
        val dataWrapper2 = this.videoParams
        val videoAid2 = if (dataWrapper2 != null) dataWrapper2.getAweme()?.getAid() else null
        sbFinish.append(videoAid2)
        StringBuilderUtils.log(sbFinish)
    }
}
