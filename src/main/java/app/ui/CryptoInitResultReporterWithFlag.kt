/*
 * Only a result with code 0 and message "success" triggers key validation, with
 * FlagKeyValidationCallback; true is passed both when fetching ext data and as the last request
 * argument.
 */
package app.ui

import com.bytedance.pns.crypto2.CryptoInitializer

class CryptoInitResultReporterWithFlag<T>(
    private val initializer: CryptoInitializer,
) : ResultConsumer<CryptoResult> {
    override fun accept(result: CryptoResult) {
        if (result.code == 0 && result.message == "success") {
            val extData = SecureStringDecoder.getExtData(true)
            val uid = FlagKeyValidationCallback
            val currentTime = System.currentTimeMillis()
            initializer.requestKeyValidation(
                1,
                currentTime,
                uid,
                extData,
                true,
            )
        }
    }
}
