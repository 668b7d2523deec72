/*
 * Shared promotion-tracking state and helpers for an order submission flow. It builds a tracking
 * string from a SKU's promotion logos and first selling point. It maps the exposed user-right id
 * to a return-policy label. It also looks up remaining countdown time by subtitle in a concurrent
 * timer map.
 */
package app.ui

import android.os.CountDownTimer

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

import java.util.concurrent.ConcurrentHashMap

object PromotionTracker {

    var countDownTimer: CountDownTimer? = null
    var orderSubmitViewModel: OrderSubmitAssemViewModel? = null

    val timers = ConcurrentHashMap<String, PromotionTimerEntry>()
    val counts = linkedMapOf<String, Int>()

    fun buildDaInfo(skuInfo: SkuInfoVO): String {
        val sb = StringBuilder("")
        val promotionLogos = skuInfo.promotionLogos
        if (promotionLogos != null) {
            // Logo daInfo values are joined with ||| between them, so logos a and b give a|||b.
            promotionLogos.forEachIndexed { index, item ->
                if (index == 0) {
                    sb.append(item.daInfo)
                } else {
                    sb.append("|||")
                    sb.append(item.daInfo)
                }
            }
        }
        val promotionSellingPoints = skuInfo.promotionSellingPoints
        if (promotionSellingPoints != null) {
            val firstItem = promotionSellingPoints.firstOrNull()
            if (firstItem != null) {
                val daInfo = firstItem.daInfo
                if (daInfo != null) {
                    // Only the first selling point counts, and the separator is added only if
                    // logos wrote something. Logos a, b plus point c give a|||b|||c, while no
                    // logos give just c.
                    if (sb.isNotEmpty()) {
                        sb.append("|||")
                    }
                    sb.append(daInfo)
                }
            }
        }
        return sb.toString()
    }

    fun buildRightInfo(skuInfo: SkuInfoVO): String {
        val userRight = skuInfo.userRight
        if (userRight != null) {
            val userRightDetails = userRight.userRightDetails
            if (userRightDetails != null) {
                // Only the first detail with expose == true is used; later exposed details are
                // ignored.
                val detail = userRightDetails.find { it.expose == true }
                if (detail != null) {
                    val id = detail.id
                    if (id != null) {
                        // The id string is parsed to an int: 2 gives free_return, 2080 gives
                        // final_sale, and any other number gives an empty string.
                        return when (CastIntegerProtector.parseInt(id)) {
                            2 -> "free_return"
                            2080 -> "final_sale"
                            else -> ""
                        }
                    }
                }
            }
        }
        return ""
    }

    fun getRemainingMillis(subTitle: String): Long? {
        // Returns null when the lookup yields no entry, or when the entry's remainingMillis is
        // itself null.
        val entry = SafeMapGet.getOrNull(subTitle, timers)
        return entry?.remainingMillis
    }
}
