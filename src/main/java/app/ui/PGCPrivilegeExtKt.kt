/*
 * Turns PGC subscription privilege data into what the privilege UI shows: a promotion line with
 * one highlighted phrase, a flag for whether subscribing is blocked, a status name, a visible
 * benefit count and a rounded background. The functions share no state. Those on the response data
 * read setting objects and the host context on each call, so their results follow the current
 * settings.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.bytedance.android.livesdk.chatroom.api.SubPackagePrivilege
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting
import com.bytedance.android.livesdk.livesetting.wallet.CanRechargeSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse
import webcast.api.pgc_sub.PGCTemplateInfo

/**
 * Example: "Save [20%] today" gives specialText "20%", shown text "Save 20% today" and startIndex
 * 5, so both spans run from 5 to 8.
 */
fun PGCTemplateInfo.buildPromotionText(context: Context): CharSequence {
    if (!LiveSubOnlySpacePreviewSetting.enable() || tagInfo?.newPromotionDesc.isNullOrEmpty()) return ""
    return try {
        val promotionDesc = tagInfo?.newPromotionDesc ?: ""
        if (promotionDesc.isEmpty()) return ""
        // The text between '[' and ']' is highlighted with a medium weight and a theme color
        val specialText = promotionDesc.substring(promotionDesc.indexOf('[') + 1, promotionDesc.indexOf(']'))
        val textWithoutMark = promotionDesc.replace("[", "").replace("]", "")
        val startIndex = textWithoutMark.indexOf(specialText)
        SpannableStringBuilder().apply {
            append(textWithoutMark)
            applyTypefaceSpan(start = startIndex, end = startIndex + specialText.length, flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, weight = 500)
            val colorSpan = ForegroundColorSpan(ThemeAttributeResolver.resolveThemeColor(R.attr.esp, context))
            // A failing color span is swallowed here, so the weight span already applied stays on
            // the text.
            kotlin.runCatching {
                setSpan(colorSpan, startIndex, startIndex + specialText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    } catch (e: Exception) {
        e.logException()
        report("PrivilegeExt", e)
        ""
    }
}

/**
 * Subscribing is allowed only when recharge is on, canSubscribe is true and isCoin() is false; a
 * null subscribePermission counts as blocked.
 */
fun PGCGetSubPrivilegeDetailResponse.Data.isSubscribeBlocked(): Boolean = !(CanRechargeSetting.getValue()
        && subscribePermission?.canSubscribe == true
        && !ServiceLocator.get(IHostAppContext::class.java).isCoin())

/**
 * The active subscription is checked first, so it wins over subScenario 2.
 */
fun PGCGetSubPrivilegeDetailResponse.Data.getSubscribeStatus(): String {
    return when {
        subInfo?.isSubscribing == true -> {
            "subscribed_not_expired"
        }
        subScenario == 2 -> {
            "subscribed_expired_grace_period"
        }
        else -> {
            "not_subscribed"
        }
    }
}

/**
 * Example: 3 customized benefits plus a shown note detail, with nothing else, gives 4; at most 4
 * are added to the customized count.
 */
fun PGCGetSubPrivilegeDetailResponse.Data.countVisibleBenefits(subPackagePrivilege: SubPackagePrivilege): Int {
    var visibleBenefitsNum = subPackagePrivilege.customizedBenefits.size
    if (isTrue(SubOnlyVideoVisibility.isVisible("", this))) visibleBenefitsNum++
    if (isTrue(subNoteInfo?.showNoteDetail)) visibleBenefitsNum++
    if (isTrue(exclusiveContent?.shouldShowCreatorChatRoom)) visibleBenefitsNum++
    if (LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewPage() && isTrue(PGCPreviewPageCheck.check(this))) visibleBenefitsNum++
    return visibleBenefitsNum
}

/**
 * Sizes are in pixels, and the stroke surrounds the backgroundColor fill.
 */
fun createPgcRoundedDrawable(
    @Px cornerRadius: Float,
    @ColorInt backgroundColor: Int,
    @ColorInt strokeColor: Int,
    @Px strokeWidth: Int
): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        this.cornerRadius = cornerRadius
        setColor(backgroundColor)
        setStroke(strokeWidth, strokeColor)
    }
}
