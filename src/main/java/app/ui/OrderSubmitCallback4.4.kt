/*
 * Holds the static bodies of a one-argument callback type: each body receives the callback object
 * and its argument, reads the value stored in `captured` by casting it to the type that body
 * expects, and usually writes into the argument. Most bodies add tracking keys to a HashMap,
 * LaneParams or JSONObject for the order submit, discount, logistics, payment and protection
 * modules. The rest style a TuxTextView, pass the argument on to a captured function, test set
 * membership, copy collections or update a captured holder. `captured` has no fixed type, so a
 * body given a value of the wrong type fails with a ClassCastException at its first cast. Most
 * bodies return Unit; getLongValue, isSameUser and the set tests return a value, and the list
 * readers return null.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import android.app.Activity
import android.os.SystemClock
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticsExpressionAreaExtraInfo
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.subpage.OcpPolicyFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.PaymentBannerViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopPromotionActivity
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExposeUserRight
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionExtraInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerPromotionItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextExtraInfo
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.model.UserNowPackStruct
import org.json.JSONObject

// Callback bodies that fill tracking maps, lane params and views for the order screens.
// The value each callback works on is kept in `captured`.
class OrderSubmitCallback4 : LambdaBase, Function1<Any?, Any?> {
    /**
     * Every body reads this value and casts it to its own expected type. Bodies that cast to a
     * nullable type, such as fillComplianceParams, forwardIntToCallback and runAction, accept
     * null. Bodies that cast to a non-null type throw when it is null.
     */
    @JvmField
    var captured: Any? = null

    companion object {
        /**
         * Tags the lane params with the compliance module name. When `captured` holds a map, that
         * map is also passed as a params group; when it is null, only the module name is set.
         */
        @JvmStatic
        fun fillComplianceParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val params = o as LaneParams
            params.put("module_name", "compliance_collection")
            val group = v.captured as Map<Any?, Any?>?
            if (group != null) {
                params.withParamsGroup(group)
            }
            return Unit
        }

        /**
         * Builds product tracking from the captured SKU. The promotion tag and rights content come
         * from ProductTrackHelper, and product_status is "1" when ProductStatusUtils reports the
         * status as available, otherwise "0".
         */
        @JvmStatic
        fun fillPromotionTagParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val map = o as HashMap<String, Any?>
            map.put("is_clickable", 0)
            val item = v.captured as SkuItemVO
            map.put("product_promotion_tag", ProductTrackHelper.getPromotionTag(item))
            map.put("rights_content", ProductTrackHelper.getRightsContent(v.captured as SkuItemVO))
            map.put("product_status", if (ProductStatusUtils.isAvailable((v.captured as SkuItemVO).productStatus)) "1" else "0")
            map.put("discount_ratio", (v.captured as SkuItemVO).discountRatio)
            return Unit
        }

        /**
         * Looks up the argument as a key in the captured map. A missing key and a null value both
         * give 0L, so for the map {a=5} the key a gives 5 and the key b gives 0.
         */
        @JvmStatic
        fun getLongValue(v: OrderSubmitCallback4, o: Any?): Any? {
            val value = (v.captured as HashMap<Any?, Long?>).get(o)
            return if (value != null) value.toLong() else 0L
        }

        /**
         * Records an add_num click for the captured SKU, sending an empty sku_id when the SKU has
         * none.
         */
        @JvmStatic
        fun fillAddNumClickParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val map = o as HashMap<String, Any?>
            map.put("button_name", "add_num")
            map.put("button_type", "click")
            val skuId = (v.captured as SkuItemVO).skuId
            map.put("sku_id", skuId ?: "")
            val activity: ShopPromotionActivity? = (v.captured as SkuItemVO).shopPromotionActivity
            if (activity != null) {
                val logExtra = activity.logExtra
                if (logExtra != null) {
                    // The promotion's logExtra is parsed to a map and merged last. Any of its keys
                    // that match button_name, button_type or sku_id therefore replace the values
                    // set above.
                    val logMap = JsonUtils.toMap(logExtra)
                    if (logMap != null) {
                        map.putAll(logMap)
                    }
                }
            }
            return Unit
        }

        // Reads the item at the given index; the item itself is not returned.
        @JvmStatic
        fun readListItem(v: OrderSubmitCallback4, o: Any?): Any? {
            // The index is taken with toInt, so an argument of 2.9 reads index 2.
            val index = (o as Number).toInt()
            ListProtector.get(v.captured as List<Any?>, index)
            return null
        }

        /**
         * Fills the show parameters for a purchase protection right. The button name is the
         * right's English name, or an empty string when that name is null.
         */
        @JvmStatic
        fun fillProtectionShowParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val map = o as HashMap<String, Any?>
            val nameEn = (v.captured as ExposeUserRight).nameEn
            map.put("button_name", nameEn ?: "")
            map.put("module_name", "purchase_protections")
            map.put("is_clickable", "0")
            return Unit
        }

        /**
         * Writes the same three keys and values as fillProtectionShowParams.
         */
        @JvmStatic
        fun fillProtectionClickParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val map = o as HashMap<String, Any?>
            val nameEn = (v.captured as ExposeUserRight).nameEn
            map.put("button_name", nameEn ?: "")
            map.put("module_name", "purchase_protections")
            map.put("is_clickable", "0")
            return Unit
        }

        /**
         * Shows the captured right's display name (the `name` field, not the `nameEn` used for
         * tracking) and applies the fixed text colour attribute and font.
         */
        @JvmStatic
        fun styleRightNameView(v: OrderSubmitCallback4, o: Any?): Any? {
            val view = o as TuxTextView
            view.setText((v.captured as ExposeUserRight).name)
            view.setTextColorRes(com.ss.android.ugc.tiktok.lite.R.attr.a0t)
            view.setTuxFont(61)
            return Unit
        }

        /**
         * Writes the same keys and values as fillProtectionShowParams as well.
         */
        @JvmStatic
        fun fillProtectionExposeParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val map = o as HashMap<String, Any?>
            val nameEn = (v.captured as ExposeUserRight).nameEn
            map.put("button_name", nameEn ?: "")
            map.put("module_name", "purchase_protections")
            map.put("is_clickable", "0")
            return Unit
        }

        /**
         * Uses only the first seller promotion item. When firstOrNull yields no item, putDaInfo
         * receives null as the da info.
         */
        @JvmStatic
        fun fillSellerPromotionDaInfo(v: OrderSubmitCallback4, o: Any?): Any? {
            val params = o as LaneParams
            val item: SellerPromotionItem? = CollectionUtils.firstOrNull((v.captured as SellerPromotionState).promotionItems)
            TrackUtils.putDaInfo(params, item?.daInfo)
            return Unit
        }

        /**
         * Narrows the numeric argument with toInt before passing it on, so 3.7 becomes 3. When the
         * captured callback is null, nothing is called.
         */
        @JvmStatic
        fun forwardIntToCallback(v: OrderSubmitCallback4, o: Any?): Any? {
            val value = (o as Number).toInt()
            val callback = v.captured as Function1<Any?, Any?>?
            if (callback != null) {
                callback.invoke(value)
            }
            return Unit
        }

        /**
         * Compares the uids with ==, which is value equality. Two distinct User objects with equal
         * uids match, and two null uids also match.
         */
        @JvmStatic
        fun isSameUser(v: OrderSubmitCallback4, o: Any?): Any? {
            return (o as User).getUid() == (v.captured as User).getUid()
        }

        /**
         * Sets the captured holder's element to an empty string; the argument is ignored.
         */
        @JvmStatic
        fun clearElement(v: OrderSubmitCallback4, o: Any?): Any? {
            (v.captured as ValueHolder).element = ""
            return Unit
        }

        /**
         * Copies every captured entry into the argument map. Keys that already exist in the
         * argument take the captured values.
         */
        @JvmStatic
        fun putAllFromMap(v: OrderSubmitCallback4, o: Any?): Any? {
            (o as HashMap<Any?, Any?>).putAll(v.captured as Map<Any?, Any?>)
            return Unit
        }

        @JvmStatic
        fun accessListItem(v: OrderSubmitCallback4, o: Any?): Any? {
            val index = (o as Number).toInt()
            ListProtector.get(v.captured as List<Any?>, index)
            return null
        }

        /**
         * Rank is the card's zero-based position plus one, so position 0 is sent as "1". The
         * card's logParams are added afterwards when present.
         */
        @JvmStatic
        fun fillOrderModuleParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val params = o as LaneParams
            params.plusAssign("module_name", "order")
            params.plusAssign("rank", ((v.captured as OrderCardVO).position + 1).toString())
            val logParams: Map<String, String>? = (v.captured as OrderCardVO).logParams
            if (logParams != null) {
                params.putAll(logParams)
            }
            return Unit
        }

        /**
         * Fills the discount module's show parameters from the captured area. discount_amount is
         * null when no coupon is selected, and is_new_user_tag is null when the coupon data has no
         * track params. The selected coupon's logExtra, when it parses, is merged last and can
         * replace any key above, page_name included.
         */
        @JvmStatic
        fun fillDiscountShowParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val map = o as HashMap<String, Any?>
            map.put("module_name", "discounts")
            val coupon = (v.captured as DiscountAreaVO).selectedCoupon
            map.put("discount_amount", coupon?.discountAmount)
            map.put("coupon_cost_role", "platform")
            val trackParams = (v.captured as DiscountAreaVO).couponData.trackParams as Map<Any?, Any?>?
            map.put("is_new_user_tag", trackParams?.get("is_new_user_tag"))
            map.put("coupon_applied_status", CouponTrackUtils.getAppliedStatus(v.captured as DiscountAreaVO))
            map.put("page_name", "order_submit")
            val selected = (v.captured as DiscountAreaVO).selectedCoupon
            if (selected != null) {
                val logExtra = selected.logExtra
                if (logExtra != null) {
                    val logMap = JsonUtils.toMap(logExtra)
                    if (logMap != null) {
                        map.putAll(logMap)
                    }
                }
            }
            return Unit
        }

        /**
         * Writes the same keys as fillDiscountShowParams in a different order. The final map is
         * the same, because only the logExtra merge, done last in both, can overwrite a key.
         */
        @JvmStatic
        fun fillDiscountClickParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val map = o as HashMap<String, Any?>
            val trackParams = (v.captured as DiscountAreaVO).couponData.trackParams as Map<Any?, Any?>?
            map.put("is_new_user_tag", trackParams?.get("is_new_user_tag"))
            map.put("module_name", "discounts")
            val coupon = (v.captured as DiscountAreaVO).selectedCoupon
            map.put("discount_amount", coupon?.discountAmount)
            map.put("coupon_cost_role", "platform")
            map.put("coupon_applied_status", CouponTrackUtils.getAppliedStatus(v.captured as DiscountAreaVO))
            map.put("page_name", "order_submit")
            val selected = (v.captured as DiscountAreaVO).selectedCoupon
            if (selected != null) {
                val logExtra = selected.logExtra
                if (logExtra != null) {
                    val logMap = JsonUtils.toMap(logExtra)
                    if (logMap != null) {
                        map.putAll(logMap)
                    }
                }
            }
            return Unit
        }

        /**
         * Works like putAllFromMap, except that `captured` must be a HashMap rather than any Map.
         */
        @JvmStatic
        fun putAllFromHashMap(v: OrderSubmitCallback4, o: Any?): Any? {
            (o as HashMap<Any?, Any?>).putAll(v.captured as HashMap<Any?, Any?>)
            return Unit
        }

        /**
         * Adds the captured link's name as button_name, passing the name exactly as getName
         * returns it.
         */
        @JvmStatic
        fun putLinkButtonName(v: OrderSubmitCallback4, o: Any?): Any? {
            (o as LaneParams).plusAssign("button_name", (v.captured as LinkText).getName())
            return Unit
        }

        /**
         * Binds a show event on the captured text view only when the link has a name. The event's
         * callback is a new OrderSubmitCallback4 built from this link.
         */
        @JvmStatic
        fun bindLinkTextShow(v: OrderSubmitCallback4, o: Any?): Any? {
            val text = o as LinkText
            if (text.getName() != null) {
                ViewTrackUtils.bindShowEvent(v.captured as TuxTextView, ShowEventConfig(), OrderSubmitCallback4(text, 303))
            }
            return Unit
        }

        /**
         * Sends the first entry of the captured string list as button_name, read through
         * ListProtector.get at index 0.
         */
        @JvmStatic
        fun putFirstButtonName(v: OrderSubmitCallback4, o: Any?): Any? {
            (o as LaneParams).plusAssign("button_name", ListProtector.get(v.captured as ArrayList<String>, 0))
            return Unit
        }

        /**
         * Writes the same button_name as putLinkButtonName, and putLinkButtonNameOnClick below
         * does the same.
         */
        @JvmStatic
        fun putLinkButtonNameOnShow(v: OrderSubmitCallback4, o: Any?): Any? {
            (o as LaneParams).plusAssign("button_name", (v.captured as LinkText).getName())
            return Unit
        }

        @JvmStatic
        fun putLinkButtonNameOnClick(v: OrderSubmitCallback4, o: Any?): Any? {
            (o as LaneParams).plusAssign("button_name", (v.captured as LinkText).getName())
            return Unit
        }

        /**
         * Same as fillComplianceParams, but casts the captured group to HashMap.
         */
        @JvmStatic
        fun fillComplianceHashParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val params = o as LaneParams
            params.put("module_name", "compliance_collection")
            val group = v.captured as HashMap<Any?, Any?>?
            if (group != null) {
                params.withParamsGroup(group)
            }
            return Unit
        }

        /**
         * module_type is the holder's current element, read at call time rather than copied
         * earlier.
         */
        @JvmStatic
        fun fillCpfInfoParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val map = o as HashMap<String, Any?>
            map.put("module_name", "cpf_info")
            map.put("module_type", (v.captured as ValueHolder).element)
            return Unit
        }

        /**
         * Marks the free shipping module. When the SKU promotion has a logExtra that parses to a
         * map, that map is merged into the lane params.
         */
        @JvmStatic
        fun fillFreeShippingParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val params = o as LaneParams
            params.plusAssign("module_name", "free_shipping")
            val activity: ShopPromotionActivity? = (v.captured as SkuItemVO).shopPromotionActivity
            if (activity != null) {
                val logExtra = activity.logExtra
                if (logExtra != null) {
                    val logMap = JsonUtils.toMap(logExtra)
                    if (logMap != null) {
                        params.putAll(logMap)
                    }
                }
            }
            return Unit
        }

        /**
         * Sends fixed toast fields together with a page name derived from the payment state's pay
         * source.
         */
        @JvmStatic
        fun fillPaymentToastParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val params = o as LaneParams
            params.plusAssign("EVENT_ORIGIN_FEATURE", "TEMAI")
            params.plusAssign("page_name", "payment_method")
            val paySource = (v.captured as PaymentBannerViewHolder).paymentState.pageParams.paySource
            // Maps the pay source to the page name used in tracking.
            val pageName = when (paySource) {
                "orderdetail" -> "order_detail"
                "ordercenter" -> "order_center"
                "ordersubmit" -> "order_submit"
                else -> ""
            }
            // For paySource "ordercenter" this sends order_center. Any unlisted source, including
            // null, gives an empty page name.
            params.plusAssign("page_name", pageName)
            params.plusAssign("toast_name", "pi_from_ttlive")
            params.plusAssign("toast_type", "five_times_tips")
            params.plusAssign("toast_for", "pi_from_ttlive")
            return Unit
        }

        /**
         * Returns true when the argument is an element of the captured set. isInSet and
         * setContains below run the same check.
         */
        @JvmStatic
        fun containsInSet(v: OrderSubmitCallback4, o: Any?): Any? {
            return (v.captured as Set<Any?>).contains(o)
        }

        @JvmStatic
        fun isInSet(v: OrderSubmitCallback4, o: Any?): Any? {
            return (v.captured as Set<Any?>).contains(o)
        }

        @JvmStatic
        fun setContains(v: OrderSubmitCallback4, o: Any?): Any? {
            return (v.captured as Set<Any?>).contains(o)
        }

        @JvmStatic
        fun peekListItem(v: OrderSubmitCallback4, o: Any?): Any? {
            val index = (o as Number).toInt()
            ListProtector.get(v.captured as List<Any?>, index)
            return null
        }

        @JvmStatic
        fun lookupListItem(v: OrderSubmitCallback4, o: Any?): Any? {
            val index = (o as Number).toInt()
            ListProtector.get(v.captured as List<Any?>, index)
            return null
        }

        @JvmStatic
        fun fetchListItem(v: OrderSubmitCallback4, o: Any?): Any? {
            val index = (o as Number).toInt()
            ListProtector.get(v.captured as List<Any?>, index)
            return null
        }

        /**
         * Passes the promotion's da info to TrackUtils.putDaInfo, or null when the state has no
         * extra info.
         */
        @JvmStatic
        fun fillPromotionDaInfo(v: OrderSubmitCallback4, o: Any?): Any? {
            val params = o as LaneParams
            val info: PromotionExtraInfo? = (v.captured as PromotionState).extraInfo
            TrackUtils.putDaInfo(params, info?.daInfo)
            return Unit
        }

        /**
         * Hands the argument unchanged to the captured function. Unlike forwardIntToCallback, this
         * body requires `captured` to be non-null.
         */
        @JvmStatic
        fun forwardToCallback(v: OrderSubmitCallback4, o: Any?): Any? {
            (v.captured as Function1<Any?, Any?>).invoke(o)
            return Unit
        }

        /**
         * Fills the logistics click parameters. shipping_type is taken from the area's daInfo JSON
         * only when that JSON parses, and the page, module, show type and click area are always
         * set afterwards.
         */
        @JvmStatic
        fun fillLogisticsClickParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val map = o as HashMap<String, Any?>
            val extraInfo: LogisticsExpressionAreaExtraInfo? = (v.captured as LogisticExpressionArea).extraInfo
            if (extraInfo != null) {
                val daInfo = extraInfo.daInfo
                if (daInfo != null) {
                    val daMap = JsonUtils.toMap(daInfo)
                    if (daMap != null) {
                        // When the parsed map has no shipping_type, the key is still written, with
                        // a null value.
                        map.put("shipping_type", daMap.get("shipping_type"))
                    }
                }
            }
            map.put("page_name", "order_submit")
            map.put("module_name", "logistics")
            map.put("page_show_type", "full_screen")
            map.put("click_area", ClickArea.RECOMMEND_LOGISTICS.value)
            return Unit
        }

        /**
         * Works like styleRightNameView, but for a right detail: it sets only the name and colour
         * and leaves the font unchanged.
         */
        @JvmStatic
        fun styleRightDetailView(v: OrderSubmitCallback4, o: Any?): Any? {
            val view = o as TuxTextView
            view.setText((v.captured as UserRightDetail).name)
            view.setTextColorRes(com.ss.android.ugc.tiktok.lite.R.attr.a0t)
            return Unit
        }

        /**
         * Unpacks the pair into the two arguments of the captured two-argument function, first
         * then second.
         */
        @JvmStatic
        fun invokeWithPair(v: OrderSubmitCallback4, o: Any?): Any? {
            val pair = o as Pair<Any?, Any?>
            (v.captured as Function2<Any?, Any?, Any?>).invoke(pair.first, pair.second)
            return Unit
        }

        /**
         * Spreads the triple's first, second and third values into the captured callback, in that
         * order.
         */
        @JvmStatic
        fun invokeWithTriple(v: OrderSubmitCallback4, o: Any?): Any? {
            val triple = o as ValueTriple
            (v.captured as TripleCallback).invoke(triple.first, triple.second, triple.third)
            return Unit
        }

        /**
         * Writes into a JSONObject rather than a map. click_type falls back to an empty string
         * when the captured map is null or lacks the key, so the JSON always contains that key.
         */
        @JvmStatic
        fun fillPhotoSearchParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val json = o as JSONObject
            json.put("page_name", "photo_search_page_view")
            val params = v.captured as Map<Any?, Any?>?
            val clickType: Any = params?.get("click_type") ?: ""
            json.put("click_type", clickType)
            return Unit
        }

        /**
         * Widens the numeric argument to Long before storing it, so an Int 5 is stored as 5L.
         */
        @JvmStatic
        fun setLongElement(v: OrderSubmitCallback4, o: Any?): Any? {
            val value = (o as Number).toLong()
            (v.captured as ValueHolder).element = value
            return Unit
        }

        /**
         * Sets the captured user's now-status to the argument as an int. A user without a
         * UserNowPackStruct is left unchanged.
         */
        @JvmStatic
        fun updateUserNowStatus(v: OrderSubmitCallback4, o: Any?): Any? {
            val status = (o as Number).toInt()
            val userNowPackStruct: UserNowPackStruct? = (v.captured as User).getUserNowPackStruct()
            if (userNowPackStruct != null) {
                userNowPackStruct.setUserNowStatus(status)
            }
            return Unit
        }

        /**
         * Runs the captured no-argument action and ignores both the argument and the action's
         * result. A null action does nothing; runOptionalAction below behaves the same way.
         */
        @JvmStatic
        fun runAction(v: OrderSubmitCallback4, o: Any?): Any? {
            val action = v.captured as Function0<Any?>?
            if (action != null) {
                action.invoke()
            }
            return Unit
        }

        /**
         * Ignores the argument and passes true to the captured callback when one is present.
         * notifyConfirmed below does the same.
         */
        @JvmStatic
        fun notifyTrue(v: OrderSubmitCallback4, o: Any?): Any? {
            val callback = v.captured as Function1<Any?, Any?>?
            if (callback != null) {
                callback.invoke(true)
            }
            return Unit
        }

        @JvmStatic
        fun notifyConfirmed(v: OrderSubmitCallback4, o: Any?): Any? {
            val callback = v.captured as Function1<Any?, Any?>?
            if (callback != null) {
                callback.invoke(true)
            }
            return Unit
        }

        @JvmStatic
        fun runOptionalAction(v: OrderSubmitCallback4, o: Any?): Any? {
            val action = v.captured as Function0<Any?>?
            if (action != null) {
                action.invoke()
            }
            return Unit
        }

        /**
         * Copies every entry of the rich text's parsed daInfo into the map. Nothing is added when
         * extraInfo or daInfo is null or does not parse.
         */
        @JvmStatic
        fun fillRichTextParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val map = o as HashMap<String, Any?>
            val extraInfo: ECRichTextExtraInfo? = (v.captured as ECRichText).extraInfo
            if (extraInfo != null) {
                val daInfo = extraInfo.daInfo
                if (daInfo != null) {
                    val daMap = JsonUtils.toMap(daInfo)
                    if (daMap != null) {
                        map.putAll(daMap)
                    }
                }
            }
            return Unit
        }

        /**
         * Chooses the discount area for the summary fragment. An area already held in its
         * discountState wins. Otherwise the modules are scanned, and because the loop does not
         * stop early the last DiscountAreaVO is kept: with modules [discount A, other, discount
         * B], B is kept.
         */
        @JvmStatic
        fun updateSummaryDiscount(v: OrderSubmitCallback4, o: Any?): Any? {
            val state = o as OrderSummaryState
            val fragment = v.captured as USHalfPageOrderSummaryFragment
            val discountArea = fragment.discountState?.discountArea
            if (discountArea != null) {
                fragment.discountArea = discountArea
            } else if (ListUtils.isNotEmpty(state.modules)) {
                val modules: List<OrderModule> = state.modules
                val target = v.captured as USHalfPageOrderSummaryFragment
                for (module in modules) {
                    if (module is DiscountAreaVO) {
                        target.discountArea = module
                    }
                }
            }
            // The view is refreshed only once it is ready, so an update that arrives earlier only
            // stores the area.
            if ((v.captured as USHalfPageOrderSummaryFragment).isViewReady) {
                (v.captured as USHalfPageOrderSummaryFragment).refreshDiscountView()
            }
            return Unit
        }

        /**
         * Performs the same daInfo merge as fillRichTextParams.
         */
        @JvmStatic
        fun fillRichTextClickParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val map = o as HashMap<String, Any?>
            val extraInfo: ECRichTextExtraInfo? = (v.captured as ECRichText).extraInfo
            if (extraInfo != null) {
                val daInfo = extraInfo.daInfo
                if (daInfo != null) {
                    val daMap = JsonUtils.toMap(daInfo)
                    if (daMap != null) {
                        map.putAll(daMap)
                    }
                }
            }
            return Unit
        }

        /**
         * toLong drops the fractional part, so 2.9 is passed on as 2. A null callback skips the
         * call.
         */
        @JvmStatic
        fun forwardLongToCallback(v: OrderSubmitCallback4, o: Any?): Any? {
            val value = (o as Number).toLong()
            val callback = v.captured as Function1<Any?, Any?>?
            if (callback != null) {
                callback.invoke(value)
            }
            return Unit
        }

        /**
         * Appends the captured collection to the end of the argument list and keeps what was
         * already there.
         */
        @JvmStatic
        fun appendAll(v: OrderSubmitCallback4, o: Any?): Any? {
            (o as MutableList<Any?>).addAll(v.captured as Collection<Any?>)
            return Unit
        }

        /**
         * Clears the list first, so it ends up holding exactly the captured elements in their
         * order. If the captured collection is the argument list itself, clearing empties it
         * before the copy.
         */
        @JvmStatic
        fun replaceWithAll(v: OrderSubmitCallback4, o: Any?): Any? {
            val list = o as MutableList<Any?>
            list.clear()
            list.addAll(v.captured as Collection<Any?>)
            return Unit
        }

        /**
         * Performs the same clear-then-copy as replaceWithAll.
         */
        @JvmStatic
        fun resetWithAll(v: OrderSubmitCallback4, o: Any?): Any? {
            val list = o as MutableList<Any?>
            list.clear()
            list.addAll(v.captured as Collection<Any?>)
            return Unit
        }

        /**
         * Replaces the holder's element with the iterable's items joined by ", ", built through
         * CollectionUtils.joinToString from a list copy of the input.
         */
        @JvmStatic
        fun joinToElement(v: OrderSubmitCallback4, o: Any?): Any? {
            val iterable = o as Iterable<Any?>
            (v.captured as ValueHolder).element =
                CollectionUtils.joinToString(CollectionUtils.toList(iterable), ", ", null, null, SharedLambdas.getInstance(13), 30)
            return Unit
        }

        /**
         * Records leaving the one-click-pay policy sheet. quit_type is "close" when the app is in
         * the background and "return" otherwise, and the fragment's stay time is added.
         */
        @JvmStatic
        fun fillPolicyQuitParams(v: OrderSubmitCallback4, o: Any?): Any? {
            val map = o as HashMap<String, Any?>
            val service: IECommerceHostService?
            if (ServiceLoaderConfig.useMonsterPlugin()) {
                ServiceRegistry.instance.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
                val created = service != null
                ServiceLoadMonitor.report(
                    elapsedRealtime, 1, IActivityStackDependencyService::class.java.name,
                    service?.javaClass?.name, created
                )
            } else {
                // Otherwise the registry is initialized first and then supplies the service.
                ServiceRegistry.instance.ensureInit()
                service = ServiceRegistry.loader.getService(IActivityStackDependencyService::class.java)
            }
            // The service is cast to a non-null type, so a null service from either path throws
            // here.
            map.put("quit_type", if ((service as IActivityStackDependencyService).isAppBackGround()) "close" else "return")
            map.put("stay_time", (v.captured as OcpPolicyFragment).getStayTime())
            map.put("actionsheet_name", "learn_more_one_click_pay")
            return Unit
        }

        /**
         * Shows a toast with a fixed string resource on the captured activity. The argument is
         * only cast to a number; its value is not used.
         */
        @JvmStatic
        fun showErrorToast(v: OrderSubmitCallback4, o: Any?): Any? {
            (o as Number).toInt()
            val toast = ToastBuilder(v.captured as Activity)
            toast.setMessage(com.ss.android.ugc.tiktok.lite.R.string.acn)
            toast.show()
            return Unit
        }
    }
}
