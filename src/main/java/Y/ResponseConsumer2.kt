/*
 * Runs five response callbacks chosen by kind: 0 publishes a playlist rename result and logs it, 1
 * marks an age-grad page as not to be shown, 2 and 3 store a mix list and notify a callback, and 4
 * updates the service-plugin screen from a URL check. target holds the receiver for each branch,
 * and sourceId holds a playlist id, page tag, user id or URL. Branches 2 and 3 both write
 * MixListHelper.mixListResponse, so whichever runs later replaces what the other stored.
 */
package Y

import app.ui.AgeGradStatus
import app.ui.Consumer2
import app.ui.EventLogger
import app.ui.MixEmptyCallback
import app.ui.MixListCallback
import app.ui.MixListHelper
import app.ui.MixStatusCallback
import app.ui.ParamsBuilder
import app.ui.ServiceLocator31
import app.ui.TraceLogger

import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mix.api.response.ManageResponse
import com.ss.android.ugc.aweme.mix.editname.EditPlayListNameEditTextVM
import com.ss.android.ugc.aweme.mix.model.MixListResponse
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.aweme.serviceplugin.AddServicePluginAnchorActivity
import com.ss.android.ugc.aweme.serviceplugin.entity.ServicePluginUrlValidateResponse
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService
import com.ss.android.ugc.tiktok.pns.privacy.setting.impl.AgeGradServiceImpl

import kotlin.jvm.internal.AwS564S0100000_2

/** Several response callbacks merged into one class; [kind] selects the one that runs. */
open class ResponseConsumer2(
    @JvmField var target: Any,
    @JvmField var sourceId: String,
    @JvmField val kind: Int,
) : Consumer2<Any?> {
    final override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                TraceLogger.begin("EditPlayListNameEditTextVM@688c.changePlaylistName\$1\$2")
                val response = value as ManageResponse?
                (target as EditPlayListNameEditTextVM).setState(AwS564S0100000_2(response, 456))
                val viewModel = target as EditPlayListNameEditTextVM
                val enterFrom = viewModel.enterFrom
                val enterMethod = viewModel.enterMethod
                val playListId = sourceId
                val builder = ParamsBuilder()
                // enter_from and enter_method come from the view model, and playlist_id comes from
                // sourceId.
                builder.putSanitized("enter_from", enterFrom)
                builder.putSanitized("enter_method", enterMethod)
                builder.putSanitized("playlist_id", playListId)
                EventLogger.logEvent("post_rename_playlist", builder.params)
                TraceLogger.end("EditPlayListNameEditTextVM@688c.changePlaylistName\$1\$2")
                return
            }
            1 -> {
                TraceLogger.begin("AgeGradServiceImpl@110c.updateAgeGradStatus\$3")
                val response = value as BaseResponse?
                if (response != null && response.getStatusCode() == 0) {
                    val pageTag = sourceId
                    val service = pluggableSpi(IPrivacySettingsDepService::class.java)
                    // The service lookup is nullable; when it returns null, only the status map is
                    // updated.
                    service?.notifyStatusUpdated(pageTag)
                    val ageGradServiceImplInstance = target as AgeGradServiceImpl
                    ageGradServiceImplInstance.statusMap.put(pageTag, AgeGradStatus.SHOULD_NOT_SHOW)
                }
                TraceLogger.end("AgeGradServiceImpl@110c.updateAgeGradStatus\$3")
                return
            }
            2 -> {
                TraceLogger.begin("AddFeedVideoToMixHelper@fc03.getFirstMixList\$result\$1")
                val response = value as MixListResponse?
                if (response != null) {
                    val uid = sourceId
                    val callback = target as MixStatusCallback
                    // The response is stored on the shared helper first, and the count is read
                    // back from there, with a null mixList counted as 0.
                    MixListHelper.mixListResponse = response
                    ServiceLocator31.ensureInstance()
                    val userId = ServiceLocator31.instance.userService().curUserId
                    // The count is saved only when sourceId matches the signed-in user, but the
                    // callback is notified for every non-null response.
                    if (userId == uid) {
                        val mixListCount = MixListHelper.mixListResponse?.mixList?.size ?: 0
                        MixListHelper.saveMixNum(mixListCount)
                    }
                    val mixListCount = MixListHelper.mixListResponse?.mixList?.size ?: 0
                    // A null response skips the callback entirely.
                    callback.onStatusChanged(mixListCount, true)
                }
                TraceLogger.end("AddFeedVideoToMixHelper@fc03.getFirstMixList\$result\$1")
                return
            }
            3 -> {
                TraceLogger.begin("AddFeedVideoToMixHelper@fc03.getMixListNumber\$result\$1")
                val response = value as MixListResponse?
                if (response != null) {
                    val uid = sourceId
                    // callback is later cast to MixListCallback, so target must implement both
                    // MixEmptyCallback and MixListCallback, or that cast throws.
                    val callback = target as MixEmptyCallback
                    MixListHelper.mixListResponse = response
                    ServiceLocator31.ensureInstance()
                    val currentUserId = ServiceLocator31.instance.userService().curUserId
                    if (currentUserId == uid) {
                        val mixListCount = MixListHelper.mixListResponse?.mixList?.size ?: 0
                        MixListHelper.saveMixNum(mixListCount)
                    }
                    // Status code 0 reports success, and any other code reports failure, with the
                    // same stored response in both cases.
                    if (response.status_code == 0) {
                        (callback as MixListCallback).onResult(true, MixListHelper.mixListResponse)
                    } else {
                        (callback as MixListCallback).onResult(false, MixListHelper.mixListResponse)
                    }
                }
                TraceLogger.end("AddFeedVideoToMixHelper@fc03.getMixListNumber\$result\$1")
                return
            }
            4 -> {
                TraceLogger.begin("AddServicePluginAnchorActivity@a4d7.validateUrl\$1")
                // Unlike the other branches, this cast is non-nullable, so a null value throws
                // here.
                val response = value as ServicePluginUrlValidateResponse
                val bindable = response.isBindable
                if (bindable != null) {
                    val activity = target as AddServicePluginAnchorActivity
                    val url = sourceId
                    val isBindable = bindable
                    val confirmBtn = activity.confirmButton
                    // The confirm button is enabled to match isBindable, and a null isBindable
                    // leaves it unchanged.
                    confirmBtn?.setEnabled(isBindable)
                    // The confirm-show event is logged only for bindable URLs, and the validated
                    // URL is taken from sourceId.
                    if (isBindable) {
                        val builder = ParamsBuilder()
                        val accountUserService: IAccountUserService = activity.lazyPlatformName.value
                        val userId = accountUserService.curUser.uid
                        builder.putSanitized("artist_id", userId)
                        builder.putSanitized("platform", activity.platformName)
                        val enterFrom = AddServicePluginAnchorActivity.getIntentExtra(activity.intent, "enter_from")
                        builder.putSanitized("enter_from", enterFrom)
                        builder.putSanitized("validated_url", url)
                        EventLogger.logEvent("tkt_platform_confirm_show", builder.params)
                    }
                }
                val entityId = response.entityId
                if (entityId != null) {
                    (target as AddServicePluginAnchorActivity).platformNote = entityId
                }
                val textList = response.textList
                if (textList != null) {
                    // Only the first text item with this key sets the hint; without such an item,
                    // the hint keeps its current text.
                    val hintText = textList.firstOrNull { item -> item.key == "link_entity_hint_text" }
                    if (hintText != null) {
                        val hintTextView = (target as AddServicePluginAnchorActivity).hintView
                        hintTextView?.setText(hintText.content)
                    }
                }
                val confirmText = response.textList
                if (confirmText != null) {
                    // textList is scanned a second time for the button label, which replaces
                    // whatever text the confirm button had.
                    val firstButton = confirmText.firstOrNull { item -> item.key == "service_plugin_confirm_button" }
                    if (firstButton != null) {
                        val confirmBtnView = (target as AddServicePluginAnchorActivity).confirmButton
                        confirmBtnView?.setText(firstButton.content)
                    }
                }
                TraceLogger.end("AddServicePluginAnchorActivity@a4d7.validateUrl\$1")
                return
            }
            else -> return
        }
    }
}
