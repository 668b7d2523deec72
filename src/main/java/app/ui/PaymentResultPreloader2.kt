/*
 * Decides whether to preload the payment result page and then starts the preload. preload runs a
 * chain of gates: the global enable flag, a gecko channel version check, and then the payment
 * method block and allow lists. When all of them pass, it either builds the view at once through
 * preloadRunnable or, when preloadControlEnable is set, enqueues a task in PreloadTaskManager2.
 * startPreloadRunnable creates or reuses the preloaded view under prerenderKey and, on success,
 * records and logs the load through preloadRecorder.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.ab.EcPayResultPreloadSetting
import com.ss.android.ugc.aweme.ecommerce.dependency.HybridDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.hybrid.IHybridDependencyService

class PaymentResultPreloader2 {

    val prerenderKey: String =
        "tt_ec_payment_result" + "_prerender"

    val preloadAllowList: List<String> =
        EcPayResultPreloadSetting.preloadConfig.preloadAllowList
            ?: listOf("fe_tiktok_ecommerce_pay_middle")

    val schema: String = EcPayResultPreloadSetting.preloadConfig.schema

    val preloadRecorder = PreloadRecorder()

    val preloadRunnable: () -> Unit = {
        startPreloadRunnable()
    }

    fun preload(paymentMethod: String) {
        if (!ECPayResultPreloadConfig.ecPayResultPreloadEnabled) {
            return
        }
        val geckoChannelPassed = runCatching {
            val preloadConfig = EcPayResultPreloadSetting.preloadConfig
            // runCatching is inline, so this return leaves preload itself: no configured gecko
            // version means no preload at all.
            val needVersion = preloadConfig.geckoVersion ?: return
            val dependService: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                SaasServiceManager.instance.init()
                val startTime = SystemClock.elapsedRealtime()
                dependService = HybridDependencyService.createIHybridDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    startTime,
                    1,
                    IHybridDependencyService::class.java.name,
                    dependService?.javaClass?.name,
                    dependService != null
                )
            } else {
                SaasServiceManager.instance.init()
                dependService = SaasServiceManager.services.getService(IHybridDependencyService::class.java)
            }

            // A null service makes this cast throw; the failure is caught below and counts as a
            // failed check.
            val accessKey = (dependService as IHybridDependencyService).accessKey
            // Example with needVersion 5: a current version of 3 blocks the preload, while 5, 7, 0
            // or null let it pass.
            val geckoChannelCurrentVersion = ChannelNameNormalizer.getChannelVersion(
                accessKey,
                preloadConfig.channel
            )

            // An unknown or zero channel version does not block the preload
            !(geckoChannelCurrentVersion != null &&
                geckoChannelCurrentVersion != 0L && geckoChannelCurrentVersion < needVersion)
        }.getOrElse {
            // Any exception in the check, including one from service setup, blocks the preload.
            false
        }
        if (!geckoChannelPassed) return

        // The payment method lists are consulted only for a method that passes isNotNullOrEmpty;
        // otherwise the preload goes ahead.
        if (paymentMethod.isNotNullOrEmpty()) {
            val preloadConfig = EcPayResultPreloadSetting.preloadConfig
            val pmAllowList = preloadConfig.pmAllowList
            val pmBlockList = preloadConfig.pmBlockList

            when {
                // The block list is checked first, so a method in both lists is rejected. When an
                // allow list is present, a method outside it is rejected too; for example, with
                // allow list [a], method b stops here.
                !pmBlockList.isNullOrEmpty() &&
                    pmBlockList.contains(paymentMethod) -> {
                    return
                }

                !pmAllowList.isNullOrEmpty() &&
                    !pmAllowList.contains(paymentMethod) -> {
                    return
                }
            }
        }

        val preloadConfig = EcPayResultPreloadSetting.preloadConfig
        // When preload control is off, the view is built right away on the calling thread;
        // otherwise the work is queued, with PreloadLoadedCallback referring back to this
        // instance.
        if (!preloadConfig.preloadControlEnable) {
            preloadRunnable.invoke()
        } else {
            // viewPreloadEnabled selects the "view" type; otherwise "view_create" is used, for
            // both the callbacks and the task.
            val preloadType = if (ECPayResultPreloadConfig.viewPreloadEnabled) "view" else "view_create"
            val priority = 1
            val taskListener = PreloadTaskListener()
            val callbacks = PreloadCallbacks(
                preloadConfig.channel,
                prerenderKey,
                preloadType,
                PreloadLoadedCallback(this),
                priority,
                taskListener
            )
            val taskInfo = PreloadTaskInfo(
                prerenderKey,
                "order_submit",
                preloadType,
                2,
                1,
                PreloadCallbacks2(callbacks),
                null,
                priority,
                taskListener,
                null,
                null
            )
            PreloadTaskManager2
                .getInstance()
                ?.enqueue(taskInfo)
        }
    }

    private fun startPreloadRunnable() {
        val view = ViewHolderPreload2()
            .getOrCreatePreloadView(
                preRenderKey = prerenderKey,
                businessBundle = EcPayResultPreloadSetting.preloadConfig.bundle,
                businessName = EcPayResultPreloadSetting.preloadConfig.businessName,
                lynxInitData = mapOf("preloadMode" to "lynx_view"),
                schema = schema,
                taskPriority = EcPayResultPreloadSetting.preloadConfig.taskPriority,
            )
        // A null view means nothing was created, so nothing is recorded or logged.
        if (view != null) {
            preloadRecorder.recordOnLoaded()
            val preloadConfig = EcPayResultPreloadSetting.preloadConfig
            LoggingHelper.logLoaded2(
                newChannelKey = ChannelConfig.OrderSubmit.NEW_CHANNEL_KEY,
                channel = preloadConfig.channel,
                preloadType = "lynx_view",
                preloadRecorder = preloadRecorder,
                configData = CalculatedCacheData(
                    sdkVersion = "",
                    geckoVersion = 0L,
                    loadedBizVersion = "",
                    targetBizVersion = ""
                )
            )
        }
    }

}
