/*
 * Builds the summary for the contact suggestion privacy setting, turning each missing prerequisite
 * into a tappable link. buildSummary picks one of three layouts: one when RelationManager is not
 * locked, one when ContactMatrixGate is enabled, and a fallback. Every link goes through
 * ContactSettingRouter with a listener that calls refresh() on this setting. shouldShowWarning and
 * canShowItemFor both consult the IPrivacySettingsDepService obtained through pluggableSpi.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService

class ContactSuggestionSetting(pageParams: PageParams, itemConfig: ItemConfig) :
    BaseSetting(pageParams, itemConfig) {
    override fun buildSummary(context: Context, summary: CharSequence?): CharSequence {
        // Shared by every link below and handed to ContactSettingRouter, so the router can make
        // this setting refresh.
        val listener: () -> Unit = { refresh() }
        // A phone counts as bound only when the current user's bindPhone is non-empty; null or
        // empty means unbound.
        val bindPhone = !TextUtils.isEmpty(CurrentUserHolder.getCurrentUser().bindPhone)
        var typeParams: CharSequence? = null
        // Unlocked case: the summary is the m5q text, with a phone-binding link added after it
        // only when no phone is bound.
        if (!RelationManager.INSTANCE.isLocked()) {
            typeParams = context.getText(R.string.m5q)
            return if (!bindPhone) {
                val disableException = SpanBuilder()
                disableException.text = context.getString(R.string.m5s)
                // Every link span here and below uses span flag 1, no bold and color resource 62.
                disableException.setSpanFlags(1)
                disableException.bold = false
                disableException.setColorRes(62)
                disableException.clickListener = { ContactSettingRouter.openPhoneBinding(context, listener) }

                val phoneLimit =
                    StaticLayoutBuilder.format(context, R.string.m5r, disableException.build(context) as Spannable)
                SpannableStringBuilder().apply {
                    append(typeParams)
                    append(phoneLimit)
                }
            } else {
                typeParams ?: context.getString(R.string.s8q)
            }
        } else if (ContactMatrixGate.isEnabled()) {
            val hasEmail = CurrentUserHolder.getCurrentUser().isHasEmail
            val hasSwitch = RelationManager.INSTANCE.getPrivacyInfo().isAllowed
            val phoneSpan = SpanBuilder()
            phoneSpan.text = context.getString(R.string.tc4)
            phoneSpan.setSpanFlags(1)
            phoneSpan.bold = false
            phoneSpan.setColorRes(62)
            phoneSpan.clickListener = { ContactSettingRouter.openPhoneBinding(context, listener) }
            val phoneText = phoneSpan.build(context)
            val emailSpan = SpanBuilder()
            emailSpan.text = context.getString(R.string.tc5)
            emailSpan.setSpanFlags(1)
            emailSpan.bold = false
            emailSpan.setColorRes(62)
            emailSpan.clickListener = { ContactSettingRouter.openEmailBinding(context, listener) }
            val emailText = emailSpan.build(context)
            val switchSpan = SpanBuilder()
            switchSpan.text = context.getString(R.string.tc6)
            switchSpan.setSpanFlags(1)
            switchSpan.bold = false
            switchSpan.setColorRes(62)
            switchSpan.clickListener = { ContactSettingRouter.openSuggestionSwitch(context, listener) }
            val switchText = switchSpan.build(context)
            // Only the parts that are still off (phone, email, switch) are linked
            typeParams = if (!bindPhone) {
                if (!hasEmail) {
                    if (!hasSwitch) {
                        StaticLayoutBuilder.format(
                            context,
                            R.string.tc3,
                            phoneText as Spannable,
                            emailText as Spannable,
                            switchText as Spannable
                        )
                    } else {
                        StaticLayoutBuilder.format(context, R.string.tc7, phoneText as Spannable, emailText as Spannable)
                    }
                } else if (!hasSwitch) {
                    StaticLayoutBuilder.format(context, R.string.tc8, phoneText as Spannable, switchText as Spannable)
                } else {
                    StaticLayoutBuilder.format(context, R.string.tc_, phoneText as Spannable)
                }
            } else if (!hasEmail) {
                if (!hasSwitch) {
                    StaticLayoutBuilder.format(context, R.string.tc9, emailText as Spannable, switchText as Spannable)
                } else {
                    StaticLayoutBuilder.format(context, R.string.tca, emailText as Spannable)
                }
            } else if (!hasSwitch) {
                StaticLayoutBuilder.format(context, R.string.tcb, switchText as Spannable)
            } else {
                // Phone bound, email present and switch on: the summary is plain text with no
                // links.
                context.getText(R.string.s8q)
            }
        } else {
            // Fallback case: both labels always appear, but each becomes a link only while its
            // prerequisite is missing.
            val hasSwitch = RelationManager.INSTANCE.getPrivacyInfo().isAllowed
            val phoneTitle = SpanBuilder()
            phoneTitle.text = context.getString(R.string.s8o)
            phoneTitle.bold = false
            phoneTitle.setColorRes(62)
            if (!bindPhone) {
                phoneTitle.setSpanFlags(1)
                phoneTitle.clickListener = { ContactSettingRouter.openPhoneBinding(context, listener) }
            }
            val typeTitle = SpanBuilder()
            typeTitle.text = context.getString(R.string.s8r)
            typeTitle.bold = false
            typeTitle.setColorRes(62)
            if (!hasSwitch) {
                typeTitle.setSpanFlags(1)
                typeTitle.clickListener = { ContactSettingRouter.openSuggestionSwitch(context, listener) }
            }
            // When both are satisfied the summary is plain s8q. Otherwise it is s8p with both
            // labels; for example, a bound phone with the switch off links only the type label.
            typeParams = if (bindPhone && hasSwitch) {
                context.getString(R.string.s8q)
            } else {
                StaticLayoutBuilder.format(
                    context,
                    R.string.s8p,
                    phoneTitle.build(context) as Spannable,
                    typeTitle.build(context) as Spannable
                )
            }
        }
        // s8q is the default whenever the chosen branch left typeParams null.
        return typeParams
            ?: context.getString(R.string.s8q)
    }

    /**
     * A warning shows only for an enabled setting whose service is missing or reports
     * notifications off. A disabled setting never warns.
     */
    override fun shouldShowWarning(enabled: Boolean): Boolean =
        if (enabled) {
            val depService = pluggableSpi(IPrivacySettingsDepService::class.java)
            depService == null || !depService.isNotificationEnabled
        } else false


    override fun getKey(): String = "contact"
    /**
     * Shown when the service permits privacy_settings_sug_to_others; otherwise the base class
     * decides. A missing service counts as not permitted.
     */
    override fun canShowItemFor(position: Int, view: View): Boolean {
        return pluggableSpi(IPrivacySettingsDepService::class.java)
            ?.isPermitted("privacy_settings_sug_to_others") == true
            || super.canShowItemFor(position, view)
    }
}
