/*
 * Routes one result callback to one of five handlers, chosen by `kind`. `first`, `second` and
 * `flag` mean something different in each branch. Kind 0 records policy approval. Kind 1 applies
 * changed push switches. Kinds 2 and 3 continue phone login or sign-up after a GSMA result. Kind 4
 * updates a series-management state. Each branch opens and closes a `TraceLogger` span under its
 * own label.
 */
package Y

import X.ApplicationProvider
import X.ApprovePolicyTask
import X.Consumer2
import X.CountryStorage
import X.EventTracker43
import X.GsmaResult
import X.HierarchyData4
import X.LoginHelper2
import X.LoginScene
import X.NextPageType
import X.ParamsBuilder
import X.TraceLogger
import X.UpdateSettingServiceDelegate
import X.UploadingVideo
import X.ViewUtils5
import android.app.backup.BackupManager
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.AutobackupService
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneLoginFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneSignUpFragment
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.model.CreatorCollectionDetailResponse
import com.ss.android.ugc.aweme.series.manage.viewmodel.ManageSeriesViewModel
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM
import com.ss.android.ugc.aweme.setting.serverpush.model.BatchUpdatePushSwitchesResp
import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem
import java.util.Locale
import kotlin.jvm.internal.AwS238S0300000_27
import kotlin.jvm.internal.AwS386S0200000_27
import kotlin.jvm.internal.AwS589S0100000_27
import org.json.JSONObject

/**
 * Each branch casts `first` and `second` to the types it expects, so the caller must pair the
 * values with the matching `kind`. A `kind` outside 0 to 4 does nothing.
 */
class ResponseConsumer(val first: Any?, val flag: Boolean, val second: Any?, val kind: Int) : Consumer2 {
    override fun accept(p0: Any?) {
        when (kind) {
            // PolicyNoticeServiceImpl
            0 -> {
                TraceLogger.begin("PolicyNoticeServiceImpl@4917.approvePoliceNotice\$1")
                val response = p0 as BaseResponse

                // Only when `flag` is set are the server's `extra.now` timestamp stored and a
                // backup requested. The `!!` throws if the response has no `extra`.
                if (flag) {
                    val extra = response.extra
                    AutobackupService.getInstance().getPreferences().edit().putLong("last_acceptance_time", extra!!.now).apply()
                    BackupManager.dataChanged(ApplicationProvider.getApplication().packageName)
                }
                // `first` is a nullable Boolean. Null and false both skip the delayed task; true
                // posts it to the main looper after 500 ms.
                if ((first as Boolean?) == true) {
                    ViewUtils5.postDelayed(500L, BPEAHandler(Looper.getMainLooper()), ApprovePolicyTask.MaskCallbacks)
                }
                TraceLogger.end("PolicyNoticeServiceImpl@4917.approvePoliceNotice\$1")
            }

            // Push Settings VM
            1 -> {
                TraceLogger.begin("PushSettingsLoginVM@db7f.requestPushSettingBatchChange\$2")
                val updatedSwitches: Map<String, Int?>? = (p0 as BatchUpdatePushSwitchesResp).updatedSwitches
                // The response map is keyed by switch name. The item's value comes from its
                // `itemId` and the optional secondary value from its `selectField` name, and
                // either lookup may give null.
                if (updatedSwitches != null && !updatedSwitches.isEmpty() && updatedSwitches != null) {
                    val selectItem = updatedSwitches[(first as PushItem).itemId]
                    val selectField = updatedSwitches[(first as PushItem).selectField]
                    // If the response lacks the item's own id, nothing is stored, the view state
                    // is left alone and no event is logged, even when `selectField` was returned.
                    if (selectItem != null) {
                        val instance = UpdateSettingServiceDelegate.instance
                        instance.updateSwitch(selectItem, (first as PushItem).itemId)
                        val selectFieldName = (first as PushItem).selectField
                        // The secondary switch is stored only when the item names a field and the
                        // response holds a value for it.
                        if (selectFieldName != null && selectField != null) {
                            instance.updateSwitch(selectField, selectFieldName)
                        }
                        (second as PushSettingsLoginVM).setState(AwS238S0300000_27(first as PushItem, selectItem, selectField, 15))
                        // A full settings refresh follows only for the `im_push` item, and only
                        // when `flag` is false.
                        if (!flag && (first as PushItem).itemId == "im_push") {
                            val vm = second as PushSettingsLoginVM
                            PushSettingsLoginVM.refreshPushSettings(
                                vm,
                                false,
                                AwS386S0200000_27(updatedSwitches, vm, 64),
                                AwS589S0100000_27(updatedSwitches, 305),
                                1
                            )
                        }

                        // track the switch change
                        val newStatus = if (selectItem == 0) "off" else if (selectField != null && selectField == 1) "friends" else "on"
                        // `to_status` is worked out in order. `selectItem` 0 gives "off" whatever
                        // the field says. Otherwise a field value of 1 gives "friends", and
                        // anything else, null included, gives "on".
                        val builder = ParamsBuilder()
                        builder.appendParam("label", (first as PushItem).itemId)
                        builder.appendParam("to_status", newStatus)
                        EventTracker43.logEvent("notification_switch", builder.map)
                    }
                }
                TraceLogger.end("PushSettingsLoginVM@db7f.requestPushSettingBatchChange\$2")
            }
            // Phone login
            2 -> {
                try {
                    TraceLogger.begin("PhoneLoginFragment@bda3.onGSMASuccess\$2")
                    val data = (p0 as GsmaResult)
                    // `first` may be null; the country code is saved only when a phone number was
                    // given.
                    val phoneNumber = first as PhoneNumberUtil.PhoneNumber?
                    if (phoneNumber != null) {
                        CountryStorage.getInstance()
                            .putString((second as PhoneLoginFragment).context, "country", phoneNumber.countryIso)
                    }

                    // Without an `authResult` the handler stops after saving the country.
                    // `need_show_gsma_toast` is the inverse of `flag`, so flag true stores false.
                    if (data.authResult != null) {
                        val jSONObject = JSONObject()
                        jSONObject.put("need_show_gsma_toast", !flag)

                        // The login fragment is passed twice, in both of the first two argument
                        // positions, with the SMS-login next page type.
                        LoginHelper2.goToNextStep(second as PhoneLoginFragment, (second as PhoneLoginFragment), LoginScene.LOGIN, NextPageType.PHONE_SMS_LOGIN, jSONObject, data.authResult!!)
                    }
                    TraceLogger.end("PhoneLoginFragment@bda3.onGSMASuccess\$2")
                } catch (th: Throwable) {
                    throw th
                }
            }
            // Phone sign up
            3 -> {
                try {
                    TraceLogger.begin("PhoneSignUpFragment@a8be.onGSMASuccess\$2")
                    val data = (p0 as GsmaResult)

                    // Here the roles are reversed from kind 2: `first` is the fragment and
                    // `second` the phone number. The number is cast as non-null, so null throws.
                    CountryStorage.getInstance().putString((first as PhoneSignUpFragment).context, "country", (second as PhoneNumberUtil.PhoneNumber).countryIso)
                    if (data.authResult != null) {
                        val jSONObject = JSONObject()
                        jSONObject.put("need_show_gsma_toast", !flag)
                        LoginHelper2.goToNextStep(first as PhoneSignUpFragment, (first as PhoneSignUpFragment), LoginScene.LOGIN, NextPageType.PHONE_SMS_SIGN_UP, jSONObject, data.authResult!!)
                    }
                    TraceLogger.end("PhoneSignUpFragment@a8be.onGSMASuccess\$2")
                } catch (th: Throwable) {
                    throw th
                }
            }
            // Manage series viewmodel
            4 -> {
                TraceLogger.begin("ManageSeriesViewModel@fe83.getCollectionDetails\$1\$2")
                // Any non-zero `status_code` skips both the state update and the analytics event.
                if ((p0 as CreatorCollectionDetailResponse).status_code == 0) {
                    (first as ManageSeriesViewModel).setState(AwS386S0200000_27(p0, second as UploadingVideo, 92))
                    if (flag) {
                        // Every field is read from the current `uiState` cast to `HierarchyData4`.
                        // Null strings are logged as empty strings, and `is_new_collection` is 1
                        // only when the value is exactly true.
                        val enterFrom = ((first as ManageSeriesViewModel).uiState.value as HierarchyData4).enterFrom
                        val collectionId = ((first as ManageSeriesViewModel).uiState.value as HierarchyData4).MaskCallbacks
                        val collectionDetail = p0.collectionDetail
                        val numVideos = collectionDetail.numVideos
                        val status = collectionDetail.status
                        val entryPoint = ((first as ManageSeriesViewModel).uiState.value as HierarchyData4).entryPoint
                        val isNewCollection = ((first as ManageSeriesViewModel).uiState.value as HierarchyData4).cutSameHelper
                        val builder = ParamsBuilder()
                        builder.appendParam("enter_from", enterFrom ?: "")
                        builder.appendParam("collection_id", collectionId ?: "")
                        builder.appendInt(numVideos, "video_cnt")
                        // `Locale.ROOT` keeps the lowercased status name the same on every device
                        // locale.
                        builder.appendParam("collection_status", status.name.lowercase(Locale.ROOT))
                        builder.appendParam("entry_point", entryPoint ?: "")
                        builder.appendInt(if (isNewCollection == true) 1 else 0, "is_new_collection")
                        EventTracker43.logEvent("show_series_manage_video", builder.map)
                    }
                }
                TraceLogger.end("ManageSeriesViewModel@fe83.getCollectionDetails\$1\$2")
            }

        }
    }
}
