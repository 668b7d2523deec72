/*
 * Prepares, gates and launches one Spark popup for a payment scene. configure must run first: it
 * stores the scene, schema URL and dialog data, builds the client map, optionally starts a preload
 * and builds the SparkContext that the other methods use. canShow combines scene activity from
 * OspFragmentFinder's shared counters, the hide-on-success rule, non-blank data and preload
 * completion. dismiss decrements those shared counters and then launches the popup through the
 * SparkContext, while closeContainer closes the container that SparkContext found.
 */
package app.ui

import android.content.Context
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import java.util.concurrent.CancellationException

class OrderPopupController {

    var scene: PaymentScene = PaymentScene.DEFAULT
    var popupChannel = "ec_common_popup"
    /**
     * Reset to false by preloadSpark and set to true only by the preloader's onLoaded callback.
     */
    var preloadDone = false

    var extraFlag: Boolean? = null

    var sparkContext: SparkContext = SparkContext()

    fun configure(
        dialogScene: PaymentScene,
        paySchema: String,
        clientData: String,
        trackParams: HashMap<String, Any?>?,
        clients: MutableMap<String, Any?>?,
        hideOnSuccess: Boolean?,
        orderSubmitAssemViewModel: OrderSubmitAssemViewModel?
    ) {
        val isPreload = EcomCommonPopupPreloadFlag.isEnabled()
        val isPreloadInTryCatch = isPreload
        scene = dialogScene

        this.dialogData = clientData
        // The channel is specific to the scene, so a scene value of 5 gives "ec_common_popup_5".
        this.popupChannel = "ec_common_popup_${dialogScene.scene}"
        schemaUrl = paySchema
        this.hideOnSuccess = hideOnSuccess

        // prepare client data
        val client = (clients ?: mutableMapOf<String, Any?>())
            .apply { put("is_preload", if (isPreloadInTryCatch) 1 else 0) }
            .apply {
                // The caller's map is reused when given, so these keys are written into it.
                trackParams?.let { put("trackParams", trackParams) }
            }

        // Preload schema
        if (isPreloadInTryCatch) {
            // When the last-chunk option is on, preloading goes through the view model's state;
            // otherwise it starts here.
            if (OptPreloadSparkConfigHolder.isUseLastChunk()) {
                orderSubmitAssemViewModel?.withState(OspSubmitLambda(this, client, orderSubmitAssemViewModel, 16));
            } else {
                preloadSpark(client)
            }
        }

        // prepare sparkContext
        sparkContext = SparkContext().apply {
            usePreload = isPreloadInTryCatch
            setLoadUrlIfNotSet(schemaUrl)
            putExtra("spark_perf_biz", popupChannel)
            // Dialog and client data are attached to the context only when preloading is off.
            if (!isPreloadInTryCatch) {
                attachPairs(
                    "dialog_data" to dialogData,
                    "client_data" to client
                )
            }
            requestConfigurator = SendFrequencyRequestConfigurator(isPreloadInTryCatch)
        }

    }

    fun preloadSpark(map: Map<String, Any?>) {
        preloadDone = false

        // The preload waits up to 6000 ms; errors are ignored, so preloadDone stays false and
        // canShow keeps returning false while preloading is enabled.
        LynxPreloader.preload(PreloadConfig().apply {
            enabled = true
            priority = 100
            channel = popupChannel
            timeoutMs = 6000
            onLoaded = { preloadDone = true }
            onError = { }
            persistent = false
        }, false)
        LynxPreloader.preloadSchema(schemaUrl, channel = popupChannel)
    }


    fun canShow(dialog: DialogData2?, viewModel: OrderSubmitAssemViewModel?): Boolean {
        val canShowValue = BooleanHolder()
        canShowValue.element = OspFragmentFinder.isSceneActive(scene)
        // With hideOnSuccess set, the popup shows only when payment mode is 1 and the payment
        // result counts as a success.
        if (canShowValue.element && hideOnSuccess == true) {
            val success = viewModel != null && viewModel.paymentMode == 1
                    && PaymentResultChecker.isSuccess(viewModel.paymentResult)
            canShowValue.element = success
        }
        // The tracking event gets the same visibility test without the preload condition.
        dialog?.bindTrackEvent(PopupTrackEvent()) { canShowValue.element && isNotBlank(schemaUrl) && isNotBlank(dialogData) }
        return canShowValue.element && isNotBlank(schemaUrl) && isNotBlank(dialogData) && (
                // Preload isEnabled should wait done
                (EcomCommonPopupPreloadFlag.isEnabled() && preloadDone) ||
                        // Preload isEnable is false
                        !EcomCommonPopupPreloadFlag.isEnabled()
                )

    }

    fun dismiss(context: Context) {
        // Missing counts default to 0, so both the scene entry and the TOTAL entry can go to -1.
        OspFragmentFinder.sceneCounts?.let {
            val sceneCount = it[scene.scene] ?: 0
            val totalCount = it[PaymentScene.TOTAL.scene] ?: 0
            it[scene.scene] = sceneCount - 1
            it[PaymentScene.TOTAL.scene] = totalCount - 1
        }

        // A CancellationException is rethrown and any other launch error is dropped.
        try {
            SparkLauncher(context, sparkContext).launch()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }
    }

    fun closeContainer(function: (Boolean) -> Unit) {
        // The callback receives true when a container is found and its close() returns non-null,
        // and false otherwise.
        sparkContext.findContainer()?.close()?.apply { function.invoke(true) } ?: function.invoke(false)
    }

    var schemaUrl = ""
    var dialogData = ""
    var hideOnSuccess: Boolean? = false


    companion object {
        @JvmStatic
        fun isActiveAndNotHidden(controller: OrderPopupController): Boolean {
            return OspFragmentFinder.isSceneActive(controller.scene).let { active ->
                if (active && controller.hideOnSuccess == true) false else active
            }
        }
        const val NO_SCENE = 0
    }
}
