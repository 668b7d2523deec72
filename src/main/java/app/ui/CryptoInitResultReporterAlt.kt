/*
 * Behaves the same as CryptoInitResultReporter but passes AltKeyValidationCallback: only a result
 * with code 0 and message "success" triggers key validation, with ext data fetched with false.
 */
package app.ui

import com.bytedance.pns.crypto2.CryptoInitializer

class CryptoInitResultReporterAlt<T>(
    private val initializer: CryptoInitializer,
) : ResultConsumer<CryptoResult> {
    override fun accept(result: CryptoResult) {
        if (result.code == 0 && result.message == "success") {
            val extData = SecureStringDecoder.getExtData(false)
            val uid = AltKeyValidationCallback
            val currentTime = System.currentTimeMillis()
            initializer.requestKeyValidation(
                1,
                currentTime,
                uid,
                extData,
                false,
            )
        }
    }
}
