/*
 * Handles three kinds of click, chosen by kind, with the four untyped fields holding different
 * objects for each kind. For kind 0, a referral banner button either runs the banner's own click
 * handling or first shows an age gate sheet. That sheet is built here, and its confirm button gets
 * a new kind-2 instance of this class. For kind 2, the confirm button dismisses the sheet, clears
 * the banner's needAgeGate flag, starts background work for the popup and then runs the deferred
 * banner action. For kind 1, a send-gift entry either sends a gift straight away or closes the
 * campaign panel, logs a click event and routes the item's schema.
 */
package Y

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import app.ui.AbilityRegistry
import app.ui.ActionLogger4
import app.ui.AgeGateSheetCoroutine
import app.ui.BooleanHolder
import app.ui.CellTagHelper
import app.ui.ColorParser6
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher6
import app.ui.CoroutineScopeFactory2
import app.ui.DataChannelFragmentFinder
import app.ui.DescLinkClickListener
import app.ui.DraweeImageView
import app.ui.EventLogBuilder
import app.ui.EventParams25
import app.ui.HostActivity
import app.ui.IncentiveManagerHolder
import app.ui.LiveContextFinder
import app.ui.LiveEventFactory
import app.ui.LoadingIconButton
import app.ui.ModelBuilder
import app.ui.NavAction
import app.ui.RechargeRouter
import app.ui.ReflectionFactoryHolder
import app.ui.SearchTreeEntry
import app.ui.SendGiftModel
import app.ui.SendGiftState
import app.ui.SharedPrefsHolder3
import app.ui.SharedPrefsProvider4
import app.ui.SheetCallbacks
import app.ui.SheetConfig7
import app.ui.SpecialCardBanner
import app.ui.StringBuilderUtils
import app.ui.TouchPointUtil
import app.ui.TuxButton
import app.ui.TuxDialogHelper
import app.ui.TuxIconConfig
import app.ui.ViewUtils5
import app.ui.WatchTaskHost

import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.CampaignPanelScope
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.PanelHostAbility
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.TouchPointAbility
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.consumption.binder.SendGiftBinder
import com.bytedance.touchpoint.api.model.AgeGatePopup
import com.bytedance.touchpoint.api.model.FeedButton
import com.bytedance.touchpoint.api.model.ReferralFeedBanner
import com.bytedance.touchpoint.api.model.Title
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS276S0300000_30
import kotlin.jvm.internal.AwS546S0100000_19

import webcast.data.TPClickableText

/**
 * Click listener shared by the referral banner button (kind 0), the incentive
 * send-gift entry (kind 1) and the age gate confirm button (kind 2).
 */
open class ACListenerS54S0400000_30(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField var fourth: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {

    /**
     * Every field is cast inside its kind branch, so the objects a caller passes must match the
     * kind. A wrong pairing fails with a ClassCastException at click time, not when the listener
     * is constructed.
     */
    final override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The age gate is checked only for the view with id v6u. Any other view, and a v6u
                // click that passes the gate, drops through to SpecialCardBanner.onButtonClick
                // after this block.
                if (view.id == R.id.v6u) {
                    // needAgeGate is cleared by the kind-2 branch after a confirm, so later clicks
                    // on the same banner object skip the gate.
                    if (TouchPointUtil.isTouchPointEnabled() && (first as ReferralFeedBanner).needAgeGate) {
                        val prefsHolder: SharedPrefsHolder3 = SharedPrefsProvider4.holder
                        // The confirmation is stored as a string under a suffixed key. A missing
                        // entry reads as "false", so the sheet is shown.
                        val confirmKey = TouchPointUtil.appendSuffix("age_gate_confirm")
                        // The age gate sheet is shown until the user has confirmed it.
                        if (prefsHolder.prefs.getString(confirmKey, "false") == "false") {
                            // For kind 0 the fields are banner, context, SpecialCardBanner and
                            // FeedButton, in that order.
                            val context = second as Context
                            val referralFeedBanner = first as ReferralFeedBanner
                            val specialCardBanner = third as SpecialCardBanner
                            val feedButton = fourth as FeedButton
                            // Captures the same objects that the fall-through banner click uses.
                            // It is handed to the confirm listener as its third field and invoked
                            // there only after the sheet is dismissed.
                            val confirmAction = AwS276S0300000_30(specialCardBanner, feedButton, referralFeedBanner, 1)
                            val ageGatePopup: AgeGatePopup = referralFeedBanner.ageGate
                            val inflater: LayoutInflater = ViewUtils5.layoutInflater(context)
                            var charSequence: CharSequence? = null
                            val inflateView = ViewUtils5.inflateView(R.layout.fw4, inflater, null)
                            val navModel = ModelBuilder()
                            // The navigation model holds a single action, the small close icon.
                            val actions = arrayOfNulls<NavAction>(1)
                            val closeIcon = TuxIconConfig()
                            closeIcon.applyDefaults()
                            closeIcon.iconRes = R.raw.icon_x_mark_small
                            // The close icon's click action is built from the inflated sheet view.
                            closeIcon.setClickAction(AwS546S0100000_19(inflateView, 2457))
                            actions[0] = closeIcon
                            navModel.setActions(actions)
                            val sheetConfig = SheetConfig7(false, 0)
                            val sheet: TuxSheet = sheetConfig.sheet
                            sheet.LLJJ = navModel
                            sheet.LLJJI = null
                            sheet.LLJILJIL = inflateView
                            sheetConfig.setHeightMode(0)
                            // The sheet is read again from sheetConfig after setHeightMode, and
                            // this reference is the one that is configured, shown and passed to
                            // the confirm listener.
                            val ageGateSheet: TuxSheet = sheetConfig.sheet
                            ageGateSheet.LLJILLL = true
                            ageGateSheet.LLJJJIL = false
                            ageGateSheet.LL = SheetCallbacks.DEFAULT
                            inflateView.findViewById<DraweeImageView>(R.id.ach).setImageURI(ageGatePopup.coverImage)

                            // With no WatchTaskHost at index 0, or when it reports light mode, the
                            // title uses attr ji. In dark mode it uses ix.
                            val titleHost = IncentiveManagerHolder.INSTANCE.get(0) as WatchTaskHost?
                            val titleColorAttr = if (titleHost != null && titleHost.isDarkMode(context)) {
                                R.attr.ix
                            } else {
                                R.attr.ji
                            }
                            inflateView.findViewById<TuxTextView>(R.id.acj).setTextColorRes(titleColorAttr)
                            val textView = inflateView.findViewById<TextView>(R.id.acj)
                            val title: Title? = ageGatePopup.title
                            val highlightTitle: Title? = ageGatePopup.highlightTitle
                            // The highlight colour is resolved from the title's colour attribute,
                            // so the highlighted span is drawn in that attribute's colour.
                            val highlightColor = ColorParser6.resolveAttr(titleColorAttr, context)
                            val highlightText: String? = highlightTitle?.text
                            if (title != null) {
                                charSequence = title.text
                            }
                            // Highlighting needs a non-empty highlight text and colour, and the
                            // title must contain the text. Both the contains and the indexOf
                            // checks are case-sensitive, so they find the same first occurrence.
                            if (!highlightText.isNullOrEmpty() && highlightTitle != null) {
                                val color = highlightTitle.color
                                if (!color.isNullOrEmpty() && charSequence != null
                                    && charSequence.contains(highlightText, false)
                                ) {
                                    val indexOf = title!!.text.indexOf(highlightText)
                                    // Despite its name, this is the end index. For example, with
                                    // the title "Confirm your age now" and the highlight "age",
                                    // indexOf is 13 and the end is 16.
                                    val length = highlightText.length + indexOf
                                    val spannableStringBuilder = SpannableStringBuilder()
                                    spannableStringBuilder.append(title.text)
                                    val colorSpan = ForegroundColorSpan(highlightColor)
                                    // If setSpan throws, the exception is swallowed and the
                                    // builder still holds the plain title text, which is then used
                                    // unstyled.
                                    try {
                                        spannableStringBuilder.setSpan(colorSpan, indexOf, length, 33)
                                    } catch (ignored: Throwable) {
                                    }
                                    // The builder is copied into an immutable SpannedString before
                                    // it is assigned to the view.
                                    charSequence = SpannedString(spannableStringBuilder)
                                }
                            }
                            textView.text = charSequence

                            // The dark-mode host is looked up again for the description. Its
                            // light-mode colour attribute is jj rather than ji.
                            val descHost = IncentiveManagerHolder.INSTANCE.get(0) as WatchTaskHost?
                            val descColorAttr = if (descHost != null && descHost.isDarkMode(context)) {
                                R.attr.ix
                            } else {
                                R.attr.jj
                            }
                            inflateView.findViewById<TuxTextView>(R.id.acf).setTextColorRes(descColorAttr)
                            val descView = inflateView.findViewById<TextView>(R.id.acf)
                            val desc: Title? = ageGatePopup.desc
                            val highlightDesc: Title? = ageGatePopup.highlightDesc
                            val descLink = ageGatePopup.descLink
                            val highlightDescText: String? = highlightDesc?.text
                            // The description is styled only when the highlight text and colour
                            // are non-empty and the description contains the text. Otherwise the
                            // plain description text is used, or null when there is no
                            // description.
                            val descText: CharSequence?
                            if (highlightDesc != null && !highlightDescText.isNullOrEmpty()
                                && !highlightDesc.color.isNullOrEmpty()
                            ) {
                                if (desc != null) {
                                    val fullDescText: String? = desc.text
                                    if (fullDescText != null && fullDescText.contains(highlightDescText, false)) {
                                        val indexOf = desc.text.indexOf(highlightDescText)
                                        val length = highlightDesc.text.length + indexOf
                                        val spannableStringBuilder = SpannableStringBuilder()
                                        spannableStringBuilder.append(desc.text)
                                        val boldSpan = StyleSpan(1)
                                        try {
                                            spannableStringBuilder.setSpan(boldSpan, indexOf, length, 33)
                                        } catch (ignored: Throwable) {
                                        }
                                        // Bold and clickable spans cover the same range. Each is
                                        // attached in its own try block, so one can fail without
                                        // blocking the other.
                                        val linkSpan = DescLinkClickListener(context, descLink, 4)
                                        try {
                                            spannableStringBuilder.setSpan(linkSpan, indexOf, length, 33)
                                        } catch (ignored: Throwable) {
                                        }
                                        descText = SpannedString(spannableStringBuilder)
                                    } else {
                                        descText = desc.text
                                    }
                                } else {
                                    descText = null
                                }
                            } else if (desc != null) {
                                descText = desc.text
                            } else {
                                descText = null
                            }
                            descView.text = descText
                            // LinkMovementMethod is what routes touches on the description to the
                            // clickable span. Without it, the link part would not react to taps.
                            inflateView.findViewById<TextView>(R.id.acf).movementMethod = LinkMovementMethod.getInstance()
                            inflateView.findViewById<TextView>(R.id.acg).text = ageGatePopup.button.content.text
                            // The confirm button gets a kind-2 listener with the sheet, banner,
                            // deferred action and popup as first to fourth.
                            ViewUtils5.bindClick(
                                inflateView.findViewById<TuxButton>(R.id.acg),
                                ACListenerS54S0400000_30(ageGateSheet, referralFeedBanner, confirmAction, ageGatePopup, 2)
                            )
                            val activity: HostActivity? = TuxDialogHelper.findActivity(context)
                            if (activity != null) {
                                val supportFragmentManager: FragmentManager? = activity.supportFragmentManager
                                if (supportFragmentManager != null && !ageGateSheet.isAdded && !ageGateSheet.isStateSaved
                                    && !supportFragmentManager.LJL() && !supportFragmentManager.LJLJJI()
                                ) {
                                    // The fragment tag is "age_gate_" followed by the banner's
                                    // notificationName, built with a pooled builder that is
                                    // released on use.
                                    ageGateSheet.show(
                                        supportFragmentManager,
                                        StringBuilderUtils.release(
                                            StringBuilderUtils.obtain().append("age_gate_")
                                                .append(referralFeedBanner.notificationName)
                                        )
                                    )
                                    // Exposure is logged only when show is actually called.
                                    ActionLogger4.logExposure()
                                }
                            }
                            // Returning here skips the banner's onButtonClick. That action now
                            // runs only through confirmAction when the user confirms.
                            return
                        }
                    }
                }
                (third as SpecialCardBanner).onButtonClick(fourth as FeedButton, first as ReferralFeedBanner)
            }
            // For kind 1 the fields are a BooleanHolder, SendGiftBinder, LoadingIconButton and
            // SendGiftModel.
            1 -> {
                var logExtra: Map<String, String>? = null
                // When the holder's element is true, the gift from the view model's SendGiftState
                // is sent directly, and no schema routing or click event follows.
                if ((first as BooleanHolder).element) {
                    val lazy = (second as SendGiftBinder).LL
                    val viewModel = lazy.value
                    val context = (third as LoadingIconButton).context
                    // The data channel is null when no live context or provider is found, and it
                    // is passed on as is.
                    val provider = DataChannelFragmentFinder.find(LiveContextFinder.find(context))
                    val dataChannel = provider?.provideDataChannel()
                    GiftService.LLILL.sendGiftFromIncentivePage(
                        dataChannel, "consume_cash_recharge_task",
                        (viewModel.state as SendGiftState).giftId, null
                    )
                } else {
                    // Without a clickable text or a schema, this branch does nothing.
                    val clickableText: TPClickableText? = (fourth as SendGiftModel).clickableText
                    if (clickableText != null) {
                        val schema = clickableText.schema
                        if (schema != null) {
                            // The binder's entry is looked up three times, once for each ability
                            // query. The panel is closed first, then input params and log extras
                            // are read.
                            val closeEntry: SearchTreeEntry? = CellTagHelper.getEntry(second as SendGiftBinder)
                            if (closeEntry != null) {
                                val panelHostAbility = AbilityRegistry.getAbilityByScope(
                                    closeEntry,
                                    ReflectionFactoryHolder.kotlinClass(CampaignPanelScope::class.java),
                                    ReflectionFactoryHolder.kotlinClass(PanelHostAbility::class.java)
                                ) as PanelHostAbility?
                                panelHostAbility?.closePanel()
                            }
                            // inputParams is read after closePanel has been called on the same
                            // ability type.
                            val paramsEntry: SearchTreeEntry? = CellTagHelper.getEntry(second as SendGiftBinder)
                            val hostAbility = if (paramsEntry != null) {
                                AbilityRegistry.getAbilityByScope(
                                    paramsEntry,
                                    ReflectionFactoryHolder.kotlinClass(CampaignPanelScope::class.java),
                                    ReflectionFactoryHolder.kotlinClass(PanelHostAbility::class.java)
                                ) as PanelHostAbility?
                            } else {
                                null
                            }
                            // inputParams is null if there is no entry or no PanelHostAbility in
                            // the campaign panel scope.
                            val inputParams: RechargePanelInputParams? = hostAbility?.inputParams
                            val logEntry: SearchTreeEntry? = CellTagHelper.getEntry(second as SendGiftBinder)
                            if (logEntry != null) {
                                val touchPointAbility = AbilityRegistry.getAbilityByScope(
                                    logEntry,
                                    ReflectionFactoryHolder.kotlinClass(CampaignPanelScope::class.java),
                                    ReflectionFactoryHolder.kotlinClass(TouchPointAbility::class.java)
                                ) as TouchPointAbility?
                                if (touchPointAbility != null) {
                                    // logExtra stays null unless a TouchPointAbility is found.
                                    logExtra = touchPointAbility.logExtra
                                }
                            }
                            // The click event is built, filled with the panel params and log
                            // extras, and sent before the schema is handled.
                            val event: EventLogBuilder = LiveEventFactory.newEvent("livesdk_incentive_task_page_click")
                            EventParams25.appendParams(event, inputParams, logExtra)
                            event.send()
                            // The schema is handled with the context of the binder's item view,
                            // not the clicked view.
                            RechargeRouter.handleActionScheme((second as SendGiftBinder).itemView.context, schema)
                        }
                    }
                }
            }
            // For kind 2 the fields are the sheet, a nullable banner, the deferred banner action
            // and the popup. The order of steps is dismiss, clear the gate flag, launch IO work
            // with the popup, invoke the banner action, then log the dismiss.
            2 -> {
                (first as TuxSheet).dismiss()
                val referralFeedBanner = second as ReferralFeedBanner?
                if (referralFeedBanner != null) {
                    // Clearing the flag here is what lets the next kind-0 click on this banner go
                    // straight to onButtonClick.
                    referralFeedBanner.needAgeGate = false
                }
                CoroutineLauncher6.launch(
                    CoroutineScopeFactory2.create(CoroutineDispatchers.IO), null, null,
                    AgeGateSheetCoroutine(fourth as AgeGatePopup, null), 3
                )
                (third as Function0<*>).invoke()
                // The dismiss is logged with true only on this confirm path. The close icon path
                // does not reach this line.
                ActionLogger4.logDismiss(true)
            }
        }
    }
}
