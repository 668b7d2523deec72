/*
 * Wraps a diamond-package query result that can hold two package lists: the ordinary list with its
 * extra, and an optional V3 list with its own extra. It answers panel questions by choosing
 * between the two lists. Most per-channel lookups first call isLocalPaymentOnly, which reads the
 * V3 extra's recharge flag. When that flag is off, they fall back to the ordinary list or the
 * superclass; when it is on, the channel string picks the V3 or the ordinary data. Prices become a
 * float amount, taken from store micros or from a currency item's scaled integer, before the
 * inherited formatting helpers receive them.
 */
package app.ui

import com.bytedance.android.livesdk.wallet.Diamond
import java.math.BigDecimal
import kotlin.math.pow
import webcast.api.profit.IapListResult
import webcast.api.profit.ListV3Result

/**
 * 钻石查询数据对象，包含 V3 字段
 */
class DiamondQueryDataV3(
    val diamonds2: List<Diamond>,
    val listExtra: IapListResult.ListResultExtra?,
    val invalidDiamondList: List<Diamond>,
    @JvmField val diamondsV3: List<Diamond>?,
    @JvmField val extraV3: ListV3Result.Extra?,
    /**
     * 初始面板渠道，仅 switchable 时使用
     */
    @JvmField
    val initPanelChannel: String
) : DiamondPackageList(diamonds2, invalidDiamondList, listExtra) {
	/**
	 * A missing V3 extra counts as not new-recommend.
	 */
	override val isNewRecommendPackage: Boolean
		get() = if (extraV3 != null) extraV3.isNewRecommendPackage else false
	override fun getDiamonds(): List<Diamond>? {
		return diamonds2
	}

	override fun getExtra(): IapListResult.ListResultExtra? {
		return listExtra
	}

	override fun getInvalidDiamonds(): List<Diamond> {
		return invalidDiamondList
	}

	override val defaultPriceCurrency: String
		get() {
			// Switchable panels skip the list checks and use the channel supplied at construction.
			if (this.isSwitchable()) {
				// 双渠道：获取初始面板展示渠道逻辑
				return initPanelChannel
			}
			// If the ordinary list has packages and BooleanHelper.isFalse does not report IAP
			// disabled, the store channel wins. Otherwise a non-empty V3 list picks "tiktok".
			if (!diamonds2.isEmpty() && !BooleanHelper.isFalse(extraV3?.isIapEnabled)) {
				return "google_play"
			}
			return if (BooleanHelper.isTrue(diamondsV3?.isNotEmpty())) "tiktok" else "google_play"
		}

	override val recentlyPurchasedPacketId: Long?
		get() {
			return if (extraV3 != null) extraV3.recentlyPurchasedPacketId else null
		}
	override fun isLocalPaymentOnly(): Boolean {
		return BooleanHelper.isTrue(extraV3?.isRechargeV3)
	}
	override val isDiamondListEmpty: Boolean
		get() {
			// The result is empty only when both lists are empty; a null V3 list counts as empty.
			return (diamondsV3 == null || diamondsV3.isEmpty()) && diamonds2.isEmpty()
		}
	override fun isSwitchable(): Boolean {
		// This is true only when both lists have entries and the V3 extra enables both local
		// recharge and IAP, so both channels can be offered.
		return diamondsV3 != null && !diamondsV3.isEmpty() && !diamonds2.isEmpty() && isLocalPaymentOnly() &&
			BooleanHelper.isTrue(extraV3?.isIapEnabled)
	}

	/**
	 * Only the V3 list is searched. The result is null when that list is absent or when
	 * firstAvailable's pick is not available.
	 */
	override fun findAvailableDiamond(): Diamond? {
		if (diamondsV3 != null) {
			val firstAvailable = firstAvailable(diamondsV3)
			if (firstAvailable != null && firstAvailable.isAvailable()) {
				return firstAvailable
			}
		}
		return null
	}

	/**
	 * V3 packages are checked first, so an iapId found in both lists resolves to the V3 package.
	 */
	override fun findDiamond(diamondId: String?): Diamond? {
		if (diamondsV3 != null) {
			for (diamond in diamondsV3) {
				if (StringUtils.isEqual(diamond.iapId, diamondId)) {
					return diamond
				}
			}
		}
		for (diamond in diamonds2) {
			if (StringUtils.isEqual(diamond.iapId, diamondId)) {
				return diamond
			}
		}
		return null
	}

	override val diamondCount: Int
		get() {
			// This is the larger of the two sizes, not their sum: 6 V3 and 4 ordinary packages
			// give 6.
			return maxOf((if(diamondsV3 != null) diamondsV3.size else 0), diamonds2.size)
		}

	/**
	 * Without local-only payment, every channel gets the ordinary list. Otherwise "tiktok" gets
	 * the V3 list, which may be null, and any other type gets the ordinary list.
	 */
	override fun getDiamondsFor(type: String?): List<Diamond>? {
		if (!this.isLocalPaymentOnly()) {
			return getDiamonds()
		}
		return if ("tiktok" == type) this.diamondsV3 else this.diamonds2
	}

	override fun getRecommendedPacketId(type: String?): Long? {
		if (!this.isLocalPaymentOnly()) {
			return super.getRecommendedPacketId(type)
		}
		val isTiktok = "tiktok" == type
		// In local-only mode, no V3 extra means no recommendation for either channel.
		val extra = extraV3 ?: return null
		return if (isTiktok) extra.recommendedPacketIdV3 else extra.recommendedPacketId
	}

	/**
	 * 获取充值优惠券 item
	 */
	override fun getVoucherList(type: String?): List<IapListResult.VoucherItem>? {
		if (!this.isLocalPaymentOnly()) {
			return super.getVoucherList(type)
		}
		val isTiktok = "tiktok" == type
		// The channel choice here mirrors getRecommendedPacketId.
		val extra = extraV3 ?: return null
		return if (isTiktok) extra.voucherListV3 else extra.voucherList
	}

	override fun formatPrice(diamond: Diamond, type: String?): String {
		// Store prices arrive as micros: 4990000 divided by one million gives 4.99, which is
		// passed with the store price string and currency code.
		if ("google_play" == type) {
			val approxPrice =
				BigDecimal.valueOf(diamond.priceAmountMicros)
					.divide(BigDecimal(1e6f.toString()))
			return formatApproxPrice(
				diamond,
				diamond.price,
				diamond.priceCurrencyCode,
				approxPrice.toFloat(),
				extraV3?.needDisplayMultiCurrency,
				extraV3?.multiCurrencyDisplayFxRateList
			)
		} else {
			// Other channels read only the first currency price item; no items yields an empty
			// string.
			val currencyPriceItem = diamond.currencyPrice.firstOrNull()
			if (currencyPriceItem == null) {
				return ""
			}
			// The integer price is scaled down by priceDot decimal places, so price 499 with
			// priceDot 2 gives 4.99. priceDot must be non-null or the !! throws.
			val price =
				currencyPriceItem.price.toFloat() / 10.0.pow(currencyPriceItem.priceDot!!.toDouble()).toFloat()
			return formatApproxPrice(
				diamond,
				PriceFormatter.getLocalPrice(diamond),
				currencyPriceItem.currency,
				price,
				extraV3?.needDisplayMultiCurrency,
				extraV3?.multiCurrencyDisplayFxRateList
			)
		}
	}

	/**
	 * This uses the same price derivation as formatPrice but hands off to formatWithApproxPrice; a
	 * null diamond yields an empty string.
	 */
	override fun formatDisplayPrice(diamond: Diamond?, type: String?): String? {
		if (diamond != null) {
			if ("google_play" == type) {
				val approxPrice =
					BigDecimal.valueOf(diamond.priceAmountMicros)
						.divide(BigDecimal(1e6f.toString()))
				return formatWithApproxPrice(
					diamond,
					diamond.price,
					diamond.priceCurrencyCode,
					approxPrice.toFloat(),
					extraV3?.needDisplayMultiCurrency,
					extraV3?.multiCurrencyDisplayFxRateList
				)
			} else {
				val currencyPriceItem = diamond.currencyPrice.firstOrNull()
				if (currencyPriceItem == null) {
					return ""
				}
				val price =
					currencyPriceItem.price.toFloat() / 10.0.pow(currencyPriceItem.priceDot!!.toDouble()).toFloat()
				return formatWithApproxPrice(
					diamond,
					PriceFormatter.getLocalPrice(diamond),
					currencyPriceItem.currency,
					price,
					extraV3?.needDisplayMultiCurrency,
					extraV3?.multiCurrencyDisplayFxRateList
				)
			}
		}
		return ""
	}

	/**
	 * The ordinary list is returned whenever local-only payment is off or the type is
	 * "google_play".
	 */
	override fun getDiamondsFiltered(type: String?, isFirstRecharge: Boolean): List<Diamond>? {
		if (!this.isLocalPaymentOnly()) {
			return diamonds2
		}
		if ("google_play" == type) {
			return diamonds2
		}
		// A first recharge keeps every V3 package, including those with a first-recharge type.
		if (isFirstRecharge) {
			// V3 档位为空则兜底普通充值档位
			return diamondsV3?.takeIf { it.isNotEmpty() } ?: diamonds2
		} else {
			// 尝试过滤首充档位
			val newList = diamondsV3?.filter { it.firstRechargeType == 0 }
			// Only packages with firstRechargeType 0 survive. If none remain, or the V3 list is
			// null, the ordinary list is returned.
			if (newList?.isNotEmpty() == true) {
				return newList
			}
		}
		return diamonds2
	}


	override fun toString(): String {
		return "DiamondQueryDataV3(diamonds=" + diamonds2 + ", extra=" + listExtra + ", invalidDiamonds=" + invalidDiamondList + ", diamondsV3=" + diamondsV3 + ", extraV3=" + extraV3 + ", initPanelChannel=" + initPanelChannel + ")"
	}


	/**
	 * All six constructor values take part in equality, matching the fields folded into hashCode.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DiamondQueryDataV3) return false

		if (diamonds2 != other.diamonds2) return false
		if (listExtra != other.listExtra) return false
		if (invalidDiamondList != other.invalidDiamondList) return false
		if (diamondsV3 != other.diamondsV3) return false
		if (extraV3 != other.extraV3) return false
		if (initPanelChannel != other.initPanelChannel) return false

		return true
	}

	/**
	 * The fields are folded with the usual 31 multiplier, and null optional fields contribute 0.
	 */
	override fun hashCode(): Int {
		var result = diamonds2.hashCode()
		result = 31 * result + (listExtra?.hashCode() ?: 0)
		result = 31 * result + invalidDiamondList.hashCode()
		result = 31 * result + (diamondsV3?.hashCode() ?: 0)
		result = 31 * result + (extraV3?.hashCode() ?: 0)
		result = 31 * result + initPanelChannel.hashCode()
		return result
	}
}
