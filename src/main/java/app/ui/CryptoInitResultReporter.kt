/*
 * Reacts to a crypto init result: only when code is 0 and message is exactly "success" does it
 * request key validation with the current time, KeyValidationCallback and ext data fetched with
 * false.
 */
package app.ui

import com.bytedance.pns.crypto2.CryptoInitializer

class CryptoInitResultReporter<T>(
    private val initializer: CryptoInitializer,
) : ResultConsumer<CryptoResult> {
    override fun accept(result: CryptoResult) {
        if (result.code == 0 && result.message == "success") {
            val extData = SecureStringDecoder.getExtData(false)
            val uid = KeyValidationCallback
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
