/*
 * Implements one single-argument callback whose behaviour is chosen by the arity value inherited
 * from LambdaBase. Each case casts its argument and the one captured object to the types that case
 * expects. It then fills a tracking map or LaneParams, appends to a captured list, sets a text
 * view, copies an OrderSubmitState, or returns a match or string result. The public constructor
 * sets the captured value and invoke never reassigns it, though case 184 rewrites the string held
 * inside it. An id without a case throws IllegalArgumentException, and a wrong argument or
 * captured type fails at its cast.
 */
package app.ui

import android.content.Context
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogContent
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.bonus.USHalfPageBonusCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Banner
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherInfoNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherMeta
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.gamora.editor.ailive.prompt.AILivePhotoPromptManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import org.json.JSONArray

// Callback bodies dispatched by id; each reads or writes the captured value.
class OrderSubmitCallback4 private constructor (): Function1<Any?, Any?>, LambdaBase() {

    /**
     * Holds the single object every case works on; its expected type differs per case, so each id
     * must be paired with a captured value of the matching type or that case's cast throws.
     */
    var captured: Any? = null

    /**
     * The only public way to build an instance; the parameter is non-null here, although several
     * cases still cast the captured value as nullable.
     */
    constructor(captured: Any) : this () {
        this.captured = captured
    }

    /**
     * Returns Unit for cases that only change their argument or the captured object, and a
     * Boolean, String, list or state for the rest.
     */
    public override fun invoke(p1: Any?): Any? {
        when (arity) {
            145 -> {
                val p1Int = (p1 as Number).toInt()
                // Counts of zero or below use the plain fx7 string; a positive count such as 3 is
                // formatted into fx8 as the text "3".
                if (p1Int <= 0) {
                    return (captured as Context).getString(R.string.fx7)
                }
                return (captured as Context).getString(R.string.fx8, p1Int.toString())
            }
            146 -> {
                val announcementMap = p1 as HashMap<String, Any?>
                // When parseMap yields null the map is left unchanged; otherwise each parsed entry
                // overwrites any same-named key already present.
                val transferParamsRealm = JsonUtils3.parseMap((captured as Announcement).daInfo)
                if (transferParamsRealm != null) {
                    announcementMap.putAll(transferParamsRealm)
                }
                return Unit
            }
            147 -> {
                val text = p1 as String
                (captured as TuxTextView).setText(text)
                return Unit
            }
            148 -> {
                val state = p1 as OrderSubmitState
                val tv = captured as TuxTextView
                // A null summary or price sets the view's text to null rather than keeping the
                // previous text.
                tv.text = state.orderSummary?.price?.priceStr
                return Unit
            }
            149 -> {
                val h = p1 as HashMap<String, Any?>
                h["EVENT_ORIGIN_FEATURE"] = "TEMAI"
                // If the view model's trackParams is null, this key and entrance_info are still
                // stored, with null values.
                h["enter_from_info"] =
                    (captured as USHalfPageBonusCell).viewModel.trackParams?.get("enter_from_info")
                h["entrance_info"] =
                    (captured as USHalfPageBonusCell).viewModel.trackParams?.get("entrance_info")
                h["page_name"] = "order_submit"
                h["module_name"] = "redeem_bonus"
                // The extras are merged after the fixed keys and may overwrite them, but
                // click_area is written afterwards, so it always ends as "info".
                CarouselUtils.extras?.let { h.putAll(it) }
                h["click_area"] = "info"
                return Unit
            }
            15 -> {
                // Same keys as case 16 plus action_type; a null captured map makes previous_page
                // and entrance_info get null values.
                val p = p1 as LaneParams
                p.plusAssign("page_name", "shipping_address")
                p.plusAssign("previous_page", (captured as HashMap<String, Any?>?)?.get("previous_page"))
                p.plusAssign("entrance_info", (captured as HashMap<String, Any?>?)?.get("entrance_info"))
                p.plusAssign("module_name", "trajectory_thumbnail_map")
                p.plusAssign("action_type", "edit_address")
                return Unit
            }
            150 -> {
                val success = p1 as Boolean
                (captured as Function2<Boolean, Any?, Any?>?)?.invoke(success, null)
                return Unit
            }
            151 -> {
                val pair: Pair<Any?, Any?> = p1 as Pair<Any?, Any?>
                // Compares only the pair's first element with the captured value, using equals.
                return (captured == pair.first) as Any?
            }
            152 -> {
                val l1Result = p1 as BoxedResult
                // Cases 152 and 153 differ only in the ConstantHolder array passed along with the
                // unboxed result.
                return (captured as AILivePhotoPromptManager).handleResult(ConstantHolder.getArr(121), l1Result.unbox_impl()) as Any?
            }
            153 -> {
                val l1Result = p1 as BoxedResult
                return (captured as AILivePhotoPromptManager).handleResult(ConstantHolder.getArr(122), l1Result.unbox_impl()) as Any?
            }
            154 -> {
                val p: HashMap<String, Any?> = p1 as HashMap<String, Any?>
                // Appends every map value, each of which must be a Collection, to the captured
                // list in the map's iteration order; cases 18 and 162 do the same, and a null
                // captured list throws.
                for (entry in p.entries) {
                    (captured as MutableList<Any?>?)!!.addAll(entry.value as Collection<Any?>)
                }
                return Unit
            }
            155 -> {
                val p: HashMap<String, Any?> = p1 as HashMap<String, Any?>
                for (entry in p.entries) {
                    val orderTrackInfo = entry.value as Iterable<VoucherInfoNew>
                    val metaList = captured as MutableList<Any?>?
                    for (voucherInfoNew in orderTrackInfo) {
                        VoucherMeta(null, null, null)
                        // Each voucher adds one VoucherMeta with its type id, its id and the
                        // instance key of the element elementOrNull returns from instanceInfoList,
                        // or null when the list or that element is missing.
                        val instanceKey =
                            voucherInfoNew.instanceInfoList?.let { ListUtils10.elementOrNull(it) }
                                ?.instanceKey
                        metaList!!.add(VoucherMeta(voucherInfoNew.voucherTypeId, voucherInfoNew.voucherId, instanceKey))
                    }
                }
                return Unit
            }
            156 -> {
                // Same mapping as case 155, but over a plain list rather than a map of lists.
                val p = p1 as List<VoucherInfoNew>
                for (voucherInfoNew in p) {
                    VoucherMeta(null, null, null)
                    val instanceKey =
                        voucherInfoNew.instanceInfoList?.let { ListUtils10.elementOrNull(it) }
                            ?.instanceKey
                    (captured as MutableList<Any?>?)!!.add(VoucherMeta(voucherInfoNew.voucherTypeId, voucherInfoNew.voucherId, instanceKey))
                }
                return Unit
            }
            157 -> {
                val params = p1 as LaneParams
                // Cases 157 to 159 each attach the captured order package, which may be null,
                // under preview_shop_vo.
                params.plusAssign("preview_shop_vo", captured as OrderPackage?)
                return Unit
            }
            158 -> {
                val params = p1 as LaneParams
                params.plusAssign("preview_shop_vo", captured as OrderPackage?)
                return Unit
            }
            159 -> {
                val laneParams = p1 as LaneParams
                laneParams.plusAssign("preview_shop_vo", captured as OrderPackage?)
                return Unit
            }
            16 -> {
                // Case 15 without action_type.
                val p = p1 as LaneParams
                p.plusAssign("page_name", "shipping_address")
                p.plusAssign("previous_page", (captured as HashMap<String, Any?>?)?.get("previous_page"))
                p.plusAssign("entrance_info", (captured as HashMap<String, Any?>?)?.get("entrance_info"))
                p.plusAssign("module_name", "trajectory_thumbnail_map")
                return Unit
            }
            160 -> {
                val p: LaneParams = p1 as LaneParams
                p.plusAssign("da_info", (captured as DialogContent).daInfo)
                return Unit
            }
            161 -> {
                val state = p1 as OrderSubmitState
                // Cases 161, 166 and 167 return the copy with the order's tips text and
                // swtPayDefaultOpen forced to true.
                return state.copy(
                    tipText = (captured as CreateOrderData).tipsText,
                    swtPayDefaultOpen = true
                ) as Any?
            }
            162 -> {
                val p: HashMap<String, Any?> = p1 as HashMap<String, Any?>
                for (entry in p.entries) {
                    (captured as MutableList<Any?>?)!!.addAll(entry.value as Collection<Any?>)
                }
                return Unit
            }
            163 -> {
                val p: MutableCollection<Any?> = p1 as MutableCollection<Any?>
                (captured as MutableList<Any?>?)!!.addAll(p)
                return Unit
            }
            164 -> {
                val member = p1 as MutableList<Any?>?
                member!!.clear()
                (captured as BillInfoData).run {
                    // The argument list is cleared first, so afterwards it holds only the bill's
                    // selected platform vouchers, or nothing when the promotion or its selection
                    // is null.
                    platformPromotion?.run {
                        voucherSelectedInfo?.run {
                            member.addAll(this)
                        }
                    }
                }
                return Unit
            }
            165 -> {
                val member = p1 as HashMap<String, Any?>?
                member!!.clear()
                (captured as BillInfoData).run {
                    // The cleared map is rebuilt keyed by each shop order's cache key; orders
                    // lacking a key or a selection are skipped, and a later order with the same
                    // key replaces an earlier one.
                    newShopOrders?.run {
                        for (shopOrder in this) {
                            shopOrder.voucherSelectedInfo?.let {
                                shopOrder.shopPromotionCacheKey?.let { key ->
                                    member[key] = it
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            166 -> {
                val state = p1 as OrderSubmitState
                return state.copy(
                    tipText = (captured as CreateOrderData).tipsText,
                    swtPayDefaultOpen = true
                ) as Any?
            }
            167 -> {
                val state = p1 as OrderSubmitState
                return state.copy(
                    tipText = (captured as CreateOrderData).tipsText,
                    swtPayDefaultOpen = true
                ) as Any?
            }
            168 -> {
                val p: MutableCollection<Any?> = p1 as MutableCollection<Any?>
                (captured as MutableList<Any?>?)!!.addAll(p)
                return Unit
            }
            169 -> {
                val params = p1 as LaneParams
                // module_name is set first, then the captured map, if not null, is added as a
                // params group.
                params.plusAssign("module_name", "discounts")
                (captured as HashMap<String, Any?>?)?.let { params.withParamsGroup(it) }
                return Unit
            }
            17 -> {
                val p: Any? = p1
                // Membership test using equals; a null captured list throws, and case 187 is the
                // same.
                return (captured as List<Any?>?)!!.contains(p) as Any?
            }
            170 -> {
                val member = p1 as Map<Any?, Any?>?
                val values = member!!.values
                // The leading value must be a Long; if leadingOrNull returns the first value 99,
                // maxGranularity is log1p(99), about 4.605, and a null result falls back to 0.0.
                val maxGranularity =
                    (ListUtils10.leadingOrNull(values) as Long?)?.let { proto1 -> Math.log1p(proto1.toDouble()) }
                        ?: 0.0
                // Below the threshold, or with at most one value, the result is empty; otherwise,
                // if drop skips the leading value, values 99 and 9 give 4.605 then log1p(9)/4.605,
                // about 0.5, as a ratio list with the maximum prepended.
                return if (maxGranularity < (captured as CacheScoreModel).threshold || values.size <= 1)
                    emptyList<Any?>()
                else
                    ListUtils10.drop(values, 1).map {
                        (Math.log1p((it as Number).toLong().toDouble())) / maxGranularity
                    }.let {
                        ListUtils10.prepend(maxGranularity, it)
                    } as Any?
            }
            171 -> {
                val bonusMap = p1 as HashMap<String, Any?>
                // Same merge as case 146, into the bonus tracking map.
                val transferParamsRealm = JsonUtils3.parseMap((captured as Announcement).daInfo)
                if (transferParamsRealm != null) {
                    bonusMap.putAll(transferParamsRealm)
                }
                return Unit
            }
            172 -> {
                val headerMap = p1 as HashMap<String, Any?>
                headerMap["button_name"] = "info"
                headerMap["button_type"] = "bonus_calculation"
                // Falls back to bonus_to_be_earned_amount only when earn_bonus is absent or null;
                // cases 172 and 173 are identical.
                headerMap["earn_bonus"] = (captured as HashMap<String, Any?>?)?.get("earn_bonus")
                    ?: (captured as HashMap<String, Any?>?)?.get("bonus_to_be_earned_amount")
                return Unit
            }
            173 -> {
                val headerMap = p1 as HashMap<String, Any?>
                headerMap["button_name"] = "info"
                headerMap["button_type"] = "bonus_calculation"
                headerMap["earn_bonus"] = (captured as HashMap<String, Any?>?)?.get("earn_bonus")
                    ?: (captured as HashMap<String, Any?>?)?.get("bonus_to_be_earned_amount")
                return Unit
            }
            174 -> {
                val subsidyMap = p1 as HashMap<String, Any?>
                subsidyMap["module_name"] = "plus_coupon_package"
                // Both plus-coupon values are copied from the captured map, and are null when the
                // map or the key is absent.
                subsidyMap["plus_coupon_package_type"] =
                    (captured as HashMap<String, Any?>?)?.get("plus_coupon_package_type")
                subsidyMap["plus_coupon_validity_period"] =
                    (captured as HashMap<String, Any?>?)?.get("plus_coupon_validity_period")
                return Unit
            }
            175 -> {
                val p1Map = p1 as HashMap<String, Any?>
                // Stores null when the banner has no English title or that title has no text.
                p1Map["banner_type"] = (captured as Banner).titleEn?.text
                return Unit
            }
            176 -> {
                val p = p1
                // Plain equals comparison between the argument and the captured value.
                return (p == captured) as Any?
            }
            177 -> {
                p1 as Aweme
                // Cases 177 to 180 match posts by aid; 177 needs a non-null captured post, while
                // the others treat a null one as a null aid, matching only a post whose aid is
                // also null.
                return (p1.aid == (captured as Aweme).aid) as Any?
            }
            178 -> {
                val aweme = p1 as Aweme
                return (aweme.aid == (captured as Aweme?)?.aid) as Any?
            }
            179 -> {
                val aweme = p1 as Aweme
                return (aweme.aid == (captured as Aweme?)?.aid) as Any?
            }
            18 -> {
                val p: HashMap<String, Any?> = p1 as HashMap<String, Any?>
                for (entry in p.entries) {
                    (captured as MutableList<Any?>?)!!.addAll(entry.value as Collection<Any?>)
                }
                return Unit
            }
            180 -> {
                val aweme = p1 as Aweme
                return (aweme.aid == (captured as Aweme?)?.aid) as Any?
            }
            181 -> {
                val params = p1 as LaneParams
                (captured as OrderSubmitTracker).fillTrackParams(params)
                return Unit
            }
            182 -> {
                val params = p1 as LaneParams
                (captured as OrderSubmitTracker).fillTrackParams(params)
                return Unit
            }
            183 -> {
                // Returns the string form of the element at the given index; JSONArray.get throws
                // JSONException when the index is out of range.
                return (captured as JSONArray?)!!.get((p1 as Number).toInt()).toString() as Any
            }
            184 -> {
                val fragmentRow = p1 as ReachableAddress

                // Starts from the captured string and appends district codes, or names where a
                // code is null, joined by ", "; codes X1 and X2 with zipcode 100 turn an empty
                // string into "X1, X2 100".
                var newValue =
                    (captured as ElementRef<String>).element

                fragmentRow.address?.districts?.run {
                    ListUtils10.toOrderedList(this)?.run {
                        forEachIndexed { index, item ->
                            val district = item as Region
                            // The index is compared with the districts size less one, so no
                            // separator follows the last district.
                            newValue += if (index == fragmentRow.address!!.districts!!.size - 1) {
                                district.code ?: district.name
                            } else {
                                "${district.code ?: district.name}, "
                            }
                        }
                    }
                }

                (captured as ElementRef<String>).element = "$newValue "

                // The zipcode goes after the trailing space already added, so without a zipcode
                // the result ends in a space.
                fragmentRow.address?.getField("zipcode")?.let {
                    (captured as ElementRef<String>).element += it
                }
                return Unit
            }
            185 -> {
                // Reads the captured string's element at call time, so it reflects any text case
                // 184 appended to it.
                return "type=\"" + (captured as ElementRef<String>).element + '"' as Any?
            }
            186 -> {
                val params = p1 as HashMap<String, Any?>
                // Captured entries are copied in first, so is_success and fail_reason then
                // overwrite any values held under those keys.
                params.putAll(captured as HashMap<String, Any?>)
                params["is_success"] = 1
                params["fail_reason"] = ""
                return Unit
            }
            187 -> {
                val p: Any? = p1
                return (captured as List<Any?>?)!!.contains(p) as Any?
            }
            else -> {
                // Any id without a case above is rejected.
                throw IllegalArgumentException()
            }
        }
    }
}
