/*
 * Turns subscription privilege data from the sub response types into what the privilege UI shows:
 * a promotion line with one highlighted phrase, a flag for whether subscribing is blocked, a
 * status name, a visible benefit count and a rounded background. The functions share no state.
 * Those on the response data read setting objects and the host context on each call, so their
 * results follow the current settings.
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
import com.bytedance.android.livesdk.livesetting.subscription.LivePcsTurnOffSubSetting
import com.bytedance.android.livesdk.livesetting.wallet.CanRechargeSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.sub.GetSubPrivilegeDetailResponse
import webcast.api.sub.TemplateInfo

/**
 * Example: "Get [2 badges]" is shown as "Get 2 badges", and both spans run from 4 to 12.
 */
fun TemplateInfo.buildPromotionText(context: Context): CharSequence {
    if (!LiveSubOnlySpacePreviewSetting.enable() || tagInfo?.newPromotionDesc.isNullOrEmpty()) return ""
    return try {
        val promotionDesc = tagInfo?.newPromotionDesc ?: ""
        if (promotionDesc.isEmpty()) return ""
        // The text between '[' and ']' is highlighted with a medium weight and a theme color
        val specialText = promotionDesc.substring(promotionDesc.indexOf('[') + 1, promotionDesc.indexOf(']'))
        val textWithoutMark = promotionDesc.replace("[", "").replace("]", "")
        // The search runs on the stripped text, so the offsets match the appended string; the
        // first match is the one used.
        val startIndex = textWithoutMark.indexOf(specialText)
        SpannableStringBuilder().apply {
            append(textWithoutMark)
            applyTypefaceSpan(start = startIndex, end = startIndex + specialText.length, flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, weight = 500)
            val colorSpan = ForegroundColorSpan(ThemeAttributeResolver.resolveThemeColor(R.attr.esp, context))
            // Only the color span is guarded, so if it fails the text keeps the weight span.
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
 * Blocked unless recharge is on, canSubscribe is true, isCoin() is false, and turnOffSub() and
 * isM2() are not both true; a null subscribePermission counts as blocked.
 */
fun GetSubPrivilegeDetailResponse.Data.isSubscribeBlocked(): Boolean = !(CanRechargeSetting.getValue()
        && subscribePermission?.canSubscribe == true
        && !ServiceLocator.get(IHostAppContext::class.java).isCoin()
        && !(LivePcsTurnOffSubSetting.turnOffSub() && ServiceLocator.get(IHostAppContext::class.java).isM2()))

/**
 * isSubscribing is checked first, so it overrides subScenario 2. Otherwise subScenario 2 means the
 * grace period, and every other case, null subInfo included, is not_subscribed.
 */
fun GetSubPrivilegeDetailResponse.Data.getSubscribeStatus(): String {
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
 * Example: 2 customized benefits with the sub-only live chat and the creator chat room shown gives
 * 4; up to 6 can be added.
 */
fun GetSubPrivilegeDetailResponse.Data.countVisibleBenefits(subPackagePrivilege: SubPackagePrivilege): Int {
    var visibleBenefitsNum = subPackagePrivilege.customizedBenefits.size
    if (isTrue(SubOnlyVideoVisibilityV2.isVisible("", this))) visibleBenefitsNum++
    if (isTrue(subNoteInfo?.showNoteDetail)) visibleBenefitsNum++
    if (isTrue(exclusiveContent?.shouldShowSubOnlyLiveChat)) visibleBenefitsNum++
    if (isTrue(exclusiveContent?.shouldShowCreatorChatRoom)) visibleBenefitsNum++
    if (isTrue(ExclusiveContentCheck.check(this))) visibleBenefitsNum++
    if (LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewPage() && isTrue(GiftChecker.check(this))) visibleBenefitsNum++
    return visibleBenefitsNum
}

fun createRoundedDrawable(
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
