/*
 * Handles a bridge call reporting load progress of an in-app web page. It forwards the progress as
 * JSON to the landing page service and may inject the autofill script into the WebView at the
 * configured stage. At the fcp stage it also tells the AnimationHandler service. The callback gets
 * success at the end, or failure with code 0 if any step throws.
 */
package app.ui

import android.webkit.WebView
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.autofill.setting.OptAdAutofillInjectExp
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import org.json.JSONObject

class IabLoadProgressUpdateHandler : IabLoadProgressUpdateMethod() {
    override fun handle(
        param: IabLoadProgressParams,
        callback: CompletionBlock<IabLoadProgressResult>,
        type: BridgeContext
    ) {
        try {
            val jsonReturn = JSONObject().apply {
                put("iab_load_progress_update", param.toJSON())
            }
            // A null or non-SparkContext result leaves sparkContext null: the model, view and fcp
            // steps are skipped, while the progress is still forwarded and success still reported.
            val sparkContext = SparkContext.instance(IBridgeSdkContext?.containerID) as? SparkContext
            val commerselecs = pluggableSpi(ICommerceService::class.java)
            commerselecs?.landPageService?.notifyLoadProgress(jsonReturn, sparkContext)
            val model = sparkContext?.getService(AdWebModel::class.java)
            val sparkView = sparkContext?.getKitView()?.getRealView()
            when(sparkView) {
                is WebView -> {
                    val webView : WebView = sparkView
                    val pageUrl = webView.url
                    // isPwa is the is_instant_page query value, and null when the page URL is
                    // null.
                    val isPwa = pageUrl?.let { UrlQueryParser.parse(it) }?.queryParameter("is_instant_page")
                    // Instant pages get no autofill script
                    if ("1" != isPwa) {
                        // Injection needs the stage to match injectTime and, unless allPage is
                        // set, a model whose firstPage is not 1; a null model also passes.
                        // Example: injectTime fcp, progressType fcp, firstPage 1, allPage false
                        // skips injection, while firstPage 0 injects.
                        if ((model == null || model.firstPage != 1 || OptAdAutofillInjectExp.config.value.allPage)
                            && OptAdAutofillInjectExp.config.value.injectTime == param.progressType
                        ) {
                            val carouselWebAdInfo = model?.awemeRawAd?.getFeature()?.getExternalAction()
                            if (OptAdAutofillInjectExp.isEnabled(carouselWebAdInfo)) {
                                injectAutofillScript(
                                    webView = webView,
                                    adId = model?.adInfoMethodObj,
                                    requestId = model?.requestId,
                                    url = webView.url,
                                    adWebModel = model,
                                    sparkView = sparkContext,
                                    injectTime = param.progressType
                                )
                                // Set only after injectAutofillScript returns without throwing.
                                model?.autofillJsInjected = true
                            }
                        }
                    }
                }
            }

            if (param.progressType == "fcp" && sparkContext != null) {
                val hybridKitLynxListener = sparkContext.getService(AnimationHandler::class.java)
                hybridKitLynxListener?.onLoadStage(IabLoadStage.FCP)
            }
            // Success carries an empty result and an empty message.
            callback.onSuccess(ModelFactory.create(IabLoadProgressResult::class.java, null), "")
        } catch (t: Throwable) {
            // Any Throwable, including one from notification or injection, replaces success with
            // failure code 0 and its message, or an empty string when the message is null.
            callback.onFailure(0, t.message ?: "")

        }
    }
}
