/*
 * Adapts single-argument callback bodies around one shared captured value. Each static method
 * casts `captured` and its argument `o` to the types it expects, does one task, and returns Unit
 * or a value: a Boolean, a Pair, a view holder or null. The tasks are driving order-submit view
 * models, filling tracking parameter maps, wiring dialog buttons and forwarding arguments to other
 * functions. Some bodies create new OrderSubmitCallback4 instances that wrap the same captured
 * value with a numeric argument, and hand them on as nested callbacks. `captured` must hold the
 * right type before a body runs, or its cast throws.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.api.model.FetchInfo
import com.ss.android.ugc.aweme.ecommerce.api.model.ScreenContent
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.Button
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.USCombinedSkuCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.USOspPudoAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.PaymentBannerViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.sku.productinterlink.ProductInterlinkItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointLabel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Specification
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.voucher.repo.ClaimVoucherResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

// Callback bodies that share one captured value; each static body gets the callback and its argument.
open class OrderSubmitCallback4 : LambdaBase, Function1<Any?, Any?> {
  /**
   * The only state the bodies share. Casts to a non-null type throw if this is null or of another
   * type. Bodies that cast with `as X?` and use `?.` do nothing, or use null, when it is null.
   */
  @JvmField
  var captured: Any? = null

  companion object {
    @JvmStatic
    fun quitOrderSubmit(v: OrderSubmitCallback4, o: Any?): Any? {
      // Any pending state is cancelled first. doOnQuit then gets a new callback wrapping the same
      // fragment, the quit event is sent immediately, and only after that is the activity
      // finished. If the activity is null, the finish call is skipped.
      if ((v.captured as OrderSubmitFragment).getPageViewModel().pendingState.isPending) {
        (v.captured as OrderSubmitFragment).getPageViewModel().cancelPending()
      }
      (v.captured as OrderSubmitFragment).getPageViewModel()
          .doOnQuit(OrderSubmitCallback4(v.captured as OrderSubmitFragment, 99))
      EventTracker.trackAction("quit_checkout", "quit", pageName = "order_submit", sendImmediately = true)
      (v.captured as OrderSubmitFragment).activity?.finish()
      return Unit
    }

    @JvmStatic
    fun invoke(v: OrderSubmitCallback4, o: Any?): Any? {
      // A null FetchInfo sets serverIssuedParams to null and leaves fetchAPI null. That matches
      // neither 1 nor 2, so control falls through to a plain refresh.
      val p0 = o as FetchInfo?
      (v.captured as HalfPageOrderSubmitFragment).getViewModel().serverIssuedParams = p0?.serverIssuedParams
      // A fetchAPI of 1 does a full load with the fragment's context. A value of 2 refreshes and
      // then posts the product id. Any other value, including null, only refreshes.
      val fetchAPI = p0?.fetchAPI
      if (fetchAPI == 1) {
        (v.captured as HalfPageOrderSubmitFragment).getViewModel().loadOrder(
            (v.captured as HalfPageOrderSubmitFragment).context)
        return Unit
      }
      if (fetchAPI == 2) {
        (v.captured as HalfPageOrderSubmitFragment).getViewModel().refreshOrder()
        // The id comes from the first shop order's first SKU. A null at any step of the chain
        // gives null, and then no ProductIdEvent is posted.
        val productId = (v.captured as HalfPageOrderSubmitFragment).getViewModel().shopOrderSubmitDTOList
            ?.let { ListUtils.firstOrNull(it) }
            ?.orderSKUs
            ?.let { ListUtils.firstOrNull(it) }
            ?.productId
        if (productId != null) {
          EventDispatcher.post(ProductIdEvent(productId))
        }
        return Unit
      }
      (v.captured as HalfPageOrderSubmitFragment).getViewModel().refreshOrder()
      return Unit
    }

    @JvmStatic
    fun createCombinedSkuOrderSubmitFragment_lambda_5(v: OrderSubmitCallback4, o: Any?): Any? {
      // Follows the same branching as invoke, through the combined-SKU fragment's
      // getOrderSubmitViewModel. A null FetchInfo still ends in refreshOrder.
      val p0 = o as FetchInfo?
      (v.captured as CombinedSkuOrderSubmitFragment).getOrderSubmitViewModel().serverIssuedParams =
          p0?.serverIssuedParams
      val fetchAPI = p0?.fetchAPI
      if (fetchAPI == 1) {
        (v.captured as CombinedSkuOrderSubmitFragment).getOrderSubmitViewModel().loadOrder(
            (v.captured as CombinedSkuOrderSubmitFragment).context)
        return Unit
      }
      if (fetchAPI == 2) {
        (v.captured as CombinedSkuOrderSubmitFragment).getOrderSubmitViewModel().refreshOrder()
        val productId = (v.captured as CombinedSkuOrderSubmitFragment).getOrderSubmitViewModel().shopOrderSubmitDTOList
            ?.let { ListUtils.firstOrNull(it) }
            ?.orderSKUs
            ?.let { ListUtils.firstOrNull(it) }
            ?.productId
        if (productId != null) {
          EventDispatcher.post(ProductIdEvent(productId))
        }
        return Unit
      }
      (v.captured as CombinedSkuOrderSubmitFragment).getOrderSubmitViewModel().refreshOrder()
      return Unit
    }

    @JvmStatic
    fun createOrderSubmitFragLite_lambda_0(v: OrderSubmitCallback4, o: Any?): Any? {
      val it = o as LaneParams
      // A null captured ScreenContent, or a null daInfo, adds da_info with a null value.
      it.plusAssign("da_info", (v.captured as ScreenContent?)?.daInfo)
      return Unit
    }

    @JvmStatic
    fun createShopCardRenderer_lambda_0(v: OrderSubmitCallback4, o: Any?): Any? {
      (v.captured as Function1<Boolean, Any?>).invoke(o as Boolean)
      return Unit
    }

    @JvmStatic
    fun createSkuDetailCell_lambda_1(v: OrderSubmitCallback4, o: Any?): Any? {
      (v.captured as Function1<Boolean, Any?>).invoke(o as Boolean)
      return Unit
    }

    @JvmStatic
    fun createSkuPreviewCell_lambda_1(v: OrderSubmitCallback4, o: Any?): Any? {
      (v.captured as Function1<Boolean, Any?>?)?.invoke(false)
      return Unit
    }

    @JvmStatic
    fun createXTSaleInfoCell_lambda_0(v: OrderSubmitCallback4, o: Any?): Any? {
      (o as PayParamsCallback).invoke("", "", v.captured as List<*>)
      return Unit
    }

    @JvmStatic
    fun isSameAweme(v: OrderSubmitCallback4, o: Any?): Any? {
      val aid = (o as Aweme).aid
      // When the captured Aweme is null, the right side is null, so the result is true only if the
      // argument's aid is also null.
      return aid == (v.captured as Aweme?)?.aid
    }

    @JvmStatic
    fun edit_lambda_8_lambda_7_lambda_6(v: OrderSubmitCallback4, o: Any?): Any? {
      val it = o as OrderSubmitState
      val currentPosition = (v.captured as USCombinedSkuCell).currentPosition
      // The confirm event fires only when the position is -1 or 0, a SKU id is selected,
      // skuRefreshType is 0 and selection is not locked. Setting currentPosition to 1 blocks
      // repeats until the position is reset. Example: position 0, selectSkuId "a", refresh type 0,
      // unlocked → event sent and position becomes 1. The next state with position 1 sends
      // nothing.
      if ((currentPosition == -1 || currentPosition == 0) &&
          StringChecks.isNotEmpty(it.selectSkuId) &&
          it.skuRefreshType == 0 &&
          !(v.captured as USCombinedSkuCell).getAssemViewModel().skuSelectionLocked) {
        val cell = v.captured as USCombinedSkuCell
        cell.currentPosition = 1
        val params = cell.getAssemViewModel().buildTrackParams(true)
        val summary = ((v.captured as USCombinedSkuCell).getAssemViewModel().getState() as OrderSubmitState).summary
        var jString: String? = null
        if (summary != null) {
          jString = OrderSummaryMapper.toJson(summary)
        }
        val obj = (v.captured as USCombinedSkuCell).getAssemViewModel().billInfo
        var deliveryInfo: String? = null
        if (obj != null) {
          deliveryInfo = OspDataMapper.getDeliveryInfo(obj)
        }
        // Entries added later overwrite earlier ones with the same key. Track params override
        // common params, and summary_info and delivery_info override both. A null summary or null
        // delivery info leaves its key out entirely rather than adding null.
        val eventParams = LinkedHashMap<String, Any?>()
        eventParams.putAll(EventTracker.commonParams)
        eventParams.putAll(params)
        if (jString != null) {
          eventParams.put("summary_info", jString)
        }
        if (deliveryInfo != null) {
          eventParams.put("delivery_info", deliveryInfo)
        }
        EventTracker.sendEvent("tiktokec_confirm_sku", eventParams)
      }
      return Unit
    }

    @JvmStatic
    fun renderProductRecommendHeadItem_lambda_12(v: OrderSubmitCallback4, o: Any?): Any? {
      val it = o as LaneParams
      // daInfo is JSON text parsed into a map, and only its button_name entry is copied. Null text
      // or a failed parse adds nothing.
      val daInfoText = (v.captured as Specification).daInfo
      if (daInfoText != null) {
        val daInfo = JsonMapUtils.parseMap(daInfoText)
        if (daInfo != null) {
          it.plusAssign("button_name", daInfo.get("button_name"))
        }
      }
      return Unit
    }

    @JvmStatic
    fun renderProductRecommendTailItem_lambda_13(v: OrderSubmitCallback4, o: Any?): Any? {
      val it = o as LaneParams
      val daInfoText = (v.captured as Specification).daInfo
      if (daInfoText != null) {
        val daInfo = JsonMapUtils.parseMap(daInfoText)
        if (daInfo != null) {
          it.plusAssign("button_name", daInfo.get("button_name"))
        }
      }
      return Unit
    }

    @JvmStatic
    fun showCombinedVoucherDialog_lambda_7(v: OrderSubmitCallback4, o: Any?): Any? {
      // Returns a Boolean membership test of the argument in the captured set.
      return (v.captured as Set<*>).contains(o)
    }

    @JvmStatic
    fun showCombinedVoucherDialog_lambda_8(v: OrderSubmitCallback4, o: Any?): Any? {
      val it = o as HashMap<String, Any?>
      // Records a failed claim. fail_reason takes the response message, which may be null.
      it.put("is_success", 0)
      it.put("fail_reason", (v.captured as ClaimVoucherResponse).message)
      return Unit
    }

    @JvmStatic
    fun showCombinedVoucherDialog_lambda_9(v: OrderSubmitCallback4, o: Any?): Any? {
      // Only a non-empty String is routed. Other types and "" are ignored, and the captured
      // Context may be null.
      if (o is String) {
        if (o.length > 0) {
          SmartRouter.buildRoute(v.captured as Context?, o).open()
        }
      }
      return Unit
    }

    @JvmStatic
    fun showCouponVoucherDialog_lambda_4(v: OrderSubmitCallback4, o: Any?): Any? {
      val myit = o as DialogBuilder
      // The positive button gets the captured function, which may be null. The negative button
      // gets no listener.
      myit.setPositiveButton(R.string.s69, v.captured as Function1<Any?, Unit>?)
      myit.setNegativeButton(R.string.ek3, null)
      return Unit
    }

    @JvmStatic
    fun showCrossBorderImportGuideDialog_lambda_15_lambda_14_lambda_13(v: OrderSubmitCallback4, o: Any?): Any? {
      // Appends the captured item's productDaInfo to the lane params.
      LaneParamsJson.appendDaInfo(o as LaneParams, (v.captured as ProductInterlinkItemVO).productDaInfo)
      return Unit
    }

    @JvmStatic
    fun showCrossBorderImportGuideDialog_lambda_15_lambda_14(v: OrderSubmitCallback4, o: Any?): Any? {
      val it = o as String
      // JSONObject.opt returns null for a missing key, so absent keys give null instead of a Pair.
      // A key explicitly set to JSON null yields JSONObject.NULL, which is non-null, so that key
      // still produces a Pair.
      val value = (v.captured as JSONObject).opt(it)
      if (value != null) {
        return Pair(it, value)
      }
      return null
    }

    @JvmStatic
    fun showCrossBorderImportGuideDialog_lambda_15_lambda_17(v: OrderSubmitCallback4, o: Any?): Any? {
      val it = o as LaneParams
      it.plusAssign("module_name", "address")
      // Type 1 maps to "edit" and 2 to "confirm". Any other type still adds button_name, with an
      // empty string.
      val buttonName = when ((v.captured as Button).type) {
        1 -> "edit"
        2 -> "confirm"
        else -> ""
      }
      it.plusAssign("button_name", buttonName)
      return Unit
    }

    @JvmStatic
    fun isSameAwemeAid(v: OrderSubmitCallback4, o: Any?): Any? {
      val aid = (o as Aweme).aid
      return aid == (v.captured as Aweme?)?.aid
    }

    @JvmStatic
    fun showCrossBorderImportGuideDialog_lambda_15_lambda_15(v: OrderSubmitCallback4, o: Any?): Any? {
      // Any Number is converted to Long, and the captured function's result is returned instead of
      // Unit.
      val timeOut = (o as Number).toLong()
      return (v.captured as Function1<Long, Any?>).invoke(timeOut / 1L)
    }

    @JvmStatic
    fun showCrossBorderImportGuideDialog_lambda_15_lambda_16(v: OrderSubmitCallback4, o: Any?): Any? {
      val pair = o as Pair<*, *>
      // Uses equals against the pair's first element, so a null captured value matches only a null
      // first.
      return v.captured == pair.first
    }

    @JvmStatic
    fun showCrossBorderImportGuideDialog_lambda_15_lambda_2(v: OrderSubmitCallback4, o: Any?): Any? {
      val pair = o as Pair<*, *>
      return v.captured == pair.first
    }

    @JvmStatic
    fun showCrossBorderImportGuideDialog_lambda_15_lambda_6(v: OrderSubmitCallback4, o: Any?): Any? {
      (v.captured as Function1<Boolean, Any?>?)?.invoke(true)
      return Unit
    }

    @JvmStatic
    fun showCrossBorderImportGuideDialog_lambda_15_lambda_7(v: OrderSubmitCallback4, o: Any?): Any? {
      (v.captured as Function1<Boolean, Any?>?)?.invoke(false)
      return Unit
    }

    @JvmStatic
    fun showCrossBorderImportGuideDialog_lambda_15_lambda_3(v: OrderSubmitCallback4, o: Any?): Any? {
      val myit = o as DialogBuilder
      // Both buttons get a fresh callback wrapping the same captured function. They differ only in
      // the numeric constructor argument.
      myit.setPositiveButton(R.string.q_0, OrderSubmitCallback4(v.captured as Function1<*, *>?, 123))
      myit.setNegativeButton(R.string.egw, OrderSubmitCallback4(v.captured as Function1<*, *>?, 124))
      return Unit
    }

    @JvmStatic
    fun showCrossBorderImportGuideTrack_lambda_18(v: OrderSubmitCallback4, o: Any?): Any? {
      val extra = o as HashMap<String, Any?>
      // The keys are fixed, except button_type, which is the captured value's toString(). The `!!`
      // throws when nothing is captured.
      extra.put("EVENT_ORIGIN_FEATURE", "TEMAI")
      extra.put("page_name", "order_submit")
      extra.put("button_name", "see_more")
      extra.put("button_type", v.captured!!.toString())
      return Unit
    }

    @JvmStatic
    fun showCrossBorderImportGuideTrack_lambda_19(v: OrderSubmitCallback4, o: Any?): Any? {
      // The captured Function0 runs only when actionType is 1. Other action types, and a null
      // function, do nothing.
      if ((o as DialogHolder).actionType == 1) {
        (v.captured as Function0<*>?)?.invoke()
      }
      return Unit
    }

    @JvmStatic
    fun showCrossBorderImportGuideToast_lambda_16_lambda_15(v: OrderSubmitCallback4, o: Any?): Any? {
      (v.captured as Function1<Boolean, Any?>).invoke(o as Boolean)
      return Unit
    }

    @JvmStatic
    fun showCrossBorderImportGuideToast_lambda_16_lambda_16(v: OrderSubmitCallback4, o: Any?): Any? {
      (v.captured as Function1<Long, Any?>).invoke((o as Number).toLong())
      return Unit
    }

    @JvmStatic
    fun containsInLazyList(v: OrderSubmitCallback4, o: Any?): Any? {
      // Checks membership in the list that the captured LazyValue holds. A non-list value makes
      // the cast throw.
      return ((v.captured as LazyValue).value as List<*>).contains(o)
    }

    @JvmStatic
    fun showCrossBorderImportGuideToast_lambda_16_lambda_17(v: OrderSubmitCallback4, o: Any?): Any? {
      val extra = o as HashMap<String, Any?>
      // Every parsed daInfo entry is merged into extra and overwrites keys already present. A null
      // map adds nothing.
      val dInfoMap = JsonMapUtils.parseMap((v.captured as Announcement).daInfo)
      if (dInfoMap != null) {
        extra.putAll(dInfoMap)
      }
      return Unit
    }

    @JvmStatic
    fun showDiscountsBottomSheet_lambda_12(v: OrderSubmitCallback4, o: Any?): Any? {
      (o as LaneParams).plusAssign("current_select_address_id",
          (v.captured as OrderSubmitAssemViewModel).selectedAddressId)
      return Unit
    }

    @JvmStatic
    fun addCpfInfoParams(v: OrderSubmitCallback4, o: Any?): Any? {
      val map = o as HashMap<String, Any?>
      map.put("module_name", "cpf_info")
      // The result is "with_cpf_info" only when the option type is 3 and its value is non-empty. A
      // null element, option or value, or any other type, gives "without_cpf_info".
      val moduleType =
          if (((v.captured as ElementHolder).element as IdentityInfo?)?.identityInfoOption?.type == 3 &&
              !(((v.captured as ElementHolder).element as IdentityInfo?)?.identityInfoOption?.value).isNullOrEmpty()) {
            "with_cpf_info"
          } else {
            "without_cpf_info"
          }
      map.put("module_type", moduleType)
      return Unit
    }

    @JvmStatic
    fun restorePreviousAddress(v: OrderSubmitCallback4, o: Any?): Any? {
      // Acts only on false. It restores the last selected address when one exists, clears
      // pendingAddress and refreshes. On true, the current selection is kept and nothing else
      // happens.
      if (!(o as Boolean)) {
        val model = (v.captured as USOspPudoAddressCell).getAssemViewModel()
        val lastAddressId = model.lastSelectedAddressId
        if (lastAddressId != null) {
          model.selectedAddressId = lastAddressId
        }
        model.pendingAddress = null
        model.refreshAddress()
      }
      return Unit
    }

    @JvmStatic
    fun getListItem(v: OrderSubmitCallback4, o: Any?): Any? {
      // toInt truncates, so an argument of 2.9 reads index 2.
      val index = (o as Number).toInt()
      ListProtector.get(v.captured as List<*>, index)
      return null
    }

    @JvmStatic
    fun addSellingPointDaInfo(v: OrderSubmitCallback4, o: Any?): Any? {
      // Appends the captured label's daInfo to the lane params.
      LaneParamsJson.appendDaInfo(o as LaneParams, (v.captured as SellingPointLabel).daInfo)
      return Unit
    }

    @JvmStatic
    fun addMessageButtonParams(v: OrderSubmitCallback4, o: Any?): Any? {
      val params = o as LaneParams
      params.plusAssign("button_name", "message")
      // button_type is the holder's element as it stands, with no conversion.
      params.plusAssign("button_type", (v.captured as ElementHolder).element)
      return Unit
    }

    @JvmStatic
    fun addOrderMessageParams(v: OrderSubmitCallback4, o: Any?): Any? {
      val map = o as HashMap<String, Any?>
      // title and hint become null when any link in their chain is null. The seller id is copied
      // as it is.
      map.put("title", (v.captured as ShopOrderData).shopOrderStarling?.orderMessageHeader?.text)
      map.put("hint", (v.captured as ShopOrderData).shopOrderStarling?.orderNotesHint?.text)
      map.put("seller_id", (v.captured as ShopOrderData).sellerId)
      return Unit
    }

    @JvmStatic
    fun bindItemPreview(v: OrderSubmitCallback4, o: Any?): Any? {
      val list = o as List<PreviewItem>
      val binder = v.captured as PreviewBinder
      // Example: a list of 5 previews binds count 5 with the contents of items 0, 1 and 2.
      val size = list.size
      // Shows the total count together with the first three item contents.
      binder.bind(size, ListUtils.take(list.map { it.content }, 3))
      return Unit
    }

    @JvmStatic
    fun setupConfirmDialogButtons(v: OrderSubmitCallback4, o: Any?): Any? {
      val myit = o as DialogBuilder
      // Both buttons wrap the same captured two-argument function in new callbacks, with distinct
      // numeric arguments.
      myit.setPositiveButton(R.string.effect_tool_templateadd_confirm,
          OrderSubmitCallback4(v.captured as Function2<*, *, *>?, 140))
      myit.setNegativeButton(R.string.i46, OrderSubmitCallback4(v.captured as Function2<*, *, *>?, 141))
      return Unit
    }

    @JvmStatic
    fun addAddressPasteRemindParams(v: OrderSubmitCallback4, o: Any?): Any? {
      val params = o as LaneParams
      // A null captured map gives null for entrance_info and previous_page. page_name and
      // popup_name are fixed.
      params.plusAssign("entrance_info", (v.captured as HashMap<*, *>?)?.get("entrance_info"))
      params.plusAssign("page_name", "shipping_address")
      params.plusAssign("previous_page", (v.captured as HashMap<*, *>?)?.get("previous_page"))
      params.plusAssign("popup_name", "address_text_paste_remind")
      return Unit
    }

    @JvmStatic
    fun onConfirmPositive(v: OrderSubmitCallback4, o: Any?): Any? {
      (v.captured as Function2<Boolean, Boolean, Any?>?)?.invoke(true, true)
      return Unit
    }

    @JvmStatic
    fun onConfirmNegative(v: OrderSubmitCallback4, o: Any?): Any? {
      (v.captured as Function2<Boolean, Boolean, Any?>?)?.invoke(true, false)
      return Unit
    }

    @JvmStatic
    fun scaleProgress(v: OrderSubmitCallback4, o: Any?): Any? {
      val fraction = (o as Number).toFloat()
      // Maps a fraction in [0, 1] onto the range 80..100.
      (v.captured as Function1<Int, Any?>).invoke((80 + fraction * 20).toInt())
      return Unit
    }

    @JvmStatic
    fun createBannerViewHolder(v: OrderSubmitCallback4, o: Any?): Any? {
      // Returns the new view holder built on the parent ViewGroup, with the captured actions as
      // its handler. Its twin below does the same.
      return PaymentBannerViewHolder(o as ViewGroup, v.captured as PaymentBannerActions)
    }

    @JvmStatic
    fun createPaymentBannerViewHolder(v: OrderSubmitCallback4, o: Any?): Any? {
      return PaymentBannerViewHolder(o as ViewGroup, v.captured as PaymentBannerActions)
    }
  }
}
