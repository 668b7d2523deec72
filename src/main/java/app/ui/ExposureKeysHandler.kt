/*
 * Handles a bridge call that registers exposure keys. It validates each key parameter and sorts
 * the keys by exposure type into two lists. Each non-empty list goes to ABSettingsCore, with true
 * marking material keys and false marking ad keys. A validation error ends the call through
 * onFailure before anything is registered. An empty keys list skips validation and reports success
 * at once.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel

public class ExposureKeysHandler : ExposureBaseHandler() {
    public override fun handle(
        model: XBaseParamModel,
        callbackContext: CompletionBlock,
        context: BridgeContext2,
    ) {
        val params: ExposureParams3 = model as ExposureParams3
        var errorCode: Int = 0
        if (!params.keys.isEmpty()) {
            val materialKeys: ArrayList<String> = ArrayList()
            val adKeys: ArrayList<String> = ArrayList()
            // A key with an empty string is skipped silently. A key carrying any biz value stops
            // the loop with code 10, and an exposure type other than 1 or 2 stops it with code 11.
            for (keyParam: KeysParam in params.keys) {
                val key: String = keyParam.key
                if (key.length != 0) {
                    if (!TextUtils.isEmpty(keyParam.biz)) {
                        errorCode = 10
                        break
                    }
                    if (keyParam.exposureType == 1) {
                        materialKeys.add(keyParam.key)
                    } else if (keyParam.exposureType == 2) {
                        adKeys.add(keyParam.key)
                    } else {
                        errorCode = 11
                        break
                    }
                }
            }
            // This check runs before the errorCode check, so a loop that breaks on its first
            // non-empty key reports 12 rather than 10 or 11.
            if (adKeys.isEmpty() && materialKeys.isEmpty()) {
                errorCode = 12
                callbackContext.onFailure(
                    errorCode,
                    "error params.",
                    ModelFactory.create(ExposureResult::class.java, null) as XBaseResultModel
                )
                return
            }
            if (errorCode != 0) {
                callbackContext.onFailure(
                    errorCode,
                    "error params.",
                    ModelFactory.create(ExposureResult::class.java, null) as XBaseResultModel
                )
                return
            }
            if (!adKeys.isEmpty()) {
                ABSettingsCore.getInstance().addExposureKeys(adKeys, false)
            }
            if (!materialKeys.isEmpty()) {
                ABSettingsCore.getInstance()
                    .addExposureKeys(materialKeys, true)
            }
        }
        callbackContext.onSuccess(
            ModelFactory.create(ExposureResult::class.java, null) as XBaseResultModel,
            ""
        )
    }
}
