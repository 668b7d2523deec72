/*
 * Routes one asynchronous result to a stored target, choosing what to do from a fixed integer
 * kind. The target is cast to whatever that branch needs: a callback of zero, one or two
 * arguments, an Activity or Context, a view model, a polling manager, a mutable box, a deferred
 * value or a list. Each numbered branch wraps its work in TraceSection.begin and TraceSection.end
 * with the same label. An exception thrown between the two calls skips the end call. Kinds outside
 * 0 to 94 do nothing. Nothing checks that target or result fit the chosen branch, so a mismatch
 * surfaces as a ClassCastException inside accept.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ad.feed.task.detect.AppInfo
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.commercialize.live.promote.api.GetPromoteEntryControlResp
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindingPollingManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindStatusCode
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindStatusResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ListPaymentMethodResp
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionNameCheckResponse
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.api.response.ProfileNaviCreateResponse
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewModel
import com.ss.android.ugc.aweme.unifiedauth.service.PopupInfoServiceImpl
import com.ss.android.ugc.aweme.unifiedauthapi.model.EdmSubscribeStatusResp
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupInfoResp
import com.ss.android.ugc.aweme.unifiedauthapi.service.IPopupInfoService
import com.ss.android.ugc.aweme.user.password.QueryUserPasswordSetStatusResponse
import com.ss.android.ugc.gamora.recorder.AddYoursAvatarHelper
import com.ss.android.ugc.tiktok.lite.R

import java.io.File

import kotlin.text.a0

/**
 * An instance always runs the branch picked by kind, which is fixed at construction. The object
 * given as target, which can be reassigned, is read fresh on every accept call.
 */
class ResultConsumer2(
    var target: Any?,
    val kind: Int
) : Consumer2 {
    /**
     * Casts to function types are checked at runtime only against the arity interface, so a target
     * with the right arity but other parameter types fails later, at the call, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(result: Any?) {
        when (kind) {
            0 -> {
                TraceSection.begin("AdAutofillManagerV2@4585.updateAutofill${'$'}updateService${'$'}1")
                // This cast is non-nullable, so a null result throws here before the callback is
                // consulted.
                val response = result as BaseResponse
                val cb = target as ((Any?) -> Any?)?
                if (cb != null) {
                    // Only status_code 0 reports true; any other code, say 7, reports false.
                    cb(response.status_code == 0)
                }
                TraceSection.end("AdAutofillManagerV2@4585.updateAutofill${'$'}updateService${'$'}1")
            }
            1 -> {
                TraceSection.begin("AdAutofillManagerV2@4585.updateAutofill${'$'}updateService${'$'}2")
                // Kind 1 ignores result and reports false, which gives the error side of the pair
                // formed with kind 0.
                val cb = target as ((Any?) -> Any?)?
                if (cb != null) {
                    cb(false)
                }
                TraceSection.end("AdAutofillManagerV2@4585.updateAutofill${'$'}updateService${'$'}2")
            }
            2 -> {
                TraceSection.begin("MultiLiveUtil@5147.inviteLiveEventUser${'$'}4")
                // The result is ignored; only the fact that the event arrived is passed on.
                val cb = target as (() -> Any?)?
                if (cb != null) {
                    cb()
                }
                TraceSection.end("MultiLiveUtil@5147.inviteLiveEventUser${'$'}4")
            }
            3 -> {
                TraceSection.begin("PopupActionProcessHelper@132b.doEdmSubscribe${'$'}disposable${'$'}1")
                // A null response skips the whole branch, so nothing is posted to the main thread
                // in that case.
                val resp = result as BaseResponse?
                if (resp != null) {
                    val activity = target as Activity
                    // Status 0 clears the consent flag on the popup service, if one is found,
                    // before posting the follow-up, so that work sees the updated flag.
                    if (resp.status_code == 0) {
                        LogConfig.level
                        val service = pluggableSpi(IPopupInfoService::class.java) as IPopupInfoService?
                        service?.setEdmNeedShowConsent(false)
                        // The runnable is posted to a handler on the main looper, so the Activity
                        // is touched on the UI thread even when this result arrives on a
                        // background thread.
                        ViewUtils2.postToHandler(BPEAHandler(Looper.getMainLooper()), SwitchRunnable(activity, 5))
                    } else {
                        LogConfig.level
                        Logger2.warn("EDM_subscribe", "updateEdmSubscribeStatus(1) fail!!!")
                        // A non-zero status posts the same runnable type with variant 6, and the
                        // error path in kind 4 uses 7, so each outcome reaches the Activity as a
                        // distinct variant.
                        ViewUtils2.postToHandler(BPEAHandler(Looper.getMainLooper()), SwitchRunnable(activity, 6))
                    }
                }
                TraceSection.end("PopupActionProcessHelper@132b.doEdmSubscribe${'$'}disposable${'$'}1")
            }
            4 -> {
                TraceSection.begin("PopupActionProcessHelper@132b.doEdmSubscribe${'$'}disposable${'$'}2")
                LogConfig.level
                // The Throwable or other error value is appended to the message text as is.
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("updateEdmSubscribeStatus(1) - error: ").append(result)
                )
                // Here only target is cast; result is used only in the message text above.
                ViewUtils2.postToHandler(BPEAHandler(Looper.getMainLooper()), SwitchRunnable(target as Activity, 7))
                TraceSection.end("PopupActionProcessHelper@132b.doEdmSubscribe${'$'}disposable${'$'}2")
            }
            5 -> {
                TraceSection.begin("I18nKevaManager@9da7.fetchHotKeyTranslation${'$'}2")
                (target as (Any?) -> Any?)(result)
                TraceSection.end("I18nKevaManager@9da7.fetchHotKeyTranslation${'$'}2")
            }
            6 -> {
                TraceSection.begin("I18nKevaManager@9da7.fetchHotKeyTranslation${'$'}3")
                (target as (Any?) -> Any?)(LinkedHashMap<Any?, Any?>())
                TraceSection.end("I18nKevaManager@9da7.fetchHotKeyTranslation${'$'}3")
            }
            7 -> {
                TraceSection.begin("CommercePromoteService@6ab5.getPromoteEntryShowTypeAsync${'$'}disposable${'$'}1")
                val resp = result as GetPromoteEntryControlResp?
                (target as (Any?) -> Any?)(resp?.entryShowType)
                TraceSection.end("CommercePromoteService@6ab5.getPromoteEntryShowTypeAsync${'$'}disposable${'$'}1")
            }
            8 -> {
                TraceSection.begin("CommercePromoteService@6ab5.getPromoteEntryShowTypeAsync${'$'}disposable${'$'}2")
                (target as (Any?) -> Any?)(result)
                TraceSection.end("CommercePromoteService@6ab5.getPromoteEntryShowTypeAsync${'$'}disposable${'$'}2")
            }
            9 -> {
                TraceSection.begin("NightScreenTimeApiManager@ca0a.updateSleepHourSettings${'$'}2")
                (target as () -> Any?)()
                TraceSection.end("NightScreenTimeApiManager@ca0a.updateSleepHourSettings${'$'}2")
            }
            10 -> {
                TraceSection.begin("PayHelper@ece4.genPaymentListObservable${'$'}1")
                // The dialog is shown only when the context resolves to an Activity that is
                // neither finishing nor destroyed. Otherwise the branch returns quietly.
                val activity = ActivityResolver2.findActivityFrom((target as PaymentConstants).context)
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // Reading the lazy value creates the dialog on first use, and only on the path
                    // where it will be shown.
                    val dialog = (target as PaymentConstants).loadingDialog.value as LoadingDialog2
                    // Touches outside the dialog are turned off before it is shown, so it stays up
                    // until dismissed.
                    dialog.setCanceledOnTouchOutside(false)
                    ViewUtils2.showSafely(dialog)
                }
                TraceSection.end("PayHelper@ece4.genPaymentListObservable${'$'}1")
            }
            11 -> {
                TraceSection.begin("BindHelper@eb8d.fetchPaymentData${'$'}2${'$'}1")
                // The suspended caller is resumed with the refresh data directly, not with a
                // failure, even when the response carries no data.
                val resp = result as Response<*>
                val cont = target as ResultContinuation<Any?>
                val data = resp.data as ListPaymentMethodResp?
                val paymentData = PaymentRefreshData(null, data?.pmd, null, 8)
                Result2.constructor_impl(paymentData)
                cont.resumeWith(paymentData)
                TraceSection.end("BindHelper@eb8d.fetchPaymentData${'$'}2${'$'}1")
            }
            12 -> {
                TraceSection.begin("PaymentBindingPollingManager@a081.queryBindStatus${'$'}disposable${'$'}1")
                val resp = result as Response<*>
                // Only an OK response code reaches the status check. Any other code goes to
                // onFailure in the outer else branch.
                if (resp.isCodeOK()) {
                    val manager = target as PaymentBindingPollingManager
                    // The status is looked up by the manager's bindingId. A missing map entry
                    // gives null, which is not BINDING, so it takes the terminal path below.
                    val bindStatus = (resp.data as BindStatusResponseData?)?.bindStatusMap?.get(manager.bindingId)?.bindStatus
                    if (bindStatus == BindStatusCode.BINDING) {
                        // A still-binding status queues message 1 on the manager's handler only
                        // while pollingStopped is false, so a stop already recorded prevents
                        // further messages from this branch.
                        if (!manager.pollingStopped) {
                            manager.handler.sendEmptyMessage(1)
                        }
                    } else {
                        // Leaving this block early skips the generic failure callback.
                        run handled@{
                            if (bindStatus == BindStatusCode.SUCCESS) {
                                manager.callback?.onSuccess()
                            } else {
                                // shouldHandleError is nullable and compared with true, so null
                                // behaves like false and leads to onFailure.
                                if (manager.shouldHandleError == true) {
                                    val errorCode = (resp.data as BindStatusResponseData?)
                                        ?.bindStatusMap?.get(manager.bindingId)?.bindingErrorCode
                                    // A non-empty error code chooses onComplete with code, message
                                    // and action. An empty or null code falls through to
                                    // onFailure.
                                    if (StringUtils3.isNotEmpty(errorCode)) {
                                        val cb2 = manager.callback
                                        if (cb2 != null) {
                                            // The same map entry is looked up again here to read
                                            // all three error fields together.
                                            val bindRespData = (resp.data as BindStatusResponseData?)
                                                ?.bindStatusMap?.get(manager.bindingId)
                                            cb2.onComplete(
                                                bindRespData?.bindingErrorCode,
                                                bindRespData?.bindingErrorMessage,
                                                bindRespData?.pipoErrorAction
                                            )
                                        }
                                        return@handled
                                    }
                                }
                                manager.callback?.onFailure()
                            }
                        }
                        // This runs after success, detailed completion and generic failure alike,
                        // because return@handled leaves only the run block. Any terminal status
                        // clears every pending handler message and marks polling stopped.
                        manager.handler.removeCallbacksAndMessages(null)
                        manager.pollingStopped = true
                    }
                } else {
                    (target as PaymentBindingPollingManager).callback?.onFailure()
                }
                TraceSection.end("PaymentBindingPollingManager@a081.queryBindStatus${'$'}disposable${'$'}1")
            }
            13 -> {
                TraceSection.begin("PaymentBindingPollingManager@a081.queryBindStatus${'$'}disposable${'$'}2")
                (target as PaymentBindingPollingManager).callback?.onFailure()
                TraceSection.end("PaymentBindingPollingManager@a081.queryBindStatus${'$'}disposable${'$'}2")
            }
            14 -> {
                TraceSection.begin("ECommerceService@4fed.prefetchPdp${'$'}1${'$'}1")
                // Kinds 14 and 15 run identical code. A missing baseInfo passes null to the
                // callback.
                val struct = result as ProductPackStruct
                val cb = target as ((Any?) -> Any?)?
                if (cb != null) {
                    val baseInfo = struct.baseInfo
                    // The callback is checked for null before the prefetch data is derived, so a
                    // null callback skips the prefetchData call as well.
                    cb(baseInfo?.prefetchData())
                }
                TraceSection.end("ECommerceService@4fed.prefetchPdp${'$'}1${'$'}1")
            }
            15 -> {
                TraceSection.begin("ECommerceService@4fed.prefetchPdp${'$'}1${'$'}3")
                val struct = result as ProductPackStruct
                val cb = target as ((Any?) -> Any?)?
                if (cb != null) {
                    val baseInfo = struct.baseInfo
                    cb(baseInfo?.prefetchData())
                }
                TraceSection.end("ECommerceService@4fed.prefetchPdp${'$'}1${'$'}3")
            }
            16 -> {
                TraceSection.begin("CollectionContentFragment@3f31.onClickItemViewHolderToRemoveUnableVideos${'$'}1${'$'}1${'$'}1${'$'}invoke${'$'}2")
                // The toast is built from the HostActivity target. result is not read.
                val builder = ToastBuilder3(target as HostActivity)
                builder.setTextRes(R.string.ip_)
                builder.show()
                TraceSection.end("CollectionContentFragment@3f31.onClickItemViewHolderToRemoveUnableVideos${'$'}1${'$'}1${'$'}1${'$'}invoke${'$'}2")
            }
            17 -> {
                TraceSection.begin("EditCollectionFragment@5201.checkNameFromServer${'$'}2")
                // isValid is nullable, so a missing flag counts as invalid and the callback
                // receives false.
                val resp = result as CollectionNameCheckResponse
                (target as (Any?) -> Any?)(resp.isValid == true)
                TraceSection.end("EditCollectionFragment@5201.checkNameFromServer${'$'}2")
            }
            18 -> {
                TraceSection.begin("InputNameSheetFragment@199e.checkNameFromServer${'$'}2")
                // Same rule as kind 17: only an explicit true reports the name as valid.
                val resp = result as CollectionNameCheckResponse
                (target as (Any?) -> Any?)(resp.isValid == true)
                TraceSection.end("InputNameSheetFragment@199e.checkNameFromServer${'$'}2")
            }
            19 -> {
                TraceSection.begin("VideoPublishEditModelExtAPIKt@36de.musicPermissionCheck${'$'}1")
                (target as (Any?) -> Any?)(result)
                TraceSection.end("VideoPublishEditModelExtAPIKt@36de.musicPermissionCheck${'$'}1")
            }
            20 -> {
                TraceSection.begin("LocalImageThumbnailUtils@4a0b.load${'$'}disposable${'$'}1")
                (target as (Any?, Any?) -> Any?)(result, null)
                TraceSection.end("LocalImageThumbnailUtils@4a0b.load${'$'}disposable${'$'}1")
            }
            21 -> {
                TraceSection.begin("LocalImageThumbnailUtils@4a0b.load${'$'}disposable${'$'}2")
                (target as (Any?, Any?) -> Any?)(null, result)
                TraceSection.end("LocalImageThumbnailUtils@4a0b.load${'$'}disposable${'$'}2")
            }
            22 -> {
                TraceSection.begin("PopupInfoServiceImpl@d3fe.fetchEdmSubscribeStatus${'$'}1")
                val resp = result as EdmSubscribeStatusResp
                // The log text holds the status code and the raw data, in this form:
                // fetchEdmSubscribeStatus([code]data).
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("fetchEdmSubscribeStatus([")
                        .append(resp.status_code)
                        .append(']')
                        .append(resp.data)
                        .append(')')
                )
                PopupTracer.logInfo("PopupInfoServiceImpl")
                // Only status 0 with non-null data changes state. A null needShowAuthPopup counts
                // as false.
                if (resp.status_code == 0) {
                    val data = resp.data
                    if (data != null) {
                        (target as PopupInfoServiceImpl).setEdmNeedShowConsent(data.needShowAuthPopup == true)
                    }
                } else {
                    // The failure log includes both status_code and status_msg. No state changes
                    // on this path.
                    PopupTracer.logWarn(
                        "PopupInfoServiceImpl",
                        StringBuilderPool.release(
                            StringBuilderPool.obtain().append("fetchEdmSubscribeStatus() - fail(")
                                .append(resp.status_code)
                                .append(", ")
                                .append(resp.status_msg)
                                .append(")!")
                        )
                    )
                }
                TraceSection.end("PopupInfoServiceImpl@d3fe.fetchEdmSubscribeStatus${'$'}1")
            }
            23 -> {
                TraceSection.begin("PopupInfoServiceImpl@d3fe.fetchPopupInfo${'$'}2")
                // The same response handling as kind 22, but it stores the whole popup info
                // instead of a single flag.
                val resp = result as UnifiedAuthPopupInfoResp
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("fetchPopupInfo([")
                        .append(resp.status_code)
                        .append(']')
                        .append(resp.data)
                        .append(')')
                )
                PopupTracer.logInfo("PopupInfoServiceImpl")
                if (resp.status_code == 0) {
                    val data = resp.data
                    if (data != null) {
                        val impl = target as PopupInfoServiceImpl
                        // A negative version is rejected outright. For a non-negative one, only an
                        // older version than the stored one is refused: stored 5, incoming 3 is
                        // dropped; incoming 5 or 6 replaces it.
                        if (data.version >= 0) {
                            val current = impl.popupInfo
                            if (current != null) {
                                val version = current.version
                                if (data.version < version) {
                                    PopupTracer.logWarn("PopupInfoServiceImpl", "fetchPopupInfo() - Invalid version!")
                                    // The trace section is closed before the early return, so
                                    // begin and end stay paired on this exit as well.
                                    TraceSection.end("PopupInfoServiceImpl@d3fe.fetchPopupInfo${'$'}2")
                                    return
                                }
                            }
                            // The in-memory copy is updated before it is persisted. If
                            // serialization or storage throws, memory already holds the new info.
                            impl.popupInfo = data
                            val s = JsonUtils.toJson(data)
                            StringBuilderPool.release(
                                StringBuilderPool.obtain().append("savePopupConfigs(").append(s).append(')')
                            )
                            PopupTracer.logInfo("PopupInfoServiceImpl")
                            // The store is reached through a lazy holder. Both writes go to the
                            // same instance: the JSON text, then the current time as the last
                            // update timestamp.
                            val kevaDelegate = ResourceHolder.kevaLazy
                            (kevaDelegate.value as Keva).storeString("key_popup_info", s)
                            (kevaDelegate.value as Keva).storeLong("key_popup_info_last_update_ts", System.currentTimeMillis())
                        } else {
                            PopupTracer.logWarn("PopupInfoServiceImpl", "fetchPopupInfo() - Invalid version!")
                        }
                    } else {
                        PopupTracer.logWarn("PopupInfoServiceImpl", "fetchPopupInfo() - Empty info!")
                    }
                } else {
                    PopupTracer.logWarn(
                        "PopupInfoServiceImpl",
                        StringBuilderPool.release(
                            StringBuilderPool.obtain().append("fetchPopupInfo() - fail(")
                                .append(resp.status_code)
                                .append(", ")
                                .append(resp.status_msg)
                                .append(")!")
                        )
                    )
                }
                TraceSection.end("PopupInfoServiceImpl@d3fe.fetchPopupInfo${'$'}2")
            }
            24 -> {
                TraceSection.begin("LyricsRightsCheckerComponent@be56.preCheck${'$'}2")
                val list = result as List<Music>
                val presenter = target as LyricCopyrightPresenter
                for (item in list) {
                    // idStr is preferred. When it is null, the numeric id is used as text, so id
                    // 42 becomes "42".
                    val id = item.idStr ?: item.id.toString()
                    if (!a0.LJJJ(id)) {
                        presenter.setCopyrightStatus(id, item.hasLyricSceneCopyRight())
                    }
                }
                TraceSection.end("LyricsRightsCheckerComponent@be56.preCheck${'$'}2")
            }
            25 -> {
                TraceSection.begin("AddYoursAvatarHelper@2b20.getWholeStickerStruct${'$'}1")
                val response = result as AddYoursAvatarHelper.Response
                val code = response.statusCode
                // A null statusCode is treated like a non-zero one and gives (null, false).
                if (code != null && code == 0) {
                    (target as (Any?, Any?) -> Any?)(response.sticker, true)
                } else {
                    (target as (Any?, Any?) -> Any?)(null, false)
                }
                TraceSection.end("AddYoursAvatarHelper@2b20.getWholeStickerStruct${'$'}1")
            }
            26 -> {
                TraceSection.begin("InboxNotificationRouter@139a.openInboxNotification${'$'}1${'$'}2${'$'}5${'$'}2")
                val error = result as Throwable
                // The box's element may be null, in which case no toast is shown. The error
                // message can itself be null when passed to setText.
                val maybeFragment = (target as ObjectRefBox<*>).element as Fragment?
                if (maybeFragment != null) {
                    val builder = ToastBuilder3(maybeFragment)
                    builder.setText(error.message)
                    builder.show()
                }
                TraceSection.end("InboxNotificationRouter@139a.openInboxNotification${'$'}1${'$'}2${'$'}5${'$'}2")
            }
            27 -> {
                TraceSection.begin("UnifiedApiManager@2745.fetchDataBackground${'$'}2")
                // The nullable callback receives result unchanged; a null callback makes this a
                // no-op.
                val onResult = target as ((Any?) -> Any?)?
                if (onResult != null) {
                    onResult(result)
                }
                TraceSection.end("UnifiedApiManager@2745.fetchDataBackground${'$'}2")
            }
            28 -> {
                TraceSection.begin("MusicDspLoadingDialog@ea10.onCreate${'$'}5")
                val error = result as Throwable
                (target as MusicDspLoadingDialog).updateResult(0, null, "", "", null)
                val dialog = target as MusicDspLoadingDialog
                dialog.dismiss()
                DialogMonitor.onDismiss(dialog)
                // Only an ApiException4 carrying this exact code selects the y25 text. Every other
                // error, including non-API throwables, shows t_1.
                if (error is ApiException4 && error.errorCode == 3007048) {
                    val builder = ToastBuilder3(target as MusicDspLoadingDialog)
                    builder.setTextRes(R.string.y25)
                    builder.show()
                } else {
                    val builder = ToastBuilder3(target as MusicDspLoadingDialog)
                    builder.setTextRes(R.string.t_1)
                    builder.show()
                }
                TraceSection.end("MusicDspLoadingDialog@ea10.onCreate${'$'}5")
            }
            29 -> {
                TraceSection.begin("DrawGuessUtil@bdeb.requestFreeDrawGuess${'$'}2")
                (target as (Any?) -> Any?)(false)
                TraceSection.end("DrawGuessUtil@bdeb.requestFreeDrawGuess${'$'}2")
            }
            30 -> {
                TraceSection.begin("AlbumAiUtilsKt@ffbf.logPerformance${'$'}1")
                (target as LongRefBox).element = System.currentTimeMillis()
                TraceSection.end("AlbumAiUtilsKt@ffbf.logPerformance${'$'}1")
            }
            31 -> {
                TraceSection.begin("AlbumAiUtilsKt@ffbf.logPerformance${'$'}3")
                (target as LongRefBox).element = System.currentTimeMillis()
                TraceSection.end("AlbumAiUtilsKt@ffbf.logPerformance${'$'}3")
            }
            32 -> {
                TraceSection.begin("AlbumAiUtilsKt@ffbf.observeTotalCount${'$'}1")
                val list = result as List<*>
                (target as IntRefBox).element += list.size
                TraceSection.end("AlbumAiUtilsKt@ffbf.observeTotalCount${'$'}1")
            }
            33 -> {
                TraceSection.begin("NoticeboardUtils@1df6.endBoard${'$'}2")
                (target as (Any?) -> Any?)(true)
                TraceSection.end("NoticeboardUtils@1df6.endBoard${'$'}2")
            }
            34 -> {
                TraceSection.begin("NoticeboardUtils@1df6.getStubBitmap${'$'}1")
                // The success path forwards the loaded result. Kind 35, the failure path, logs the
                // error and passes null instead.
                Logger20.info("NoticeboardUtils", "getStubBitmap success")
                (target as (Any?) -> Any?)(result)
                TraceSection.end("NoticeboardUtils@1df6.getStubBitmap${'$'}1")
            }
            35 -> {
                TraceSection.begin("NoticeboardUtils@1df6.getStubBitmap${'$'}2")
                Logger20.info(
                    "NoticeboardUtils",
                    StringBuilderPool.release(StringBuilderPool.obtain().append("getStubBitmap fail, ").append(result))
                )
                (target as (Any?) -> Any?)(null)
                TraceSection.end("NoticeboardUtils@1df6.getStubBitmap${'$'}2")
            }
            36 -> {
                TraceSection.begin("NoticeboardUtils@1df6.updateBoardPosition${'$'}2")
                (target as (Any?) -> Any?)(true)
                TraceSection.end("NoticeboardUtils@1df6.updateBoardPosition${'$'}2")
            }
            37 -> {
                TraceSection.begin("ReplayUtil@64b2.requestRemux${'$'}2")
                (target as (Any?) -> Any?)(0)
                TraceSection.end("ReplayUtil@64b2.requestRemux${'$'}2")
            }
            38 -> {
                TraceSection.begin("CreatorCaptionEditViewModel@caba.submitCaptions${'$'}1${'$'}disposable${'$'}1")
                val response = result as BaseResponse?
                (target as (Any?) -> Any?)(response?.status_code)
                TraceSection.end("CreatorCaptionEditViewModel@caba.submitCaptions${'$'}1${'$'}disposable${'$'}1")
            }
            39 -> {
                TraceSection.begin("MixVideosManageViewModel@b10d.uploadMixChange${'$'}1${'$'}3")
                val ex = result as Throwable
                // A server message is used only when the error is an ApiException4 with a non-null
                // errorMsg. Any other case shows the generic squ text.
                val msg = (ex as? ApiException4)?.errorMsg
                if (msg != null) {
                    val toastBuilder = ToastBuilder3(target as Activity)
                    toastBuilder.setText(msg)
                    toastBuilder.show()
                } else {
                    val toastBuilder = ToastBuilder3(target as Activity)
                    toastBuilder.setTextRes(R.string.squ)
                    toastBuilder.show()
                }
                TraceSection.end("MixVideosManageViewModel@b10d.uploadMixChange${'$'}1${'$'}3")
            }
            40 -> {
                TraceSection.begin("SearchStickerViewModel@2710.<init>${'$'}4")
                // result must be a Pair whose second element is a Number. It is narrowed to Int,
                // so 3L becomes 3.
                val second = ((result as Pair<*, *>).second as Number).toInt()
                val vm = target as SearchStickerViewModel
                // The search work runs in the view model's scope on the background dispatcher, so
                // it is cancelled with that scope.
                CoroutineLauncher4.launch(
                    vm.viewModelScope,
                    Dispatchers2.background,
                    null,
                    DiscoverAwemeListCoroutine(second, vm, null),
                    2
                )
                TraceSection.end("SearchStickerViewModel@2710.<init>${'$'}4")
            }
            41 -> {
                TraceSection.begin("BottombarFeedHelper@dc49.requestFeed${'$'}observable${'$'}2")
                (target as (Any?) -> Any?)(null)
                TraceSection.end("BottombarFeedHelper@dc49.requestFeed${'$'}observable${'$'}2")
            }
            42 -> {
                TraceSection.begin("UserPasswordSetStatusManager@c1bc.getCurrentUserSetPasswordStatus${'$'}2")
                val response = result as QueryUserPasswordSetStatusResponse?
                var description: String? = null
                // TextUtils.equals accepts null, so a null response or message takes the failure
                // branch instead of throwing.
                if (TextUtils.equals(response?.message, "success")) {
                    // A missing hasSet counts as false. The cache is updated even when there is no
                    // callback to notify.
                    val hasSet = response?.data?.hasSet ?: false
                    PasswordSetStatusCache.update(hasSet)
                    val callback = target as PasswordUpdateCallback?
                    callback?.onUpdateSuccess(hasSet)
                } else {
                    val callback = target as PasswordUpdateCallback?
                    if (callback != null) {
                        if (response != null) {
                            val data = response.data
                            if (data != null) {
                                description = data.description
                            }
                        }
                        // The failure description stays null when the response or its data is
                        // missing. The callback is called only when it is non-null.
                        callback.onUpdateFailed(description)
                    }
                }
                TraceSection.end("UserPasswordSetStatusManager@c1bc.getCurrentUserSetPasswordStatus${'$'}2")
            }
            43 -> {
                TraceSection.begin("UserPasswordSetStatusManager@c1bc.getCurrentUserSetPasswordStatus${'$'}3")
                (target as PasswordUpdateCallback?)?.onUpdateFailed(AppContextHolder.getContext()
                    .getString(R.string.lft))
                TraceSection.end("UserPasswordSetStatusManager@c1bc.getCurrentUserSetPasswordStatus${'$'}3")
            }
            44 -> {
                TraceSection.begin("VideoCaptionMentionRemoteSearchChunk@558a.toDeferred${'$'}1")
                (target as DeferredValue<Any?>).complete(result)
                TraceSection.end("VideoCaptionMentionRemoteSearchChunk@558a.toDeferred${'$'}1")
            }
            45 -> {
                TraceSection.begin("FollowingRelationRepository@f3ac.<init>${'$'}4")
                val followList = result as List<Pair<*, *>>
                // Followed users are indexed by uid. If the same uid appears twice, the later pair
                // wins. Null second elements are skipped.
                val userMap = HashMap<String?, User>()
                for (item in followList) {
                    val user = item.second as User?
                    if (user != null) {
                        userMap[user.uid] = user
                    }
                }
                // Only the latest cached pair is updated. When there is none, or its list is null,
                // the loop runs over an empty list and changes nothing.
                val pair2 = ListUtils10.latestPair((target as FollowingListRepository).cacheHolder.userCache())
                val items = (pair2?.second as List<User>?) ?: emptyList()
                for (userItem in items) {
                    val found = userMap[userItem.uid]
                    if (found != null) {
                        // Cached User objects are changed in place. For example, a cached user
                        // with uid "7" takes the follow status of the fresh user "7", while cached
                        // users missing from the fresh list keep their old status.
                        userItem.followStatus = found.followStatus
                    }
                }
                TraceSection.end("FollowingRelationRepository@f3ac.<init>${'$'}4")
            }
            46 -> {
                TraceSection.begin("RepostGuideRecordHelper@d17a.checkAndShowRepostTextGuide${'$'}2")
                (target as (Any?, Any?) -> Any?)(false, "error")
                TraceSection.end("RepostGuideRecordHelper@d17a.checkAndShowRepostTextGuide${'$'}2")
            }
            47 -> {
                TraceSection.begin("PoiServiceImpl@62a1.getPoiDynamicShareInfo${'$'}1")
                val param = result as PoiDetailApi.PoiShareMessageResponse
                // A non-zero status skips the listener entirely, so the caller gets no call at all
                // rather than an empty value.
                if (param.status_code == 0) {
                    val listener = target as (Any?) -> Any?
                    val contentPb = param.contentPb
                    // A null contentPb is replaced with an empty string, so the listener never
                    // receives null on this path.
                    listener(contentPb ?: "")
                }
                TraceSection.end("PoiServiceImpl@62a1.getPoiDynamicShareInfo${'$'}1")
            }
            48 -> {
                TraceSection.begin("PoiServiceImpl@62a1.isReviewEligible${'$'}2")
                // The fallback runs before the error is formatted into the log text.
                val onFallback = target as (() -> Any?)?
                if (onFallback != null) {
                    onFallback()
                }
                StringBuilderPool.release(StringBuilderPool.obtain().append("fetchEligible - ").append(result))
                TraceSection.end("PoiServiceImpl@62a1.isReviewEligible${'$'}2")
            }
            49 -> {
                TraceSection.begin("GameLivePartnershipAnchorRouter@f60a.checkWithAnchorPartnershipTasks${'$'}2")
                // The toast is shown only when the context resolves to an Activity. result is not
                // read.
                val activity = ActivityResolver2.findActivity(target as Context)
                if (activity != null) {
                    val toastBuilder = ToastBuilder3(activity)
                    toastBuilder.setTextRes(R.string.ipi)
                    toastBuilder.show()
                }
                TraceSection.end("GameLivePartnershipAnchorRouter@f60a.checkWithAnchorPartnershipTasks${'$'}2")
            }
            50 -> {
                TraceSection.begin("VideoCaptionMentionSearchViewModel@1e86.toDeferred${'$'}1")
                (target as DeferredValue<Any?>).complete(result)
                TraceSection.end("VideoCaptionMentionSearchViewModel@1e86.toDeferred${'$'}1")
            }
            51 -> {
                TraceSection.begin("WorkBenchRepository@a4d7._operator${'$'}1${'$'}postUnsubscribeRequest${'$'}2")
                (target as () -> Any?)()
                TraceSection.end("WorkBenchRepository@a4d7._operator${'$'}1${'$'}postUnsubscribeRequest${'$'}2")
            }
            52 -> {
                TraceSection.begin("TeamPairSoloLiveCountDownTimerImpl@c060.start${'$'}2")
                // Any Number is converted to Long: 30 becomes 30L, and 1.9 is truncated to 1.
                val value = (result as Number).toLong()
                (target as (Any?) -> Any?)(value)
                TraceSection.end("TeamPairSoloLiveCountDownTimerImpl@c060.start${'$'}2")
            }
            53 -> {
                TraceSection.begin("MultiLiveSettingDialog@35b9.getSoundWaveActivityContent${'$'}2")
                val ex = result as Throwable
                // message may be null; toString turns it into the text "null" for the log. The
                // Throwable itself is passed to the callback.
                Logger20.error("MultiLiveAnchorSettingDialog", ex.message.toString())
                val callback = target as ((Any?) -> Any?)?
                if (callback != null) {
                    callback(ex)
                }
                TraceSection.end("MultiLiveSettingDialog@35b9.getSoundWaveActivityContent${'$'}2")
            }
            54 -> {
                TraceSection.begin("CancelZoomMoreInterceptor@4230.updateSettings${'$'}2")
                (target as (Any?) -> Any?)(false)
                TraceSection.end("CancelZoomMoreInterceptor@4230.updateSettings${'$'}2")
            }
            55 -> {
                TraceSection.begin("ArticleTitleEditorVM${'$'}Companion@59f.checkTitle${'$'}5")
                (target as (Any?) -> Any?)(result)
                TraceSection.end("ArticleTitleEditorVM${'$'}Companion@59f.checkTitle${'$'}5")
            }
            56 -> {
                TraceSection.begin("ProfileAutoCreationHelper@8686.createNewNavi${'$'}1")
                val resp = result as ProfileNaviCreateResponse?
                if (resp != null) {
                    val callback = target as (Any?) -> Any?
                    if (resp.error_code == 0) {
                        val maybeString = resp.naviId
                        if (maybeString != null) {
                            callback(maybeString)
                        }
                    }
                }
                TraceSection.end("ProfileAutoCreationHelper@8686.createNewNavi${'$'}1")
            }
            57 -> {
                TraceSection.begin("ProfileAutoCreationHelper@8686.createNewNavi${'$'}2")
                (target as (Any?) -> Any?)("")
                TraceSection.end("ProfileAutoCreationHelper@8686.createNewNavi${'$'}2")
            }
            58 -> {
                TraceSection.begin("LayoutSettingRepository@176a.switchLayoutInternal${'$'}2")
                val ex = result as Throwable
                // The error message is logged first; the optional callback then runs with no
                // arguments.
                Logger20.error(
                    "LayoutSettingRepository",
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("switchLayout error, error message: ").append(ex.message)
                    )
                )
                val resultObj = target as (() -> Any?)?
                if (resultObj != null) {
                    resultObj()
                }
                TraceSection.end("LayoutSettingRepository@176a.switchLayoutInternal${'$'}2")
            }
            59 -> {
                TraceSection.begin("MultiGuestVoiceWaveSettingSheet@3b71.disableRight${'$'}2")
                val ex = result as Throwable
                // Same pattern as kind 53: log the message, then hand the Throwable to the
                // nullable callback.
                Logger20.error("MultiGuestVoiceWaveSettingSheet", ex.message.toString())
                val cb = target as ((Any?) -> Any?)?
                if (cb != null) {
                    cb(ex)
                }
                TraceSection.end("MultiGuestVoiceWaveSettingSheet@3b71.disableRight${'$'}2")
            }
            60 -> {
                TraceSection.begin("MultiGuestVoiceWaveSettingSheet@3b71.enableRight${'$'}2")
                val ex = result as Throwable
                // Identical handling to kind 59 for the enable request.
                Logger20.error("MultiGuestVoiceWaveSettingSheet", ex.message.toString())
                val callback = target as ((Any?) -> Any?)?
                if (callback != null) {
                    callback(ex)
                }
                TraceSection.end("MultiGuestVoiceWaveSettingSheet@3b71.enableRight${'$'}2")
            }
            61 -> {
                TraceSection.begin("MultiGuestVoiceWaveSettingSheet@3b71.getSoundWaveEffectList${'$'}2")
                val ex = result as Throwable
                Logger20.error("MultiGuestVoiceWaveSettingSheet", ex.message.toString())
                (target as (Any?) -> Any?)(ex)
                TraceSection.end("MultiGuestVoiceWaveSettingSheet@3b71.getSoundWaveEffectList${'$'}2")
            }
            62 -> {
                TraceSection.begin("FilterVideoKeywordPresenter@edd5.addKeywords${'$'}2")
                val ex = result as Throwable
                val apiEx = ex as? ApiException4
                if (apiEx != null) {
                    (target as (Any?) -> Any?)(
                        if (apiEx.errorCode == 3008042 || apiEx.errorCode == 3008043) {
                            apiEx.errorMsg
                        } else {
                            ""
                        }
                    )
                } else {
                    (target as (Any?) -> Any?)("")
                }
                TraceSection.end("FilterVideoKeywordPresenter@edd5.addKeywords${'$'}2")
            }
            63 -> {
                TraceSection.begin("TemplateFetcher@4ce9.requestMergedTemplateDetail${'$'}2")
                val message = (result as Throwable).message
                // A Throwable without a message produces no callback, so the caller hears nothing
                // for that error.
                if (message != null) {
                    (target as (Any?) -> Any?)(message)
                }
                TraceSection.end("TemplateFetcher@4ce9.requestMergedTemplateDetail${'$'}2")
            }
            64 -> {
                TraceSection.begin("TemplateFetcher@4ce9.requestTemplateDetail${'$'}4")
                val message = (result as Throwable).message
                if (message != null) {
                    (target as ((Any?, Any?) -> Any?)?)?.invoke(message, "")
                }
                TraceSection.end("TemplateFetcher@4ce9.requestTemplateDetail${'$'}4")
            }
            65 -> {
                TraceSection.begin("TemplateFetcher@4ce9.requestTemplateList${'$'}6")
                val message = (result as Throwable).message
                if (message != null) {
                    // Same null rules as kinds 63 and 64: both the message and the callback must
                    // be non-null for the call to happen.
                    val cb = target as ((Any?) -> Any?)?
                    if (cb != null) {
                        cb(message)
                    }
                }
                TraceSection.end("TemplateFetcher@4ce9.requestTemplateList${'$'}6")
            }
            66 -> {
                TraceSection.begin("MiniDramaNetworkApiServiceImpl@2a59.reportSeriesFavoriteAction${'$'}1")
                val maybeCallback = target as (() -> Any?)?
                if (maybeCallback != null) {
                    maybeCallback()
                }
                TraceSection.end("MiniDramaNetworkApiServiceImpl@2a59.reportSeriesFavoriteAction${'$'}1")
            }
            67 -> {
                TraceSection.begin("FollowDataCenter@4dad.initCacheData${'$'}3")
                (target as (Any?) -> Any?)(false)
                TraceSection.end("FollowDataCenter@4dad.initCacheData${'$'}3")
            }
            68 -> {
                TraceSection.begin("OrderSubmitAssemViewModel@f79d.pay${'$'}1${'$'}job${'$'}2")
                (target as OrderSubmitAssemViewModel).prepareCVParams()
                TraceSection.end("OrderSubmitAssemViewModel@f79d.pay${'$'}1${'$'}job${'$'}2")
            }
            69 -> {
                TraceSection.begin("OrderSubmitAssemViewModel@f79d.handleBillInfoChunkAsync${'$'}2${'$'}2")
                val e = result as Throwable
                val task = ShowDebugDialogTask(e, target as OrderSubmitAssemViewModel, 11)
                // The config flag decides whether the debug dialog task runs through the order's
                // executor or directly on the current thread.
                if (EcomOspCallbackOptConfig.isApiCallbackEnabled()) {
                    val orderStatus = (target as OrderSubmitAssemViewModel).orderStatus
                    if (orderStatus != null) {
                        val dispatchExecutor = orderStatus.repositoryDeps
                        // If orderStatus or its repositoryDeps is null, the task is never run on
                        // this path.
                        dispatchExecutor?.submit(TaskWrapper2(task, null, null), true)
                    }
                } else {
                    task.run()
                }
                TraceSection.end("OrderSubmitAssemViewModel@f79d.handleBillInfoChunkAsync${'$'}2${'$'}2")
            }
            70 -> {
                TraceSection.begin("MiniOspViewModel@8f4.handleBillInfoChunkAsync${'$'}1${'$'}2")
                val ex = result as Throwable
                val order = (target as MiniOspViewModel).orderStatus
                // isBillInfoError is nullable, so null takes the else branch. The states are then
                // set in order: 270, or 274 followed by the create-order step; then 278; then
                // loading off. The error is reported last.
                if (order != null && order.isBillInfoError == true) {
                    (target as MiniOspViewModel).setState(StateConstant.of(270))
                } else {
                    (target as MiniOspViewModel).setState(StateConstant.of(274))
                    val vm = target as MiniOspViewModel
                    vm.withState(CreateOrderState(vm, 268))
                }
                (target as MiniOspViewModel).setState(StateConstant.of(278))
                (target as MiniOspViewModel).setState(LoadingState(false, 16))
                ErrorReporter19.report(ex)
                TraceSection.end("MiniOspViewModel@8f4.handleBillInfoChunkAsync${'$'}1${'$'}2")
            }
            71 -> {
                TraceSection.begin("InviteChatGroupHelper@70d7.inviteOrCancelChatGroup${'$'}disposable${'$'}2")
                val ex = result as Throwable
                // The error message is logged at info level, and the nullable callback receives
                // false.
                Logger20.info(
                    "InviteChatGroupHelper",
                    StringBuilderPool.release(StringBuilderPool.obtain().append("inviteChatGroup err:").append(ex.message))
                )
                val cb = target as ((Any?) -> Any?)?
                if (cb != null) {
                    cb(false)
                }
                TraceSection.end("InviteChatGroupHelper@70d7.inviteOrCancelChatGroup${'$'}disposable${'$'}2")
            }
            72 -> {
                TraceSection.begin("VideoPrivacySettingManager@a1d1.getVideoPrivacySettingRestriction${'$'}2")
                (target as () -> Any?)()
                TraceSection.end("VideoPrivacySettingManager@a1d1.getVideoPrivacySettingRestriction${'$'}2")
            }
            73 -> {
                TraceSection.begin("GameTopicLogic@8254.fetchTopics${'$'}4")
                val ex = result as Throwable
                // The callback runs before the error is logged, so an exception in the callback
                // skips the log.
                val cb = target as (() -> Any?)?
                if (cb != null) {
                    cb()
                }
                Logger20.error(
                    "GameTopicLogic",
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("failed to fetch topics!  error: ").append(ex.message)
                    )
                )
                TraceSection.end("GameTopicLogic@8254.fetchTopics${'$'}4")
            }
            74 -> {
                TraceSection.begin("FavoriteTabCountHelper@8c64.setupV2${'$'}3")
                val cb = target as ((Any?) -> Any?)?
                if (cb != null) {
                    // Reports false to the nullable callback; result is ignored.
                    cb(false)
                }
                TraceSection.end("FavoriteTabCountHelper@8c64.setupV2${'$'}3")
            }
            75 -> {
                TraceSection.begin("CCIProcess@f414.getPaymentAuth${'$'}job${'$'}2")
                (target as (() -> Any?)?)?.invoke()
                TraceSection.end("CCIProcess@f414.getPaymentAuth${'$'}job${'$'}2")
            }
            76 -> {
                TraceSection.begin("AppAdsDetectAppManager@e4ef.detect${'$'}1${'$'}1")
                val list = result as List<AppInfo>
                // One Boolean is appended to the target list for each AppInfo, in the same order.
                // A package name that fails the check short-circuits the install check and adds
                // false, so three apps always add three entries.
                val handler = target as MutableList<Any?>
                for (appInfo in list) {
                    handler.add(
                        PackageNameChecker.isValid(appInfo.packageName) &&
                            AppInstallChecker.isInstalled(AppContextProvider.getApplication(), appInfo.packageName)
                    )
                }
                TraceSection.end("AppAdsDetectAppManager@e4ef.detect${'$'}1${'$'}1")
            }
            77 -> {
                TraceSection.begin("AddYoursAvatarHelper@2b20.getWholeStickerStruct${'$'}2")
                (target as (Any?, Any?) -> Any?)(null, false)
                TraceSection.end("AddYoursAvatarHelper@2b20.getWholeStickerStruct${'$'}2")
            }
            78 -> {
                TraceSection.begin("MirrorCastServiceHelper@b08f.resumeObserve${'$'}2")
                (target as () -> Any?)()
                TraceSection.end("MirrorCastServiceHelper@b08f.resumeObserve${'$'}2")
            }
            79 -> {
                TraceSection.begin("DeleteAction@98c.tryCheckTCMOrderDeleteStatus${'$'}result${'$'}1${'$'}2${'$'}1${'$'}1")
                // Kinds 79 and 80 differ only in the text resource. Both build the toast from a
                // plain Context, using ToastBuilder2.
                val cb = ToastBuilder2(target as Context)
                cb.setTextRes(R.string.u3t)
                cb.show()
                TraceSection.end("DeleteAction@98c.tryCheckTCMOrderDeleteStatus${'$'}result${'$'}1${'$'}2${'$'}1${'$'}1")
            }
            80 -> {
                TraceSection.begin("DeleteAction@98c.tryCheckTCMOrderDeleteStatus${'$'}result${'$'}1${'$'}2${'$'}1${'$'}2")
                val builder = ToastBuilder2(target as Context)
                builder.setTextRes(R.string.u3s)
                builder.show()
                TraceSection.end("DeleteAction@98c.tryCheckTCMOrderDeleteStatus${'$'}result${'$'}1${'$'}2${'$'}1${'$'}2")
            }
            81 -> {
                TraceSection.begin("UnbindUtils@e995.sendPhoneCode${'$'}1")
                (target as () -> Any?)()
                TraceSection.end("UnbindUtils@e995.sendPhoneCode${'$'}1")
            }
            82 -> {
                TraceSection.begin("ReferralFeedUtils@824f.unzipGifLottie${'$'}2")
                // The callback is called only for a non-null file that exists on disk. A missing
                // directory produces no call.
                val unzipDir = result as File?
                if (unzipDir != null && unzipDir.exists()) {
                    (target as (Any?) -> Any?)(unzipDir)
                }
                TraceSection.end("ReferralFeedUtils@824f.unzipGifLottie${'$'}2")
            }
            83 -> {
                TraceSection.begin("BaseTextHeaderViewModel@d06.getRecord${'$'}3")
                val cb = target as ((Any?) -> Any?)?
                if (cb != null) {
                    // The result is forwarded to the nullable callback as is.
                    cb(result)
                }
                TraceSection.end("BaseTextHeaderViewModel@d06.getRecord${'$'}3")
            }
            84 -> {
                TraceSection.begin("RemoveTemplateApi@f104.requestRemoveTemplate${'$'}1")
                (target as () -> Any?)()
                TraceSection.end("RemoveTemplateApi@f104.requestRemoveTemplate${'$'}1")
            }
            85 -> {
                TraceSection.begin("UserLevelViewModel@cee4.updateUserLevelAttr${'$'}dispose${'$'}2")
                // result is ignored; the callback receives the current time in milliseconds.
                val nowMs = System.currentTimeMillis()
                (target as (Any?) -> Any?)(nowMs)
                TraceSection.end("UserLevelViewModel@cee4.updateUserLevelAttr${'$'}dispose${'$'}2")
            }
            86 -> {
                TraceSection.begin("PoiWriteReviewPromptToast@3070.try2showPoiPublishPromptToast${'$'}2")
                (target as PoiReviewSubmitHandler2).eligibleState = 2
                StringBuilderPool.release(StringBuilderPool.obtain().append("fetchEligible - ").append(result))
                TraceSection.end("PoiWriteReviewPromptToast@3070.try2showPoiPublishPromptToast${'$'}2")
            }
            87 -> {
                TraceSection.begin("SearchAidSurveyApiManager@cf3.getSearchAidSurveyInfo${'$'}2")
                (target as () -> Any?)()
                TraceSection.end("SearchAidSurveyApiManager@cf3.getSearchAidSurveyInfo${'$'}2")
            }
            88 -> {
                TraceSection.begin("MultiGuestV3Manager@4508.getGuestSetting${'$'}2")
                (target as ((Any?, Any?) -> Any?)?)?.invoke(false, null)
                TraceSection.end("MultiGuestV3Manager@4508.getGuestSetting${'$'}2")
            }
            89 -> {
                TraceSection.begin("ProfileNaviCreatorViewModel@4472.createNewNavi${'$'}1")
                val resp = result as ProfileNaviCreateResponse?
                if (resp != null) {
                    // Unlike kind 56, the id is stored on the repository rather than passed to a
                    // callback. It is stored only for error_code 0 with a non-null naviId.
                    val repository = target as CategoryRepository2
                    if (resp.error_code == 0) {
                        val maybeString = resp.naviId
                        if (maybeString != null) {
                            repository.naviId = maybeString
                        }
                    }
                }
                TraceSection.end("ProfileNaviCreatorViewModel@4472.createNewNavi${'$'}1")
            }
            90 -> {
                TraceSection.begin("GuestInviteViewModel@bc2f.fetchGuestInvitePanelData${'$'}2")
                // A null message is logged as the text "null" before the zero-argument callback
                // runs.
                Logger20.error("GuestInviteViewModel", (result as Throwable).message.toString())
                (target as () -> Any?)()
                TraceSection.end("GuestInviteViewModel@bc2f.fetchGuestInvitePanelData${'$'}2")
            }
            91 -> {
                TraceSection.begin("CreatorCareModeNewDesignViewModel@38fe.saveSettings${'$'}1")
                val resp = result as BaseResponse
                (target as (Any?) -> Any?)(resp.status_msg)
                TraceSection.end("CreatorCareModeNewDesignViewModel@38fe.saveSettings${'$'}1")
            }
            92 -> {
                TraceSection.begin("CreatorCareModeNewDesignViewModel@38fe.saveSettings${'$'}4")
                val pair = result as Pair<*, *>
                (target as (Any?) -> Any?)(pair.first)
                TraceSection.end("CreatorCareModeNewDesignViewModel@38fe.saveSettings${'$'}4")
            }
            93 -> {
                TraceSection.begin("AltLoginForFailed3PHelper@b8fa.validateCodeForAltLogin${'$'}1")
                (target as () -> Any?)()
                TraceSection.end("AltLoginForFailed3PHelper@b8fa.validateCodeForAltLogin${'$'}1")
            }
            94 -> {
                TraceSection.begin("AltLoginForFailed3PHelper@b8fa.validateCodeForAltLogin${'$'}2")
                (target as () -> Any?)()
                TraceSection.end("AltLoginForFailed3PHelper@b8fa.validateCodeForAltLogin${'$'}2")
            }
            else -> {
            }
        }
    }
}
