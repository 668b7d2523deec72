package app.ui

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.internal.IPrivacyService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import compliance.ComplianceConfig
import kotlin.jvm.internal.AwS90S1200000_15

object ReusePermissionHelper {
    /**
     * 判断"作品复用权限"（content_reuse_permission）是否可用
     *
     * @param model 编辑数据模型，为 null 时跳过编辑服务校验
     * @return true 表示可用，false 表示受限
     */
    @JvmStatic
    fun isContentReusable(model: VideoPublishEditModel?): Boolean {
        // A model the edit service reports as not publish-ready makes reuse unavailable before any
        // privacy check; if getEditService() returns null the comparison with false fails and this
        // check is skipped.
        if (model != null && DraftServiceProvider.getEditService()?.isPublishReady(model.creativeModel) == false) {
            return false
        }

        val restrictionItem = ComplianceServiceProvider.getPrivacyService()
            .getRestrictionItem(1, "content_reuse_permission")
        val userSettings = ComplianceServiceProvider.getPrivacyService().getUserSettings()
        val settingValue = userSettings?.getSetting("content_reuse_permission")
        // isSettingEnabled is false only when settings exist and the stored value equals 5; null
        // settings count as enabled.
        val isSettingEnabled = !(userSettings != null && settingValue == 5)
        val isRestricted = restrictionItem != null && restrictionItem.showType == 1
                || ServiceManager.get().getService(IPrivacyService::class.java).isRestricted()
                || !isSettingEnabled
                || DuetStitchUtils.isOverDuration(model?.videoLength ?: 0)
                || (model != null && AudioCopyrightHelper2.isCopyrightBlocked(model, false, false))

        return !isRestricted
    }

    @JvmStatic
    fun isAigcRestricted(model: VideoPublishEditModel): Boolean {
        // True when a PNS survey restriction is reported, or when the AIGC label type is 2 and the
        // feature flag is on; the flag is read only if the first is false and the label type
        // matches.
        val pnsRestricted =
            ComplianceServiceProvider.getComplianceBusinessService().isPnsSurveyRestricted()
        return pnsRestricted ||
            (model.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType == 2 && FeatureFlags79.isAigcGuardEnabled())
    }

    @JvmStatic
    fun bindReuseItem(item: CellConfig3, cellView: CellView) {
        // 0 is View.VISIBLE, so a cell hidden earlier is shown again on every bind.
        ViewHelper.setVisibility(cellView, 0)
        cellView.setTitle(item.title)
        // The spannable title, when non-null, replaces the plain subtitle.
        cellView.setSubtitle(item.spannableTitle ?: item.subtitle)
        cellView.setCellEnabled(item.enabled)
        val accessory = cellView.getAccessory()
        // Checked state, interceptor and toggle listener are wired only when the accessory is a
        // SwitchCell3; other accessories get only title, subtitle and enabled state.
        if (accessory is SwitchCell3) {
            accessory.setChecked(item.checked)
            accessory.setInterceptor(item.endSlot)
            // The requested checked value is passed to item.requestState; when requestState is
            // null the toggle request reaches no handler.
            accessory.setInterceptToggleListener { _, isChecked ->
                item.requestState?.invoke(isChecked)
            }
        }
    }

    @JvmStatic
    fun buildAigcLabel(
        activity: HostActivity,
        model: VideoPublishEditModel?,
        enterFrom: String?
    ): SpannableString {
        // The learn-more text is appended after the info text, and its start is found again with
        // indexOf so both spans cover that appended range.
        val learnMoreText = activity.getString(R.string.tcs)
        val infoText = buildString {
            val labelType = model?.creativeModel?.privacySettingModel?.aigcInfo?.AIGCLabelType
            // Label type 2 selects one info string; any other value, including a null model or
            // missing AIGC info, selects the other.
            append(if (labelType == 2) activity.getString(R.string.tci) else activity.getString(R.string.tcr))
            append(' ')
            append(learnMoreText)
        }
        val labelStart = infoText.indexOf(learnMoreText)
        val spannableString = SpannableString(infoText)

        val learnMoreSpan = AigcLearnMoreSpan(activity, model, enterFrom)
        // A throwing setSpan is caught and ignored, so the text is still returned without that
        // span.
        try {
            spannableString.setSpan(
                learnMoreSpan,
                labelStart,
                labelStart + learnMoreText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } catch (ex: Throwable) {
        }

        // The font span covers the same range but is set in its own try, so a failure of one span
        // does not drop the other.
        val fontSpan = FontAttrSpan(62, false)
        try {
            spannableString.setSpan(
                fontSpan,
                labelStart,
                labelStart + learnMoreText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } catch (ex: Throwable) {
        }

        return spannableString
    }

    @JvmStatic
    fun showToast(fragment: Fragment?, activity: Activity, builder: CreativeToastBuilder) {
        // With a fragment the toast is shown through it; otherwise through the activity.
        if (fragment != null) {
            ToastHelper7.showForFragment(fragment, 2007, builder)
        } else {
            ToastHelper7.show(activity, 2007, builder)
        }
    }

    @JvmStatic
    fun showReuseToast(
        activity: Activity,
        fragment: Fragment?,
        model: VideoPublishEditModel?,
        isDuetStitch: () -> Int
    ) {
        // Checks run in priority order and the first match shows its toast and returns: policy
        // restriction with a server message, resType 1, global privacy restriction, then the
        // user-setting branch.
        val restrictionItem = ComplianceServiceProvider.getPrivacyService()
            .getRestrictionItem(1, "content_reuse_permission")
        // The server-provided disabledToast is used only when the policy restriction applies and
        // the text is non-empty; a null restriction item makes TextUtils.isEmpty true and skips
        // this branch.
        if (ComplianceServiceProvider.getPrivacyService().isRestrictedByPolicy() && !TextUtils.isEmpty(
                restrictionItem?.disabledToast
            )
        ) {
            val builder = CreativeToastBuilder()
            builder.isCenterToast(ToastCenterConfig.centerToastEnabled())
            builder.message(restrictionItem?.disabledToast)
            showToast(fragment, activity, builder)
            return
        }
        if (restrictionItem?.resType == 1) {
            val builder = CreativeToastBuilder()
            builder.isCenterToast(ToastCenterConfig.centerToastEnabled())
            builder.messageRes(R.string.s4i)
            showToast(fragment, activity, builder)
            return
        }
        if (ServiceManager.get().getService(IPrivacyService::class.java).isRestricted()) {
            val builder = CreativeToastBuilder()
            builder.isCenterToast(ToastCenterConfig.centerToastEnabled())
            builder.messageRes(R.string.qoo)
            showToast(fragment, activity, builder)
            return
        }
        val userSettings = ComplianceServiceProvider.getPrivacyService().getUserSettings()
        // Null settings or a missing value default to 0, which takes the not-5 branch, matching
        // isContentReusable treating null settings as enabled.
        val settingValue = userSettings?.getSetting("content_reuse_permission") ?: 0
        if (settingValue != 5) {
            // The over-duration toast uses text from getMaxDurationText and, unlike the other
            // toasts here, does not set the center-toast option.
            if (DuetStitchUtils.isOverDuration(model?.videoLength ?: 0)) {
                val toastMessage =
                    DuetStitchUtils.getMaxDurationText(5)
                val builder = CreativeToastBuilder()
                builder.message(toastMessage)
                showToast(fragment, activity, builder)
                return
            }
            if (isDuetStitch() != 4 && (model == null || !AudioCopyrightHelper2.isCopyrightBlocked(
                    model,
                    false,
                    false
                ))
            ) {
                return
            }
            val builder = CreativeToastBuilder()
            builder.isCenterToast(ToastCenterConfig.centerToastEnabled())
            builder.messageRes(R.string.qol)
            showToast(fragment, activity, builder)
        } else {
            val builder = CreativeToastBuilder()
            builder.isCenterToast(ToastCenterConfig.centerToastEnabled())
            builder.messageRes(R.string.qok)
            showToast(fragment, activity, builder)
        }
    }

    @JvmStatic
    fun showAigcPopup(
        config: ActionListener8,
        activity: HostActivity,
        model: VideoPublishEditModel?,
        enterFrom: String?
    ) {
        // Builds a non-draggable, cancelable sheet with three rows; the third row's inline link
        // calls AigcLearnMoreSpan.openUrl with the same model and enterFrom as the label span.
        val sheetBuilder = SheetBuilder()
        sheetBuilder.title = activity.getString(R.string.tcq)
        sheetBuilder.icon = DrawableBuilder().apply {
            resId = R.drawable.rh
        }.build(activity)
        sheetBuilder.setItems(
            ChoiceItem2(R.raw.icon_flag, null,
                activity.getString(R.string.tcm),
                null, 8),
            ChoiceItem2(R.raw.icon_shield_tick, null,
                activity.getString(R.string.tco),
                null, 8),
            ChoiceItem2(R.raw.icon_block, null,
                SpanUtils6.applySpans(activity.getString(R.string.tcp),
                    SpannableTextBuilder().apply {
                        setStyle(0)
                        underlined = false
                        setTextSize(42)
                        setText(R.string.tcn)
                        onClick = {
                            AigcLearnMoreSpan.openUrl(activity, model, enterFrom)
                        }
                    }.build(activity)),
                null, 8)
        )
        // Both buttons get the same callback class with model, config and enterFrom, differing
        // only in the last argument, 2 for primary and 3 for secondary.
        sheetBuilder.setPrimaryButton(
            activity.getString(R.string.tcl),
            AwS90S1200000_15(model, config, enterFrom, 2)
        )
        sheetBuilder.setSecondaryButton(
            activity.getString(R.string.tck),
            AwS90S1200000_15(model, config, enterFrom, 3)
        )
        sheetBuilder.draggable = false
        sheetBuilder.cancelable = true
        val sheet = sheetBuilder.build().sheet
        sheet.LLILLIZIL = false
        sheet.LLJJJJLIIL = false
        sheet.show(activity.supportFragmentManager, "intro")
        // True is stored under the key built from ComplianceConfig.storageKey each time the sheet
        // is shown.
        ComplianceConfig.keva.storeBoolean(
            ComplianceConfig.keyFor(ComplianceConfig.storageKey),
            true
        )
        // Event parameters tolerate a null model: creation_id gets a fixed marker string and the
        // other model-derived fields are null.
        val eventParam = EventParams7().apply {
            putString("creation_id", if (model != null) model.creationId else "model is null")
            putString("content_type", model?.let { ContentInfoUtils.getContentTypeStr(it) })
            putString("content_source", model?.avetParameter?.contentSource)
            putString("enter_from", enterFrom)
        }
        EventLogger13.trackEventAll("show_aigc_pop_up", eventParam.params)
    }

    @JvmStatic
    fun showRestrictionToast(
        activity: Activity,
        model: VideoPublishEditModel?,
        item: PrivacySettingsRestrictionItem,
        isDuetStitch: () -> Int,
        hitSettingPermission: Boolean
    ) {
        // Same first-match order as showReuseToast, but toasts always go through the activity, a
        // creationMode check follows resType, and hitSettingPermission replaces reading the stored
        // setting.
        if (ComplianceServiceProvider.getPrivacyService().isRestrictedByPolicy() && !TextUtils.isEmpty(
                item.disabledToast
            )
        ) {
            val builder = CreativeToastBuilder()
            builder.isCenterToast(ToastCenterConfig.centerToastEnabled())
            builder.message(item.disabledToast)
            ToastHelper7.show(activity, 2007, builder)
            return
        }
        if (item.resType == 1) {
            val builder = CreativeToastBuilder()
            builder.isCenterToast(ToastCenterConfig.centerToastEnabled())
            builder.messageRes(R.string.s4i)
            ToastHelper7.show(activity, 2007, builder)
            return
        }
        // The creationMode 2 check applies only to a non-null model.
        if (model != null && model.creationMode == 2) {
            val builder = CreativeToastBuilder()
            builder.isCenterToast(ToastCenterConfig.centerToastEnabled())
            builder.messageRes(R.string.yi8)
            ToastHelper7.show(activity, 2007, builder)
            return
        }
        if (ServiceManager.get().getService(IPrivacyService::class.java).isRestricted()) {
            val builder = CreativeToastBuilder()
            builder.isCenterToast(ToastCenterConfig.centerToastEnabled())
            builder.messageRes(R.string.yhw)
            ToastHelper7.show(activity, 2007, builder)
            return
        }
        if (!hitSettingPermission) {
            val builder = CreativeToastBuilder()
            builder.isCenterToast(ToastCenterConfig.centerToastEnabled())
            builder.messageRes(R.string.yi9)
            ToastHelper7.show(activity, 2007, builder)
            return
        }
        // getMaxDurationText receives 3 here, 5 in showReuseToast and 4 in
        // showDuetRestrictionToast.
        if (DuetStitchUtils.isOverDuration(model?.videoLength ?: 0)) {
            val toastMessage = DuetStitchUtils.getMaxDurationText(3)
            val builder = CreativeToastBuilder()
            builder.message(toastMessage)
            ToastHelper7.show(activity, 2007, builder)
            return
        }
        if (isDuetStitch() != 4 && (model == null || !AudioCopyrightHelper2.isCopyrightBlocked(
                model,
                false,
                false
            ))
        ) {
            return
        }
        val builder = CreativeToastBuilder()
        builder.isCenterToast(ToastCenterConfig.centerToastEnabled())
        builder.messageRes(R.string.t8_)
        ToastHelper7.show(activity, 2007, builder)
    }

    @JvmStatic
    fun showDuetRestrictionToast(
        activity: Activity,
        model: VideoPublishEditModel?,
        item: PrivacySettingsRestrictionItem,
        isDuetStitch: () -> Int,
        canUseDuet: Boolean
    ) {
        // Mirrors showRestrictionToast without the creationMode check, with canUseDuet gating the
        // later checks and its own message resources.
        if (ComplianceServiceProvider.getPrivacyService().isRestrictedByPolicy() && !TextUtils.isEmpty(
                item.disabledToast
            )
        ) {
            val builder = CreativeToastBuilder()
            builder.isCenterToast(ToastCenterConfig.centerToastEnabled())
            builder.message(item.disabledToast)
            ToastHelper7.show(activity, 2007, builder)
            return
        }
        if (item.resType == 1) {
            val builder = CreativeToastBuilder()
            builder.isCenterToast(ToastCenterConfig.centerToastEnabled())
            builder.messageRes(R.string.s4i)
            ToastHelper7.show(activity, 2007, builder)
            return
        }
        if (ServiceManager.get().getService(IPrivacyService::class.java).isRestricted()) {
            val builder = CreativeToastBuilder()
            builder.isCenterToast(ToastCenterConfig.centerToastEnabled())
            builder.messageRes(R.string.sba)
            ToastHelper7.show(activity, 2007, builder)
            return
        }
        if (!canUseDuet) {
            val builder = CreativeToastBuilder()
            builder.isCenterToast(ToastCenterConfig.centerToastEnabled())
            builder.messageRes(R.string.s_g)
            ToastHelper7.show(activity, 2007, builder)
            return
        }
        if (DuetStitchUtils.isOverDuration(model?.videoLength ?: 0)) {
            val toastMessage =
                DuetStitchUtils.getMaxDurationText(4)
            val builder = CreativeToastBuilder()
            builder.message(toastMessage)
            ToastHelper7.show(activity, 2007, builder)
            return
        }
        if (isDuetStitch() != 4 && (model == null || !AudioCopyrightHelper2.isCopyrightBlocked(
                model,
                false,
                false
            ))
        ) {
            return
        }
        val builder = CreativeToastBuilder()
        builder.isCenterToast(ToastCenterConfig.centerToastEnabled())
        builder.messageRes(R.string.s_h)
        ToastHelper7.show(activity, 2007, builder)
    }
}
