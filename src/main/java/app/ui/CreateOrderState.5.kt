/*
 * Holds small callback bodies for the order submit screen as static functions that each read the
 * instance's captured value and the single argument passed in. Many of them take an
 * OrderSubmitState and return a changed copy of it. The rest act for their side effects and return
 * Unit: they update a view model, report and log payment polling, fill parameter maps, call
 * listeners, set dialog buttons, finish the host activity, or reload order data. Each function
 * casts captured and the argument to the types it expects, so pairing a function with the wrong
 * captured object fails with a ClassCastException at call time.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.api.model.FetchInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CpfElem
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Specification
import com.ss.android.ugc.aweme.ecommerce.base.pdp.subpage.SecurityFragment
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import org.json.JSONObject

/**
 * Each instance carries one captured value, and the companion functions receive the instance
 * explicitly so they can read it.
 */
open class CreateOrderState : LambdaBase, Function1<Any?, Any?> {
  /**
   * Set once per instance and read by every companion function; its runtime type differs from
   * function to function, for example a view model, a fragment, a Context, a map or another
   * function.
   */
  @JvmField
  var captured: Any? = null

  companion object {
    // Keeps the current payload only when both the current and the incoming one are set.
    @JvmStatic
    fun mergePayloadFirst(v: CreateOrderState, o: Any?): Any? {
      // If the current payload is null, the incoming one is used; if the incoming one is null, the
      // result is null, so a null incoming payload clears a set one.
      val state = o as OrderSubmitState
      val current = state.payload
      val holder = v.captured as PayloadHolder
      return state.copy(payload = if (current == null || holder.payload == null) holder.payload else current)
    }

    // Keeps the current payload only when both the current and the incoming one are set.
    @JvmStatic
    fun mergePayloadSecond(v: CreateOrderState, o: Any?): Any? {
      val state = o as OrderSubmitState
      val current = state.payload
      val holder = v.captured as PayloadHolder
      return state.copy(payload = if (current == null || holder.payload == null) holder.payload else current)
    }

    @JvmStatic
    fun setBuyerInfoItem(v: CreateOrderState, o: Any?): Any? {
      // The captured value is cast as nullable, so a null capture clears buyerInfoItem; the same
      // holds for the other single-field setters below.
      return (o as OrderSubmitState).copy(buyerInfoItem = v.captured as BuyerInfoItem?)
    }

    @JvmStatic
    fun applyIdentityInfo(v: CreateOrderState, o: Any?): Any? {
      val state = o as OrderSubmitState
      // A null capture is written into every buyer item, clearing identityInfo on each of them.
      val identityInfo = v.captured as IdentityInfo?
      val items = state.items.map { item ->
        when (item) {
          is BuyerInfoItemWrapper -> BuyerInfoItemWrapper(item.item.copy(identityInfo = identityInfo))
          is BuyerInfoItem -> item.copy(identityInfo = identityInfo)
          else -> item
        }
      }
      // Items that are neither kind keep their place and identity; wrapped items are rebuilt
      // around a copied inner item.
      return state.copy(items = items)
    }

    @JvmStatic
    fun setSectionData(v: CreateOrderState, o: Any?): Any? {
      return (o as OrderSubmitState).copy(sectionData = v.captured as SectionData?)
    }

    @JvmStatic
    fun setExtraSection(v: CreateOrderState, o: Any?): Any? {
      return (o as OrderSubmitState).copy(extraSection = v.captured as ExtraSection?)
    }

    @JvmStatic
    fun launchBooleanUpdate(v: CreateOrderState, o: Any?): Any? {
      val booleanValue = o as Boolean
      val viewModel = v.captured as OrderSubmitAssemViewModel
      // The third task argument is passed as null; the task runs through the launcher on this view
      // model.
      val task = BooleanUpdateTask(viewModel, booleanValue, null)
      ViewModelLauncher.launch(viewModel, LaunchContext, task)
      return Unit
    }

    @JvmStatic
    fun setSelectedPosition(v: CreateOrderState, o: Any?): Any? {
      return (o as OrderSubmitState).copy(selectedPosition = v.captured as Int?)
    }

    @JvmStatic
    fun isEqualToCaptured(v: CreateOrderState, o: Any?): Any? {
      // Uses equals, so two nulls compare equal and a boxed Int never equals a Long with the same
      // number.
      return o == v.captured
    }

    @JvmStatic
    fun handlePollResult(v: CreateOrderState, o: Any?): Any? {
      val state = o as OrderSubmitState
      val viewModel = v.captured as OrderSubmitAssemViewModel
      // The environment is prepared before the switch is read, and an exception from the switch
      // counts as disabled.
      PayEnvironment.ensureReady()
      val enabled = try {
        PaySwitch.isEnabled()
      } catch (e: Exception) {
        false
      }
      if (!enabled) {
        // With the switch off and no order created, any submitStatus other than 2 or 3 leads to
        // updateStatus(2); for example orderCreated false and submitStatus 0 gives status 2.
        if (!state.orderCreated && state.submitStatus != 2 && state.submitStatus != 3) {
          viewModel.updateStatus(2)
        } else if (PollSettings.isEnabled()) {
          // A retryFlag of null counts as false here, so that case takes reducer 61 rather than
          // status 2.
          if (state.retryFlag == true) {
            viewModel.updateStatus(2)
          } else {
            viewModel.setState(OrderStateReducers.reducerAt(61))
          }
        } else {
          viewModel.setState(OrderStateReducers.reducerAt(62))
        }
      } else if (state.orderCreated) {
        if (PollSettings.isEnabled()) {
          if (state.retryFlag == true) {
            viewModel.updateStatus(2)
          } else {
            viewModel.setState(OrderStateReducers.reducerAt(63))
          }
        } else {
          viewModel.setState(OrderStateReducers.reducerAt(64))
        }
      } else {
        viewModel.updateStatus(3)
      }
      return Unit
    }

    @JvmStatic
    fun reportPollSuccess(v: CreateOrderState, o: Any?): Any? {
      val state = o as OrderSubmitState
      val method = state.paymentInfo?.paymentMethod
      // Success is sent to both the monitor and the event logger before reducer 59 is applied; a
      // null payment method passes a null method and a null id.
      PaymentMonitor.report(method, true, true, "POLL_ORDER")
      val requestId = (v.captured as OrderSubmitAssemViewModel).submitContext.requestId
      val id = state.paymentInfo?.paymentMethod?.id
      OrderEventLogger.logPayEvent(requestId, true, id, null, PayStage.QUERY_RESULT, PaySource.POLL_ORDER)
      (v.captured as OrderSubmitAssemViewModel).setState(OrderStateReducers.reducerAt(59))
      return Unit
    }

    @JvmStatic
    fun notifyCreateOrderRequest(v: CreateOrderState, o: Any?): Any? {
      (o as OrderSubmitListener).onCreateOrderRequest(v.captured as CreateOrderRequest?)
      return Unit
    }

    @JvmStatic
    fun reportPollFailure(v: CreateOrderState, o: Any?): Any? {
      val state = o as OrderSubmitState
      // Unlike the success path, failure is only logged with false, and no reducer changes the
      // state.
      val requestId = (v.captured as OrderSubmitAssemViewModel).submitContext.requestId
      val id = state.paymentInfo?.paymentMethod?.id
      OrderEventLogger.logPayEvent(requestId, false, id, null, PayStage.QUERY_RESULT, PaySource.POLL_ORDER)
      return Unit
    }

    @JvmStatic
    fun notifyJson(v: CreateOrderState, o: Any?): Any? {
      (o as OrderSubmitListener).onJson(v.captured as JSONObject?)
      return Unit
    }

    @JvmStatic
    fun notifyBillInfo(v: CreateOrderState, o: Any?): Any? {
      (o as OrderSubmitListener).onBillInfo(v.captured as BillInfoData?)
      return Unit
    }

    @JvmStatic
    fun updateCciCache(v: CreateOrderState, o: Any?): Any? {
      val info = o as PaymentInfo?
      (v.captured as OrderSubmitAssemViewModel).updatePaymentInfo(info, reason = "update cci cache")
      return Unit
    }

    @JvmStatic
    fun setCpfInfo(v: CreateOrderState, o: Any?): Any? {
      return (o as OrderSubmitState).copy(cpfInfo = v.captured as CpfElem?)
    }

    @JvmStatic
    fun addButtonNameFirst(v: CreateOrderState, o: Any?): Any? {
      val params = o as LaneParams
      val daInfo = (v.captured as Specification).daInfo
      if (daInfo != null) {
        // The button_name entry is added only when daInfo exists and parses to a map; a parsed map
        // without that key still adds a null value. The next three functions repeat this same
        // logic.
        val map = DaInfoParser.parse(daInfo)
        if (map != null) {
          params.plusAssign("button_name", map["button_name"])
        }
      }
      return Unit
    }

    @JvmStatic
    fun addButtonNameSecond(v: CreateOrderState, o: Any?): Any? {
      val params = o as LaneParams
      val daInfo = (v.captured as Specification).daInfo
      if (daInfo != null) {
        val map = DaInfoParser.parse(daInfo)
        if (map != null) {
          params.plusAssign("button_name", map["button_name"])
        }
      }
      return Unit
    }

    // Converts nanoseconds to milliseconds before passing them on.
    @JvmStatic
    fun invokeWithMillis(v: CreateOrderState, o: Any?): Any? {
      val longValue = (o as Number).toLong()
      // Integer division truncates, so 2,500,000 ns becomes 2 ms and anything under 1,000,000 ns
      // becomes 0.
      return (v.captured as Function1<Long, Any?>).invoke(longValue / 1000000L)
    }

    @JvmStatic
    fun addButtonNameThird(v: CreateOrderState, o: Any?): Any? {
      val params = o as LaneParams
      val daInfo = (v.captured as Specification).daInfo
      if (daInfo != null) {
        val map = DaInfoParser.parse(daInfo)
        if (map != null) {
          params.plusAssign("button_name", map["button_name"])
        }
      }
      return Unit
    }

    @JvmStatic
    fun addButtonNameFourth(v: CreateOrderState, o: Any?): Any? {
      val params = o as LaneParams
      val daInfo = (v.captured as Specification).daInfo
      if (daInfo != null) {
        val map = DaInfoParser.parse(daInfo)
        if (map != null) {
          params.plusAssign("button_name", map["button_name"])
        }
      }
      return Unit
    }

    @JvmStatic
    fun putQuitParams(v: CreateOrderState, o: Any?): Any? {
      val map = o as HashMap<String, Any?>
      val service: IECommerceHostService?
      if (ServiceLoadConfig.useMonsterPlugin()) {
        ServiceRegistry.ensureInitialized()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
        val found = service != null
        ServiceLoadMonitor.record(
          elapsedRealtime, 1, IActivityStackDependencyService::class.java.name,
          service?.javaClass?.name, found
        )
      } else {
        ServiceRegistry.ensureInitialized()
        service = ServiceRegistry.serviceLoader.getService(IActivityStackDependencyService::class.java)
      }
      // quit_type is close when the app is in the background and return otherwise, and stay_time
      // comes from the captured fragment.
      map["quit_type"] = if ((service as IActivityStackDependencyService).isAppBackGround()) "close" else "return"
      map["stay_time"] = (v.captured as SecurityFragment).stayTime()
      return Unit
    }

    @JvmStatic
    fun putRichTextDaInfo(v: CreateOrderState, o: Any?): Any? {
      val map = o as HashMap<String, Any?>
      val daInfo = (v.captured as ECRichText).extraInfo?.daInfo
      if (daInfo != null) {
        val parsed = DaInfoParser.parse(daInfo)
        if (parsed != null) {
          // Parsed entries overwrite any keys already in the map with the same name.
          map.putAll(parsed)
        }
      }
      return Unit
    }

    @JvmStatic
    fun storeFirstImageUrl(v: CreateOrderState, o: Any?): Any? {
      val image = o as Image?
      val holder = v.captured as ValueRef
      // The holder is always overwritten, so a null image or null urls sets it to null.
      holder.element = image?.urls?.let { ListHelpers.firstOrNull(it) }
      return Unit
    }

    @JvmStatic
    fun invokeWithTrue(v: CreateOrderState, o: Any?): Any? {
      (v.captured as Function1<Boolean, Any?>).invoke(true)
      return Unit
    }

    @JvmStatic
    fun invokeWithFalse(v: CreateOrderState, o: Any?): Any? {
      (v.captured as Function1<Boolean, Any?>).invoke(false)
      return Unit
    }

    @JvmStatic
    fun configureButtons(v: CreateOrderState, o: Any?): Any? {
      val dialog = o as DialogConfig
      // Both buttons wrap the same captured callback in new instances, numbered 85 and 86.
      dialog.setPositiveButton(
        com.ss.android.ugc.tiktok.lite.R.string.g_5,
        CreateOrderState(v.captured as Function1<Boolean, Any?>, 85)
      )
      dialog.setNegativeButton(
        com.ss.android.ugc.tiktok.lite.R.string.x_,
        CreateOrderState(v.captured as Function1<Boolean, Any?>, 86)
      )
      return Unit
    }

    @JvmStatic
    fun copyCapturedEntries(v: CreateOrderState, o: Any?): Any? {
      val map = o as MutableMap<Any?, Any?>
      // Entries are copied one by one, and captured entries replace existing values with equal
      // keys.
      for ((key, value) in v.captured as Map<*, *>) {
        map[key] = value
      }
      return Unit
    }

    @JvmStatic
    fun formatIndexedLabel(v: CreateOrderState, o: Any?): Any? {
      val intValue = (o as Number).toInt()
      // A callback result of "abc" for 3 gives "3:abc"; a null result gives "3:null".
      return "$intValue:${(v.captured as Function1<Int, Any?>).invoke(intValue) as String?}"
    }

    @JvmStatic
    fun isCapturedListContaining(v: CreateOrderState, o: Any?): Any? {
      // The number is converted to Long first, so only Long elements in the list can match.
      val longValue = (o as Number).toLong()
      return (v.captured as List<Any?>).contains(longValue)
    }

    @JvmStatic
    fun formatCountText(v: CreateOrderState, o: Any?): Any? {
      val intValue = (o as Number).toInt()
      // Zero and negative counts use the gs3 string with no argument; 4 uses fwr with "4".
      if (intValue < 1) {
        return (v.captured as Context).getString(com.ss.android.ugc.tiktok.lite.R.string.gs3)
      }
      return (v.captured as Context).getString(com.ss.android.ugc.tiktok.lite.R.string.fwr, intValue.toString())
    }

    @JvmStatic
    fun finishActivityFirst(v: CreateOrderState, o: Any?): Any? {
      (v.captured as OrderSubmitFragment).activity?.finish()
      return Unit
    }

    @JvmStatic
    fun finishActivitySecond(v: CreateOrderState, o: Any?): Any? {
      (v.captured as OrderSubmitFragment).activity?.finish()
      return Unit
    }

    @JvmStatic
    fun finishActivityThird(v: CreateOrderState, o: Any?): Any? {
      (v.captured as OrderSubmitFragment).activity?.finish()
      return Unit
    }

    @JvmStatic
    fun handleFetchInfo(v: CreateOrderState, o: Any?): Any? {
      val info = o as FetchInfo?
      val fragment = v.captured as MiniOspFragment
      // serverIssuedParams is set before any load and becomes null when info is null.
      fragment.ospViewModel().serverIssuedParams = info?.serverIssuedParams
      // A null info or any fetchAPI other than 1 or 2 falls through to a plain reloadOrder.
      when (info?.fetchAPI) {
        1 -> fragment.ospViewModel().loadOrderInfo(fragment.context)
        2 -> {
          fragment.ospViewModel().reloadOrder()
          // The event is posted only when the first shop digest has a first SKU with a non-null
          // productId.
          val productId = fragment.ospViewModel().shopDigests
            ?.let { ListHelpers.firstOrNull(it) }
            ?.orderSKUs
            ?.let { ListHelpers.firstOrNull(it) }
            ?.productId
          if (productId != null) {
            EventDispatcher.post(ProductRefreshEvent(productId))
          }
        }
        else -> fragment.ospViewModel().reloadOrder()
      }
      return Unit
    }
  }
}
