/*
 * Routes each emitted flow value to one of twelve handlers chosen by kind, casting both the value
 * and the shared target to the types that branch expects. The branches drive a recharge dialog's
 * loading state, refresh caption translation text, reset an effect camera, update caption display
 * and toggle state, forward filtered payment events to a downstream collector, and report creation
 * task progress. A kind paired with a target or value of the wrong type fails with a
 * ClassCastException on the first emit. Kinds 5 and 7 suspend inside emit, so the upstream
 * producer waits until they finish.
 */
package Y

import app.ui.AwemeCaptionUtils
import app.ui.AwemeUtils
import app.ui.CaptionDisplayState
import app.ui.CaptionDisplayStateController
import app.ui.CaptionLazyLoadTriggerData
import app.ui.CaptionToggleType
import app.ui.CashierUpdateEvent
import app.ui.CombineToggleState
import app.ui.CreationAsyncTaskInfo
import app.ui.EffectStickerScene
import app.ui.FeatureFlags46
import app.ui.FilterDuplicateCaptionFlag
import app.ui.HideLoadingEvent
import app.ui.IAPAppEvent
import app.ui.ItemParamsProvider
import app.ui.ListenToPaymentUpdateAction
import app.ui.LoadingEvent
import app.ui.PaymentTimeoutException
import app.ui.RechargeEvent
import app.ui.StringParser
import app.ui.TaskProgressObserver
import app.ui.ToastBuilder6
import app.ui.TranslationServiceProxy
import app.ui.getContext

import com.bytedance.android.live.infrastructure.dialog.DelayLoadingDialog
import com.bytedance.android.live.walletnew.RechargeDialogNew
import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2
import com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditViewModel
import com.ss.android.ugc.aweme.newcreatoredit.translation.NewCreatorCaptionEditTranslationFragment
import com.ss.android.ugc.tiktok.lite.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Several unrelated collectors share this class; kind selects which one runs.
class MultiCollector(
    val kind: Int,
    var target: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A kind outside 0 to 11 matches no branch, and the value is ignored.
        when (kind) {
            0 -> {
                // A value that is not a RechargeEvent throws here. RechargeEvent subtypes other
                // than the two handled below pass through with no effect.
                value as RechargeEvent
                when (value) {
                    is HideLoadingEvent -> {
                        val dialog = target as RechargeDialogNew
                        dialog.hideLoading()
                    }
                    is LoadingEvent -> {
                        val dialog = target as RechargeDialogNew
                        val text = value.text
                        val duration = value.duration
                        // The loading dialog is created lazily, only when a context is available.
                        if (dialog.loadingDialog == null) {
                            val context = dialog.dialogContext
                            // With no context, loadingDialog stays null and the rest of this
                            // branch does nothing, so a later LoadingEvent tries the creation
                            // again.
                            dialog.loadingDialog = if (context != null) DelayLoadingDialog(context) else null
                        }
                        val loadingDialog = dialog.loadingDialog
                        if (loadingDialog != null) {
                            // A null text becomes an empty message, so the previous message is
                            // replaced rather than kept.
                            val message: CharSequence = text?.resolve(dialog.dialogContext) ?: ""
                            val controller = loadingDialog.controller
                            controller.message = message
                            controller.messageView?.setMessage(message)
                        }
                        // The message is written to the controller and to its view, when one
                        // exists, before the show call.
                        dialog.loadingDialog?.showWithDelay(duration)
                    }
                }
            }
            1 -> {
                value as String
                val fragment = target as NewCreatorCaptionEditTranslationFragment
                // The refresh runs only when a refresh listener exists and a translation language
                // is set. The text below is updated in either case.
                if (fragment.refreshListener != null && StringParser.isNotEmpty(
                        NewCreatorCaptionEditViewModel.getTranslationLanguage(),
                    )
                ) {
                    fragment.onRefresh()
                }
                val tv = fragment.translationText
                // A null result from formatDesc shows an empty string.
                tv?.text = AwemeUtils.formatDesc(value) ?: ""
            }
            2 -> {
                // The Boolean's content is not used. Every emission rebinds the sticker bridge to
                // the scene's context and then resets the camera.
                value as Boolean
                val scene = target as EffectStickerScene
                scene.stickerBridge.bindContext(scene.getContext())
                (target as EffectStickerScene).resetCamera()
            }
            // The value is ignored, and every emission recomputes the base display state.
            3 -> {
                (target as CaptionDisplayStateController).updateBaseDisplayState()
            }
            4 -> {
                // A null trigger ends the branch without any work.
                val event = value as CaptionLazyLoadTriggerData? ?: return
                // The branch acts only when the trigger's aid matches the item held by the caption
                // view model and the caption is currently EXPANDED. Otherwise it returns.
                if (event.aid != AwemeCaptionUtils.getAwemeId((target as CLACaptionAssemV2).getClaCaptionVM2()) ||
                    (target as CLACaptionAssemV2).getClaCaptionVM2().getUiState().displayState.state
                    != CaptionDisplayState.EXPANDED
                ) return
                val awemeItem = (ItemParamsProvider.get(target as CLACaptionAssemV2) as VideoItemParams).aweme
                // The type is LAND_ON_ITEM only when the item has no translation for the system
                // language. Otherwise null is passed, together with the trigger's isManual flag.
                val shouldShowCaption = !TranslationServiceProxy.hasTranslation(
                    awemeItem,
                    TranslationServiceProxy.getSystemLanguage(),
                )
                (target as CLACaptionAssemV2).setCaptionType(
                    if (shouldShowCaption) CaptionToggleType.LAND_ON_ITEM else null,
                    event.isManual,
                )
            }
            5 -> {
                // For a DISMISSED event, this emit does not return until the timeout has passed
                // and the exception has been thrown.
                awaitPaymentTimeout(value as CashierUpdateEvent)
            }
            6 -> {
                val flowCollector = target as FlowCollector<Any?>
                // The whole event is forwarded only when its params map has "Status" equal to
                // "Destroy". Null params or any other status drop the event.
                if ((value as IAPAppEvent).params?.get("Status") == "Destroy") {
                    flowCollector.emit(value)
                }
            }
            7 -> {
                val flowCollector = target as FlowCollector<Any?>
                // Whatever the incoming value is, it produces one "cancelled" emission three
                // seconds later. The value itself is never forwarded.
                delay(3000L)
                flowCollector.emit("cancelled")
            }
            8 -> {
                val flowCollector = target as FlowCollector<Any?>
                // Missing params or a missing key produce "", which is still emitted.
                val status = (value as IAPAppEvent).params?.get("tt_payment_status")?.toString() ?: ""
                flowCollector.emit(status)
            }
            9 -> {
                // A null info is ignored, and so is any status other than the three listed.
                val taskInfo = value as CreationAsyncTaskInfo?
                if (taskInfo != null) {
                    when (taskInfo.status) {
                        "STARTED" -> (target as TaskProgressObserver).onStarted(taskInfo)
                        "FINISHED" -> (target as TaskProgressObserver).onFinished(taskInfo)
                        "FAILED" -> (target as TaskProgressObserver).onFailed(taskInfo)
                    }
                }
            }
            10 -> {
                val taskInfo = value as CreationAsyncTaskInfo?
                if (taskInfo != null) {
                    when (taskInfo.status) {
                        "STARTED" -> (target as TaskProgressObserver).onStarted(taskInfo)
                        "FINISHED" -> (target as TaskProgressObserver).onFinished(taskInfo)
                        "FAILED" -> (target as TaskProgressObserver).onFailed(taskInfo)
                    }
                }
            }
            11 -> {
                handleMasterToggleStatusChanged(value as CombineToggleState)
            }
        }
    }

    /**
     * Applies a master translation toggle in order: it updates the see-translation item, logs,
     * then opens the entrance or hides the panel, and shows a toast only when the variant is off.
     * After that it recomputes whether the translation item is enabled and refreshes the items.
     */
    fun handleMasterToggleStatusChanged(status: CombineToggleState) {
        val panel = target as CaptionsPanelFragment
        val showTranslationItem = panel.seeTranslationItem
        showTranslationItem?.updateItem {
            translationStatus = status.enabled
        }
        panel.getTranslationDelegate().log("CaptionsPanelFragment onMasterTranslationToggleStatusChanged: ${status.enabled}")
        val panelFragment = target as CaptionsPanelFragment
        val isEnabled = status.enabled
        val isVariant = FeatureFlags46.isVariantEnabled()
        if (isEnabled) {
            panelFragment.onToggleEntrance()
            if (!isVariant) {
                val builder = ToastBuilder6(panelFragment)
                builder.setText(R.string.ex3)
                builder.show()
            }
        } else {
            panelFragment.onHide()
            if (!isVariant) {
                val builder = ToastBuilder6(panelFragment)
                builder.setText(R.string.ex2)
                builder.show()
            }
        }
        // Despite its name, awemeItem holds the Boolean result of hasCaption for the holder's
        // current item.
        val awemeItem = AwemeUtils.hasCaption(panelFragment.awemeHolder?.listener?.getAweme())
        panelFragment.translationItem?.updateItem {
            enabled = awemeItem
        }
        panelFragment.refreshItems(panelFragment.doNotTranslateCodes)
        // With the flag on, this second update overrides the first. For example, hasCaption true
        // and isTranslatable false first set enabled to true, then set it to false here, after
        // refreshItems has already run.
        if (FilterDuplicateCaptionFlag.enabled) {
            val hasCaption = AwemeUtils.hasCaption(panelFragment.awemeHolder?.listener?.getAweme())
            val isTranslatable = AwemeUtils.isTranslatable(panelFragment.awemeHolder?.listener?.getAweme())
            panelFragment.translationItem?.updateItem {
                enabled = hasCaption && isTranslatable
            }
        }
    }

    // After the cashier is dismissed, waits for the configured timeout and then fails.
    suspend fun awaitPaymentTimeout(updateEvent: CashierUpdateEvent) {
        // Any event other than DISMISSED returns at once, with no delay.
        if (updateEvent != CashierUpdateEvent.DISMISSED) return
        val action = target as ListenToPaymentUpdateAction
        val timeoutMs = action.timeoutConfig.getTimeout().getMillis()
        delay(timeoutMs)
        // Throwing out of emit ends collection, so the exception propagates to whoever collects
        // the upstream flow.
        throw PaymentTimeoutException("Payment timeout error")
    }
}
