/*
 * Four ClickableSpan classes for payment screens. PaymentExtraFeeClickSpan handles an
 * ExtraFeeRichText from a PaymentExtraFeeCell the way ExtraFeeClickSpan does: type 1 shows a
 * bulleted text dialog, and anything else launches the link through IBusinessDependencyService.
 * Its context always comes from cell.itemView. ActionClickSpan runs a caller-supplied lambda on
 * click. SaveCardLearnMoreClickSpan pushes a learn-more title and description into the view
 * holder's save-card view model and logs a tracking event. None draws an underline.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.extrafee.ExtraFeeRichText
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.extrafee.PaymentExtraFeeCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.SaveNewCardViewHolder
import com.ss.android.ugc.aweme.ecommerce.dependency.business.BusinessDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.IBusinessDependencyService
import com.ss.android.ugc.tiktok.lite.R

class PaymentExtraFeeClickSpan(
    private val richText: ExtraFeeRichText,
    private val cell: PaymentExtraFeeCell
) : ClickableSpan() {

    override fun onClick(view: View) {
        // The click and impression events are logged with an empty lambda, so no cell params are
        // added to them.
        EventLogger.logEvent(cell.itemView, ClickEvent()) { }
        if (richText.type == 1) {
            val context = cell.itemView.context
            val dialog = richText.dialog ?: return
            val content = dialog.content
            // Null or empty content returns after the click log, and no try surrounds the building
            // of the text.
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
            // The built sheet goes to the helper with a callback that forwards the entry to
            // cell.onDialogAction(richText), and is then shown.
            TextSheetBuilder<String>(context).setContentItem(
                TextPairCell(context).apply {
                    setTitle(dialog.title)
                    setSubtitle(detailBuilder)
                }
            ).let { sheet ->
                DialogHelper.setup(sheet) { cell.onDialogAction(richText) }
                DialogShower(sheet).show()
            }
            EventLogger.logEvent(cell.itemView, DialogImpr()) { }
        } else {
            val link = richText.link ?: return
            // Service lookup and launch params follow the same two paths as ExtraFeeClickSpan, and
            // the container setting again defaults to true.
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
            val context = cell.itemView.context
            val params = WebViewParamsBuilder.buildParams(richText.isThirdPartyLink == true)
            val (key, value) = ECPaymentHelper.resolve(cell.itemView.context)
            params[key] = value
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
     * Unlike the extra-fee spans, resolveColor's result is assigned without a null check.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ThemeUtils.resolveColor(
            R.attr.a0r,
            cell.itemView.context
        )
        ds.isUnderlineText = false
    }
}

/**
 * The context is kept only to resolve the link colour.
 */
class ActionClickSpan(
    private val context: Context,
    private val action: () -> Unit
) : ClickableSpan() {

    override fun onClick(view: View) {
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the default link colour and underline first; both are then overridden, so
        // the attribute colour wins.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = AttrColorResolver.getColor(R.attr.ba, context)
    }
}

class SaveCardLearnMoreClickSpan(
    private val item: SaveCardItem,
    private val viewHolder: SaveNewCardViewHolder
) : ClickableSpan() {

    override fun onClick(view: View) {
        val viewModel = viewHolder.saveCardViewModel()
        val content = item.saveDisplayInfo.content
        if (content != null) {
            // An entry (or null) is taken from content, and the learn-more state changes only when
            // it exists and has both title and desc.
            val info = ListHelper.pickOrNull(content)
            val title = info?.title
            val desc = info?.desc
            if (title != null && desc != null) {
                viewModel.setState { showLearnMore(title, desc) }
            }
        }
        // Logged on every click, whether or not the learn-more state was updated.
        PaymentEventTracker.logEvent("learn_more_save_card")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Falls back to Color.BLUE when the attribute does not resolve.
        ds.color = ThemeAttrResolver.resolveColorOrNull(R.attr.ba, viewHolder.itemView.context) ?: Color.BLUE
        ds.isUnderlineText = false
    }
}
