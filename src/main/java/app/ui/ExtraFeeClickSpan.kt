/*
 * Three ClickableSpan classes turn an ExtraFeeRichText entry into tappable text. A type-1 entry
 * shows a text dialog that lists dialog.content as bulleted lines. Any other type opens
 * richText.link. Each click is logged first, and a shown dialog is followed by an impression
 * event. ExtraFeeClickSpan launches links through an IBusinessDependencyService from one of two
 * lookups, while the other two open a SparkContext URL with HybridPageLauncher. All three draw
 * without underline.
 */
package app.ui

import android.os.SystemClock
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.payment.USCombinedSkuExtraFeeCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.extrafee.ExtraFeeRichText
import com.ss.android.ugc.aweme.ecommerce.base.payment.view.USHalfExtraFeeCell
import com.ss.android.ugc.aweme.ecommerce.dependency.business.BusinessDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.IBusinessDependencyService
import com.ss.android.ugc.tiktok.lite.R

/**
 * Holds the host view, whose context builds the dialog and launch params, the item that adds
 * analytics params and receives the dialog callback, and the entry that chooses the branch.
 */
class ExtraFeeClickSpan(
    private val view: View,
    private val item: ShopFollowAction,
    private val richText: ExtraFeeRichText,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The click is logged before any check, so it is recorded even when a missing dialog,
        // content or link ends the handler early.
        EventLogger.logEvent(view, ClickEvent()) { item.addParams(it) }
        if (richText.type == 1) {
            // A type-1 entry with no dialog or no content list does nothing beyond the click log.
            val dialog = richText.dialog ?: return
            val content = dialog.content ?: return
            val detailBuilder = SpannableStringBuilder()
            try {
                // An empty list also returns before anything is built, so no empty dialog is
                // shown.
                if (content.isEmpty()) {
                    return
                }
                // Each line becomes a bulleted paragraph with a 15-pixel gap, followed by a
                // newline; for content ["A", "B"] the subtitle is "A\nB\n" with two bullets.
                content.forEach { line ->
                    val element = SpannableString(line)
                    try {
                        element.setSpan(BulletSpan(15), 0, line.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: Throwable) {
                        // a line whose span fails is shown without a bullet
                    }
                    detailBuilder.append(element).append('\n')
                }
            } catch (e: Exception) {
                // Any other exception while building the text is logged, and the dialog is
                // skipped.
                LoggerWrapper.e(e)
                return
            }
            val dialogBuilder = TextSheetBuilder<String>(view.context)
            dialogBuilder.setContentItem(
                TextPairCell(view.context).apply {
                    setTitle(dialog.title)
                    setSubtitle(detailBuilder)
                }
            )
            // The helper receives a callback that forwards this view and entry to
            // item.onDialogAction; the impression is logged after show() is called.
            DialogHelper.setup(dialogBuilder) { item.onDialogAction(view, richText) }
            DialogShower(dialogBuilder).show()
            EventLogger.logEvent(view, DialogImpr()) { item.addParams(it) }
        } else {
            val link = richText.link ?: return
            // Both lookups first make the same init() call; the gated path times the plugin
            // factory from timeStart and reports the interface name, the implementation class
            // (null if none) and whether one was found.
            val pipoService = (if (MonsterPluginGate.isEnabled()) {
                RouterBuildConfig3.MODULE_ARCH_SAAS_SERVICE_IMPL.init()
                val timeStart = SystemClock.elapsedRealtime()
                val serviceByMonsterPlugin = BusinessDependencyService
                    .createIBusinessDependencyServicebyMonsterPlugin(false)
                val found = serviceByMonsterPlugin != null
                MonitorReporter4.report(
                    leaveMethodTimestamp = timeStart,
                    type = 1,
                    interfaceName = IBusinessDependencyService::class.java.name,
                    implementName = serviceByMonsterPlugin?.javaClass?.name,
                    found = found
                )
                serviceByMonsterPlugin
            } else {
                RouterBuildConfig3.MODULE_ARCH_SAAS_SERVICE_IMPL.init()
                RouterBuildConfig3.SERVICE_LOCATOR.getInstance(IBusinessDependencyService::class.java)
            }) as IBusinessDependencyService
            val context = view.context
            // A null isThirdPartyLink counts as false; the pair from ECPaymentHelper is written
            // afterwards and replaces any entry with the same key.
            val params = WebViewParamsBuilder.buildParams(richText.isThirdPartyLink == true)
            val (key, value) = ECPaymentHelper.resolve(view.context)
            params[key] = value
            // Defaults to true, so both routing params are added unless the setting is turned off.
            val useLynx = SettingsManager.instance().getBooleanValue(
                "ecom_checkout_agreement_container_switch",
                true
            )
            if (useLynx) {
                params["target_handler"] = "pipo_hybrid"
                params["disable_auto_append_crossplatform_plugin"] = "1"
            }
            pipoService.bulletStart(
                context,
                SchemaRouter.newBuilder(link, params).build().toString(),
                null,
                null
            )
        }
    }

    /**
     * super is not called, so ClickableSpan's default link colour and underline are not applied:
     * the paint keeps its colour when the attribute does not resolve.
     */
    override fun updateDrawState(ds: TextPaint) {
        ThemeAttrResolver.resolveColorOrNull(R.attr.a0r, view.context)?.let { ds.color = it }
        ds.isUnderlineText = false
    }
}

/**
 * Same click flow as ExtraFeeClickSpan for a combined-SKU cell, but links go through
 * HybridPageLauncher instead of the dependency service.
 */
class CombinedSkuExtraFeeClickSpan(
    private val view: View,
    private val cell: USCombinedSkuExtraFeeCell,
    private val richText: ExtraFeeRichText,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        EventLogger.logEvent(view, ClickEvent()) { cell.addParams(it) }
        if (richText.type == 1) {
            val context = view.context
            val dialog = richText.dialog ?: return
            val content = dialog.content
            // Null and empty content are rejected together; no try surrounds the building of the
            // text here.
            if (content.isNullOrEmpty()) {
                return
            }
            val detailBuilder = SpannableStringBuilder()
            content.forEach { line ->
                val element = SpannableString(line)
                try {
                    element.setSpan(BulletSpan(15), 0, line.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                    // a line whose span fails is shown without a bullet
                }
                detailBuilder.append(element).append('\n')
            }
            val dialogBuilder = TextSheetBuilder<String>(context)
            dialogBuilder.setContentItem(
                TextPairCell(context).apply {
                    setTitle(dialog.title)
                    setSubtitle(detailBuilder)
                }
            )
            DialogHelper.setup(dialogBuilder) { cell.onDialogAction(view, richText) }
            DialogShower(dialogBuilder).show()
            EventLogger.logEvent(view, DialogImpr()) { cell.addParams(it) }
        } else {
            val link = richText.link ?: return
            val context = view.context
            val params = WebViewParamsBuilder.buildParams(richText.isThirdPartyLink == true)
            // Common params are appended to the built schema before it becomes the SparkContext
            // URL opened with this view's context.
            val url = UrlParamsHelper.appendCommonParams(SchemaRouter.newBuilder(link, params).build().toString())
            val sparkContext = SparkContext()
            sparkContext.setUrl(url)
            HybridPageLauncher(context, sparkContext).open()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ThemeAttrResolver.resolveColorOrNull(R.attr.a0r, view.context)?.let { ds.color = it }
        ds.isUnderlineText = false
    }
}

/**
 * Same behaviour as CombinedSkuExtraFeeClickSpan, with the cell typed as USHalfExtraFeeCell for
 * analytics params and the dialog callback.
 */
class HalfExtraFeeClickSpan(
    private val view: View,
    private val cell: USHalfExtraFeeCell,
    private val richText: ExtraFeeRichText,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        EventLogger.logEvent(view, ClickEvent()) { cell.addParams(it) }
        if (richText.type == 1) {
            val context = view.context
            val dialog = richText.dialog ?: return
            val content = dialog.content
            if (content.isNullOrEmpty()) {
                return
            }
            val detailBuilder = SpannableStringBuilder()
            content.forEach { line ->
                val element = SpannableString(line)
                try {
                    element.setSpan(BulletSpan(15), 0, line.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                    // a line whose span fails is shown without a bullet
                }
                detailBuilder.append(element).append('\n')
            }
            val dialogBuilder = TextSheetBuilder<String>(context)
            dialogBuilder.setContentItem(
                TextPairCell(context).apply {
                    setTitle(dialog.title)
                    setSubtitle(detailBuilder)
                }
            )
            DialogHelper.setup(dialogBuilder) { cell.onDialogAction(view, richText) }
            DialogShower(dialogBuilder).show()
            EventLogger.logEvent(view, DialogImpr()) { cell.addParams(it) }
        } else {
            val link = richText.link ?: return
            val context = view.context
            val params = WebViewParamsBuilder.buildParams(richText.isThirdPartyLink == true)
            val url = UrlParamsHelper.appendCommonParams(SchemaRouter.newBuilder(link, params).build().toString())
            val sparkContext = SparkContext()
            sparkContext.setUrl(url)
            HybridPageLauncher(context, sparkContext).open()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ThemeAttrResolver.resolveColorOrNull(R.attr.a0r, view.context)?.let { ds.color = it }
        ds.isUnderlineText = false
    }
}
