/*
 * Wraps one key and a type code in a no-argument function that reads from or edits two payment
 * caches: types 0 to 4 use PaymentCacheHelper, and types 5 and 6 use PaymentCacheStore.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper

/** Zero-argument lookups into the payment caches by [key]; [type] selects the lookup. */
class PaymentCacheLambda(@JvmField var key: String, @JvmField val type: Int) :
    LambdaBase(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (type) {
            6 -> return PaymentCacheStore.cardBinFlags.get(key)
            // Builds the text unregisterRule, then the key, then a space on a pooled builder, and
            // returns what release gives back.
            7 -> return StringBuilderPool.release(
                StringBuilderPool.acquire().append("unregisterRule ").append(key).append(' ')
            )
            // Returns the first stored payment info whose method's computed key equals key, or
            // null. An entry with a null paymentMethod never matches.
            5 -> {
                for (paymentInfo in PaymentCacheStore.paymentInfos) {
                    if (paymentInfo.paymentMethod?.computeKey() == key) {
                        return paymentInfo
                    }
                }
                return null
            }
            8 -> { return key }
            // Removes only the first matching entry and stops right after it, so later duplicates
            // stay in place.
            2 -> {
                for (paymentInfo in PaymentCacheHelper.paymentInfos) {
                    if (paymentInfo.paymentMethod?.computeKey() == key) {
                        PaymentCacheHelper.paymentInfos.remove(paymentInfo)
                        break
                    }
                }
                return Unit
            }
            3 -> return PaymentCacheHelper.elementsMap.get(key)
            9 -> {
                return key
            }
            4 -> return PaymentCacheHelper.concurrentCardBinFlags.get(key)
            1 -> return PaymentCacheHelper.cardBinFlags.get(key)
            0 -> {
                for (paymentInfo in PaymentCacheHelper.paymentInfos) {
                    if (paymentInfo.paymentMethod?.computeKey() == key) {
                        return paymentInfo
                    }
                }
                return null
            }
        }
        // Any type outside 0 to 9 returns null.
        return null
    }
}
