/*
 * Base logic for a publish-page privacy switch. applyToastConfig takes a SettingItemState and
 * looks up its restriction entry and the global privacy flag. From these it decides whether the
 * switch is restricted, then sets the switch to enabled and checked, or hides it, through
 * setState. It keeps the item, restriction entry, show type and privacy flag in fields, so that
 * showToast can later choose a message without repeating the lookups. applyToastConfig must run
 * first; before that settingItem is null and showToast returns without showing anything.
 */
package app.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.internal.IPrivacyService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import java.util.HashMap

abstract class BasePrivacyPresenter<API : ApiComponent>(
    diContainer: DiContainer
) :
    PublishComponent<API, SwitcherCellPublishOptionState, SwitcherCellPublishOptionActions>(diContainer) {

    /**
     * Null until applyToastConfig runs, and while it is null showToast does nothing.
     */
    var settingItem: SettingItemState? = null
    /**
     * Holds the restriction entry's show type, or 0 when there is no entry. Value 1 always
     * restricts the switch and selects the restriction-message branch of showToast, while 2 hides
     * the switch.
     */
    var showType = 0
    var restrictionItem: PrivacySettingsRestrictionItem? = null

    var isRestricted = false
    /**
     * Set to true when the switch is restricted or force-disabled; applyToastConfig only ever sets
     * it to true, never back to false.
     */
    var isForcePrivate = false
    var privacyEnabled = false

    val fragmentActivity: FragmentActivity by inject(getDiContainer(), FragmentActivity::class.java, null)
    /**
     * Built at construction from the injected activity, so the activity must be resolvable when
     * the presenter is created.
     */
    val view = View(fragmentActivity)
    val model: VideoPublishEditModel by inject(getDiContainer(), VideoPublishEditModel::class.java, null)

    fun applyToastConfig(item: SettingItemState) {
        settingItem = item
        // The entry is looked up with the fixed category 1 and the item key; a null result leaves
        // showType at 0.
        restrictionItem = ComplianceServiceProvider.getPrivacyService()
            .getRestrictionItem(1, item.key)
        showType = restrictionItem?.getShowType() ?: 0
        privacyEnabled = ServiceManager.get().getService(IPrivacyService::class.java).isPrivacyEnabled()
        // A non-restrictable item, or showType 2, hides the switch. Example: a restrictable item
        // with showType 0, privacy off and no locks gives isRestricted false, so the switch stays
        // enabled and checked follows item.enabled.
        if (item.restrictable && showType != 2) {
            // Any one condition is enough to restrict. A flag is paired with a nonzero resource ID
            // where shown, so privacyEnabled true with disabledResId 0 does not restrict by
            // itself.
            isRestricted =
                (privacyEnabled && item.disabledResId != 0) ||
                    (showType == 1) ||
                    (item.privacyLocked && item.mutedResId != 0) ||
                    DuetStitchUtils.isFlagged(item.duetStitchFlag) ||
                    item.matureThemeLocked ||
                    item.locked
            var switchEnabled = !isRestricted
            // A restricted switch always shows as unchecked, even when the stored setting is on.
            var switchChecked = item.enabled && !isRestricted
            if (isRestricted) {
                isForcePrivate = true
            }
            // Applied after the restriction check, so forceDisabled disables and unchecks the
            // switch even when isRestricted is false.
            if (item.forceDisabled) {
                switchEnabled = false
                switchChecked = false
                isForcePrivate = true
            }
            setState {
                copy(enabled = switchEnabled, checked = switchChecked)
            }
        } else {
            // Only visibility changes here; enabled and checked keep their earlier values and
            // isRestricted is not recomputed.
            setState { copy(visible = false) }
        }
    }

    open fun showToast() {
        val activity = fragmentActivity
        val item = settingItem ?: return
        // Show type 1 uses the restriction entry's own text or resource type; every other value
        // falls through to the item's per-lock resource IDs.
        if (showType == 1) {
            // When the service allows it, a non-empty disabled-toast text from the entry wins, and
            // the early return skips the resource-type switch.
            if (ComplianceServiceProvider.getPrivacyService().isDisabledToastEnabled() &&
                !restrictionItem?.getDisabledToast().isNullOrEmpty()
            ) {
                ToastHelper.show(
                    activity,
                    2036,
                    CreativeToastBuilder().apply {
                        isCenterToast(CenterToastConfig.shouldCenter())
                        message(restrictionItem?.getDisabledToast())
                    }
                )
                return
            }
            // Types 1 and 2 show fixed strings. Type 3 uses disabledResId and shows nothing if it
            // is 0. Any other type, or a null entry, shows nothing.
            when (restrictionItem?.getResType()) {
                1 -> ToastHelper.show(
                    activity, 2036,
                    CreativeToastBuilder().apply {
                        isCenterToast(CenterToastConfig.shouldCenter())
                        messageRes(R.string.s4i)
                    }
                )
                2 -> ToastHelper.show(
                    activity, 2036,
                    CreativeToastBuilder().apply {
                        isCenterToast(CenterToastConfig.shouldCenter())
                        messageRes(R.string.it_)
                    }
                )
                3 -> if (item.disabledResId != 0) {
                    ToastHelper.show(
                        activity, 2036,
                        CreativeToastBuilder().apply {
                            isCenterToast(CenterToastConfig.shouldCenter())
                            messageRes(item.disabledResId)
                        }
                    )
                }
            }
        } else {
            // Only the first matching case shows. A lock whose resource ID is 0 fails its case, so
            // a later case can still match; for example, a mature-theme lock with no resource ID
            // falls through to the privacy check.
            when {
                item.matureThemeLocked && item.matureThemeResId != 0 ->
                    ToastHelper.show(
                        activity, 2036,
                        CreativeToastBuilder().apply {
                            isCenterToast(CenterToastConfig.shouldCenter())
                            messageRes(item.matureThemeResId)
                        }
                    )
                privacyEnabled && item.disabledResId != 0 ->
                    ToastHelper.show(
                        activity, 2036,
                        CreativeToastBuilder().apply {
                            isCenterToast(CenterToastConfig.shouldCenter())
                            messageRes(item.disabledResId)
                        }
                    )
                item.privacyLocked && item.mutedResId != 0 ->
                    ToastHelper.show(
                        activity, 2036,
                        CreativeToastBuilder().apply {
                            isCenterToast(CenterToastConfig.shouldCenter())
                            messageRes(item.mutedResId)
                        }
                    )
                item.locked && item.limitResId != 0 ->
                    ToastHelper.show(
                        activity, 2036,
                        CreativeToastBuilder().apply {
                            isCenterToast(CenterToastConfig.shouldCenter())
                            messageRes(item.limitResId)
                        }
                    )
                DuetStitchUtils.isFlagged(item.duetStitchFlag) -> {
                    // The text is built from the item key rather than from a string resource.
                    val toast = DuetStitchUtils.formatMessage(DuetStitchUtils.fromKey(item.key))
                    ToastHelper.show(
                        activity, 2036,
                        CreativeToastBuilder().apply {
                            isCenterToast(CenterToastConfig.shouldCenter())
                            message(toast)
                        }
                    )
                }
            }
        }
    }

    /**
     * Returns a new map on each call, so callers can add keys without affecting other events.
     */
    fun buildEventParams(): HashMap<String, String> = hashMapOf<String, String>().apply {
        put("creation_id", model.getCreationId())
        put("enter_from", "video_post_page")
        put("content_type", ContentInfoUtils.getContentTypeStr(model))
        put("content_source", ContentInfoUtils.getUploadSourceType(model))
        put("shoot_way", model.mShootWay)
    }
}
