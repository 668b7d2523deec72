/*
 * Handles a bridge call that starts OCR through the CCDC service. It first logs a "start" stage,
 * then either hands the bridge callback to a CcdcOcrCallback or logs a "fail" stage and sends a
 * failure with a shared error string. That failure path runs both when the service reports the
 * entry point as unsupported and when anything in the attempt throws. reportOcrStatus in the
 * companion writes each stage, reason and entry point as one logging event.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pipo.ccdc.IPipoCcdcService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS4S3000000_18

internal class PipoOcrBridgeMethod : StartCcdcOcrMethod() {
    override fun handle(
        params: CcdcOcrParams,
        callback: CompletionBlock<CcdcOcrResult?>,
        bridgeContext: Touchstone2
    ) {
        // This is logged before any check, so every call records a start, even one that then
        // fails.
        reportOcrStatus(
            "start", null, params.enterFrom
        )
        // Catching Throwable means any exception or error thrown by service lookup or startOcr
        // becomes a logged fail plus a failure callback instead of leaving this method.
        try {
            if (ServiceManager.get()
                    .getService(IPipoCcdcService::class.java)
                    .isSupported(params.enterFrom)
            ) {
                // The bridge callback is not completed here; CcdcOcrCallback receives it together
                // with this method and the params.
                ServiceManager.get()
                    .getService(IPipoCcdcService::class.java)
                    .startOcr(
                        null,
                        OcrConfig.DEFAULT,
                        CcdcOcrCallback(
                            callback, this,
                            params
                        ),
                        null,
                        params.enterFrom,
                        null
                    )
            } else {
                reportOcrStatus(
                    "fail",
                    "ocr_not_supported",
                    params.enterFrom
                )
                sendFailure(
                    callback,
                    0,
                    PipoServices.getApplication()
                        .applicationContext
                        .getString(R.string.ipj)
                )
            }
        } catch (e: Throwable) {
            // The reason embeds the exception message, giving "exception: null" when the throwable
            // has no message.
            reportOcrStatus(
                "fail",
                ("exception: " + e.message),
                params.enterFrom
            )
            sendFailure(
                callback,
                0,
                PipoServices.getApplication()
                    .applicationContext
                    .getString(R.string.ipj)
            )
        }
    }

    @JvmField
    val ocrVersion: Int = 1

    companion object {
        @JvmStatic
        fun reportOcrStatus(stage: String, reason: String?, enterFrom: String?) {
            BiometricInfoLogger(null).log(
                "rd_pipo_ocr_jsb_call",
                AwS4S3000000_18(enterFrom, stage, reason, 1)
            )
        }
    }
}
