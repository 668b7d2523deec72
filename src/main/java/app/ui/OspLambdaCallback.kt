/*
 * Runs one of 45 small callbacks chosen by an integer kind, so one two-argument function type can
 * serve many order-submit, payment, dialog and layout listeners. Each instance holds a captured
 * object in target and a fixed kind. Each call to invoke switches on kind, casts target, p1 and p2
 * to the types that branch expects, and then acts on them. Most branches return Unit. Kind 32
 * returns false, kind 37 returns a Pair, kinds 40 and 41 return whatever their delegated call
 * returns, and an unknown kind returns null. Target must already hold the type its kind expects
 * before invoke runs, or the cast throws.
 */
package app.ui

import android.os.SystemClock
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.CombinedSkuOrderSubmitBottomWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.OspAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.extrafee.ExtraFeeStatement
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.MiniOspPaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.extrafee.PaymentExtraFeeCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.summary.USHalfPageOrderSummaryFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ActivateHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.AddressBase
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.ecommerce.smartcheck.event.MobSmartCheckManager
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierAssem
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl
import com.ss.android.ugc.aweme.vibefeed.feed.interact.digg.VibeFeedDiggTopInfoAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS229S0300000_18
import kotlin.jvm.internal.AwS580S0100000_18
import org.json.JSONObject

/**
 * Kind is fixed at construction, but target is a mutable public field, so whoever reassigns it
 * must keep it the type the kind casts to. The 2 given to LambdaBase matches the two parameters of
 * invoke.
 */
class OspLambdaCallback(@JvmField var target: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?>, LambdaBase(2) {
    /**
     * Each branch does its own unchecked casts. A mismatch between kind and the actual runtime
     * types surfaces as a ClassCastException, or as a NullPointerException where a non-null cast
     * meets null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val key = p1
                val value = p2
                // The map stores the converted form from UriParamUtil.toParamValue, not the raw
                // p2, and put replaces any value already stored under the same key.
                val map = target as MutableMap<Any?, Any?>
                map.put(key, UriParamUtil.toParamValue(value))
                Unit
            }
            1 -> {
                // Only p2 is read. The count may be null, and the check below treats null like
                // zero.
                val count = p2 as Int?
                val view = (target as USHalfPageOrderSummaryCell).itemView
                // A null, zero or negative count leaves the current title text unchanged.
                if (count != null && count > 0) {
                    // The plural form is picked by count, and count is also passed as the format
                    // argument. Any literal {{X}} token left in the text is then replaced, so a
                    // form reading "{{X}} items" with count 3 becomes "3 items".
                    val quantityStr = view.context.resources.getQuantityString(R.plurals.gd, count, count)
                    val templateStr = quantityStr.replace("{{X}}", count.toString())
                    val spanText = SpannableString(templateStr)
                    // The result is used without a null check, so this view id must exist inside
                    // the cell's itemView.
                    val title = view.findViewById<android.widget.TextView>(R.id.us_half_page_order_submit_summary_title)
                    title.text = spanText
                }
                Unit
            }
            2 -> {
                // A null or empty list skips the loop entirely.
                val list = p2 as List<DiffItem2>?
                if (CollectionUtils.isNotEmpty(list)) {
                    val fragment = target as USHalfPageOrderSummaryFragment
                    // Every UsOrderSummaryItem in the list is bound in turn, so with several
                    // matches the last one is left in summaryItem. Items of other types are
                    // skipped.
                    for (item in list.orEmpty()) {
                        if (item is UsOrderSummaryItem) {
                            val usItem = item as UsOrderSummaryItem
                            // The field is assigned first, then setupItemAdapter runs, then
                            // bindSummaryItem runs with the same item.
                            fragment.summaryItem = usItem
                            fragment.setupItemAdapter()
                            fragment.bindSummaryItem(usItem)
                        }
                    }
                }
                Unit
            }
            3 -> {
                // p1 is the view to resize, and p2 is the new height as any Number.
                val view = p1 as View?
                val height = (p2 as Number).toFloat()
                if (view != null) {
                    // The float is truncated toward zero, so 120.7 becomes 120. A view without
                    // layoutParams only gets requestLayout.
                    view.layoutParams?.let { it.height = height.toInt() }
                    view.requestLayout()
                }
                // The listener is called even when the view was null, and it receives the same
                // truncated height.
                val listener = target as Function1<Any?, Any?>?
                listener?.invoke(height.toInt())
                Unit
            }
            4 -> {
                // Mirror of kind 3 for width: same truncation, same null handling and same
                // listener call.
                val view = p1 as View?
                val width = (p2 as Number).toFloat()
                if (view != null) {
                    view.layoutParams?.let { it.width = width.toInt() }
                    view.requestLayout()
                }
                val listener = target as Function1<Any?, Any?>?
                listener?.invoke(width.toInt())
                Unit
            }
            5 -> {
                // p1 is the assem whose context and view are used, and p2 wraps the count in a
                // ValueHolder whose value must be a Number.
                val assem = p1 as UIAssem
                val count = (p2 as ValueHolder<*>).value as Number
                // The title is only changed for a positive count outside the region
                // EcomRegionUtils.isSaRegion reports. Otherwise nothing happens.
                if (count.toInt() > 0 && !EcomRegionUtils.isSaRegion()) {
                    val widget = target as CombinedSkuOrderSubmitBottomWidget
                    // An empty string is used when the assem has no context or resources.
                    val title = assem.getContext_2()?.resources?.getString(R.string.sg7) ?: ""
                    widget.totalTitleText = title
                    // The widget field is set even when the root view or the total_title view is
                    // missing. Only the on-screen text update is skipped then.
                    val rootView = assem.getAssemView()
                    if (rootView != null) {
                        val textView = rootView.findViewById<android.widget.TextView>(R.id.total_title)
                        if (textView != null) {
                            textView.text = (target as CombinedSkuOrderSubmitBottomWidget).totalTitleText
                        }
                    }
                }
                Unit
            }
            6 -> {
                // A null p2 leaves the button as it was. Both true and false are applied.
                val clickable = p2 as Boolean?
                if (clickable != null) {
                    val ospLayout = target as View
                    val flag = clickable
                    // If the layout has no view with this id, nothing changes.
                    val cameraButton = ospLayout.findViewById<View>(R.id.pzw)
                    cameraButton?.isClickable = flag
                }
                Unit
            }
            7 -> {
                // Same effect as kind 6: the button under target is made clickable or not
                // according to p2.
                val clickable = p2 as Boolean?
                if (clickable != null) {
                    val ospLayout = target as View
                    val flag = clickable
                    val cameraButton = ospLayout.findViewById<View>(R.id.pzw).also { it?.isClickable = flag }
                }
                Unit
            }
            8 -> {
                // Target maps old keys to new keys, and p2 is the LaneParams edited in place.
                val params = p2 as LaneParams
                // Moves each mapped key's value over to its new key
                for (entry in (target as Map<*, *>).entries) {
                    // Entries are handled in the map's iteration order, so chains compose. With
                    // a→b iterated before b→c, a's value moves to b and then on to c.
                    val value = params.get(entry.key)
                    if (value != null) {
                        params.put(entry.value, value)
                    }
                    // The old key is removed even when it had no value, so mapped keys never
                    // remain under their old names.
                    params.remove(entry.key)
                }
                Unit
            }
            9 -> {
                val index = (p1 as Number).toInt()
                // p1 is read as a Number, and p2 is the JSON describing one rule target.
                val json = p2 as JSONObject?
                val ruleTarget = runCatching {
                    // The JSON is turned back into a string and parsed into RuleTarget.
                    // runCatching turns any failure in either step into null.
                    JsonUtils11.fromJson(ViewUtils5.toJsonString(json), com.ss.android.ugc.aweme.ecommerce.smartcheck.event.MobSmartCheckManager.RuleTarget::class.java) as MobSmartCheckManager.RuleTarget?
                }.getOrNull()
                // Only successfully parsed targets are appended, so malformed JSON adds nothing to
                // the list.
                if (ruleTarget != null) {
                    (target as MutableList<Any>).add(ruleTarget)
                }
                Unit
            }
            10 -> {
                // p2 must be a non-null String. An empty string skips the no-argument callback.
                val text = p2 as String
                if (text.length > 0) {
                    (target as kotlin.jvm.functions.Function0<Any?>).invoke()
                }
                Unit
            }
            11 -> {
                val input = p1
                // Only p1 is forwarded, and the block's result is discarded.
                val block = target as Function1<Any?, Any?>
                block.invoke(input)
                Unit
            }
            12 -> {
                // Records the current wall-clock time in milliseconds. Both arguments are ignored.
                // Kinds 31 and 38 do the same.
                val ref = target as TimestampRef
                ref.element = System.currentTimeMillis()
                Unit
            }
            13 -> {
                // The pending action type comes from p2. Type 1 starts the state-driven flow, type
                // 4 closes the fragment, and any other type only gets the reset below, which runs
                // for every type.
                val type = (p2 as Number).toInt()
                when (type) {
                    1 -> {
                        val fragment = target as HalfPageOrderSubmitFragment
                        // If the root layout's context is null, the application context from
                        // AppContextHolder is used.
                        val ctx = fragment.getRootLayout().context ?: AppContextHolder.getAppContext()
                        // withState receives the view model and an object built from the context,
                        // the fragment, an ActionCallback on the root layout with true, and 21.
                        // Kind 14 uses 20 in the same place.
                        SubscribeHelper.withState(fragment.getOrderSubmitViewModel(), AwS229S0300000_18(ctx, target as HalfPageOrderSubmitFragment, ActionCallback(fragment.getRootLayout(), true), 21))
                    }
                    4 -> (target as HalfPageOrderSubmitFragment).finish()
                    else -> Unit
                }
                (target as HalfPageOrderSubmitFragment).getOrderSubmitViewModel().setActionType(0)
                Unit
            }
            14 -> {
                // Same action handling as kind 13, for CombinedSkuOrderSubmitFragment, followed by
                // the same reset to 0.
                val type = (p2 as Number).toInt()
                when (type) {
                    1 -> {
                        val orderFragment = target as CombinedSkuOrderSubmitFragment
                        // Falls back to the application context of the dependency service
                        val ctx = orderFragment.rootLayout?.context ?: run {
                            val service: IECommerceHostService?
                            if (MonsterPluginConfig.isEnabled()) {
                                ServiceLocator9.initializer.ensureInit()
                                // The start time is taken right before creation and reported
                                // together with the service class name and whether creation
                                // returned non-null.
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                                val created = service != null
                                ServiceCreateMonitor.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name, service?.javaClass?.name, created)
                            } else {
                                ServiceLocator9.initializer.ensureInit()
                                service = ServiceLocator9.registry.getService(IApplicationDependencyService::class.java)
                            }
                            (service as IApplicationDependencyService).getApplicationContext()
                        }
                        // When the root layout is null, the ActionCallback is built with null.
                        SubscribeHelper.withState(orderFragment.getOrderSubmitViewModel(), AwS229S0300000_18(ctx, target as CombinedSkuOrderSubmitFragment, ActionCallback(orderFragment.rootLayout, true), 20))
                    }
                    4 -> (target as CombinedSkuOrderSubmitFragment).finish()
                    else -> Unit
                }
                (target as CombinedSkuOrderSubmitFragment).getOrderSubmitViewModel().setActionType(0)
                Unit
            }
            15 -> {
                // Any non-null p2 triggers the toast. Its text is a fixed string resource, not p2.
                val message = p2
                if (message != null) {
                    val builder = ToastBuilder6(target as OrderSubmitFragment)
                    builder.setTextRes(R.string.hod)
                    builder.show()
                }
                Unit
            }
            16 -> {
                // The toast is shown only when both the holder and its value are non-null. The
                // value must be a CharSequence.
                val text = p2 as ValueHolder<*>?
                if (text != null && text.value != null) {
                    val builder = ToastBuilder6(target as OrderSubmitFragment)
                    builder.setText(text.value as CharSequence)
                    builder.show()
                }
                Unit
            }
            17 -> {
                val param = p2
                if (param != null) {
                    // The toast is built on the activity, so a fragment with no activity shows
                    // nothing.
                    val activity = (target as OrderSubmitFragment).activity
                    if (activity != null) {
                        val builder = ToastBuilder6(activity)
                        builder.setTextRes(R.string.ho1)
                        builder.show()
                    }
                }
                Unit
            }
            18 -> {
                val param = p2
                if (param != null) {
                    // Same as kind 17, with a different string resource.
                    val activity = (target as OrderSubmitFragment).activity
                    if (activity != null) {
                        val builder = ToastBuilder6(activity)
                        builder.setTextRes(R.string.hmy)
                        builder.show()
                    }
                }
                Unit
            }
            19 -> {
                // Any non-null Boolean, true or false, leads to the check below.
                val flag = p2 as Boolean?
                if (flag != null) {
                    val success = flag
                    // The toast is skipped when the view model has no billInfo or no toast text.
                    val txt = (target as OrderSubmitFragment).getViewModel().billInfo?.toast
                    if (txt != null) {
                        val builder = ToastBuilder6(target as OrderSubmitFragment)
                        builder.setText(txt)
                        builder.show()
                    }
                }
                Unit
            }
            20 -> {
                // Same action handling as kinds 13 and 14, for MiniOspFragment and its own view
                // model, with 5 as the last constructor argument.
                val type = (p2 as Number).toInt()
                when (type) {
                    1 -> {
                        val fragment = target as MiniOspFragment
                        // Falls back to the application context of the dependency service
                        val ctx = fragment.rootLayout?.context ?: run {
                            val service: IECommerceHostService?
                            if (MonsterPluginConfig.isEnabled()) {
                                ServiceLocator9.initializer.ensureInit()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                                val created = service != null
                                ServiceCreateMonitor.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name, service?.javaClass?.name, created)
                            } else {
                                ServiceLocator9.initializer.ensureInit()
                                service = ServiceLocator9.registry.getService(IApplicationDependencyService::class.java)
                            }
                            (service as IApplicationDependencyService).getApplicationContext()
                        }
                        SubscribeHelper.withState(fragment.getMiniOspViewModel(), app.ui.OspSubmitLambda(ctx, target as MiniOspFragment, ActionCallback(fragment.rootLayout, true), 5))
                    }
                    4 -> (target as MiniOspFragment).finish()
                    else -> Unit
                }
                (target as MiniOspFragment).getMiniOspViewModel().setActionType(0)
                Unit
            }
            21 -> {
                // p2 may be null and is passed as is. Unlike the other fragment-action kinds, this
                // branch does not reset the action type.
                val cta = p2 as String?
                SubscribeHelper.withState(
                    (target as CombinedSkuOrderSubmitFragment).getOrderSubmitViewModel(),
                    LaneParamsAction(cta, target as CombinedSkuOrderSubmitFragment, 5)
                )
                Unit
            }
            22 -> {
                // p2 must be a non-null Boolean. False does nothing.
                val flag = p2 as Boolean
                if (flag) {
                    val orderFragment = target as OrderSubmitFragment
                    // The state is set before refreshOrder runs, so the refresh starts from that
                    // state.
                    orderFragment.getViewModel().setState(StateFactory.getArr(209))
                    OrderSubmitAssemViewModel.refreshOrder(
                        orderFragment.getViewModel(),
                        orderFragment.requireContext(),
                        false,
                        ViewIdResolver.resolve(orderFragment),
                        null,
                        null,
                        PipoTtsSettings.isPipoTtsOspDirectPayEnabled(),
                        null,
                        false,
                        216
                    )
                }
                Unit
            }
            23 -> {
                val type = (p2 as Number).toInt()
                when (type) {
                    // Type 1 hands the view model to withState. Type 4 finishes the hosting
                    // activity rather than calling a fragment finish method.
                    1 -> SubscribeHelper.withState((target as OrderSubmitFragment).getViewModel(), AwS580S0100000_18(target as OrderSubmitFragment, 109))
                    4 -> (target as OrderSubmitFragment).activity?.finish()
                    5 -> {
                        // Type 5 reacts to deferred-payment results. Pop-up hints in the bill take
                        // precedence over any stored activation result.
                        val hintInfo = (target as OrderSubmitFragment).getViewModel().billInfo?.paymentMethods?.popUpInfos
                        // A non-null, non-empty hint list enters this branch even when none of its
                        // entries matches the scene below. In that case nothing is shown and
                        // bnplActivateResult is left untouched.
                        if (hintInfo?.let { CollectionUtils.isNotEmpty(it) } == true) {
                            // The first entry whose scene equals "bnpl_unavailable_hints" is
                            // chosen.
                            val popup = (target as OrderSubmitFragment).getViewModel().billInfo?.paymentMethods?.popUpInfos?.firstOrNull { it.scene == "bnpl_unavailable_hints" }
                            if (popup != null) {
                                val orderFragment = target as OrderSubmitFragment
                                orderFragment.context?.let { ctx ->
                                    ActivateHelper.showActivateDialog(
                                        ctx,
                                        orderFragment.getViewModel().billInfo?.paymentMethods?.getButtonStyle(null) === ButtonStyle.TOKO_STYLE,
                                        popup.title,
                                        popup.content,
                                        null,
                                        popup.popupName,
                                        ErrorEvent2(orderFragment, 78)
                                    )
                                }
                            }
                        } else if ((target as OrderSubmitFragment).getViewModel().bnplActivateResult != null) {
                            // Reached only when there are no hints and an activation result is
                            // stored.
                            val activateResult = (target as OrderSubmitFragment).getViewModel().bnplActivateResult
                            // A status equal to ACTIVATE_SUCCESS shows a top toast with a tick
                            // icon. Any other status falls through to the dialog path.
                            if (activateResult?.status == app.ui.RelativeConstraint.ACTIVATE_SUCCESS.getStatus()) {
                                val orderFragment = target as OrderSubmitFragment
                                orderFragment.showTopToast(PriceToastInfo(orderFragment.getString(R.string.hro), R.raw.icon_tick, R.attr.a0r))
                            } else {
                                // When there is no dialogContent, a non-success result shows
                                // nothing.
                                val dialog = (target as OrderSubmitFragment).getViewModel().bnplActivateResult?.dialogContent
                                if (dialog != null) {
                                    val orderFragment = target as OrderSubmitFragment
                                    orderFragment.context?.let { ctx ->
                                        ActivateHelper.showActivateDialog(
                                            ctx,
                                            orderFragment.getViewModel().billInfo?.paymentMethods?.getButtonStyle(null) === ButtonStyle.TOKO_STYLE,
                                            dialog.title,
                                            dialog.description,
                                            orderFragment.getViewModel().bnplActivateResult?.status,
                                            null,
                                            ErrorEvent2(orderFragment, 79)
                                        )
                                    }
                                }
                            }
                            (target as OrderSubmitFragment).getViewModel().bnplActivateResult = null
                        }
                    }
                    else -> Unit
                }
                (target as OrderSubmitFragment).getViewModel().setActionType(0)
                Unit
            }
            24 -> {
                // True shows the cashier loading dialog, and false dismisses it.
                val isLoading = (p2 as Boolean)
                val service = target as CashierAssem
                if (isLoading) {
                    val dialog = service.loadingDialog.value
                    if (dialog != null) {
                        // Touching outside can cancel the dialog here, whereas kind 39 forbids it.
                        dialog.setCanceledOnTouchOutside(true)
                        ViewUtils5.showDialog(dialog)
                    }
                } else {
                    // Any exception from dismissing or from the dismiss bookkeeping is reported
                    // and not rethrown.
                    try {
                        val dialog = service.loadingDialog.value
                        if (dialog != null) {
                            dialog.dismiss()
                            DialogUtils4.onDialogDismissed(dialog)
                        }
                    } catch (e: Exception) {
                        ErrorReporter22.report(e)
                    }
                }
                Unit
            }
            25 -> {
                // p1 must be a non-null Boolean. It is passed to the wrapped function along with
                // p2 unchanged. Kinds 26, 28 and 29 do the same.
                val flag = p1 as Boolean
                val fn = target as Function2<Any?, Any?, Any?>
                fn.invoke(flag, p2)
                Unit
            }
            26 -> {
                val flag = p1 as Boolean
                val fn = target as Function2<Any?, Any?, Any?>
                fn.invoke(flag, p2)
                Unit
            }
            27 -> {
                val item = p1
                val price = p2
                val pairSet = target as MutableSet<Any?>
                // Pair equality compares both parts, so adding the same item and price twice
                // leaves one entry in the set.
                pairSet.add(Pair(item, price))
                Unit
            }
            28 -> {
                val flag = p1 as Boolean
                val fn = target as Function2<Any?, Any?, Any?>
                fn.invoke(flag, p2)
                Unit
            }
            29 -> {
                val flag = p1 as Boolean
                val fn = target as Function2<Any?, Any?, Any?>
                fn.invoke(flag, p2)
                Unit
            }
            30 -> {
                val flag = p1 as Boolean
                // Same forwarding as kind 25, except that a null target skips the call.
                val fn = target as Function2<Any?, Any?, Any?>?
                fn?.invoke(flag, p2)
                Unit
            }
            31 -> {
                val ref = target as TimestampRef
                ref.element = System.currentTimeMillis()
                Unit
            }
            32 -> {
                val fn = target as app.ui.ThreeArgCallback?
                fn?.invoke(p1, 3, p2)
                false
            }
            33 -> {
                val result = p2 as ValueHolder<Boolean>?
                if (result != null && result.value as Boolean) {
                    val cell = target as USPaymentInfoCell
                    val origins = cell.getPaymentViewModel().defaultOrigin
                    if (origins != null) {
                        (origins as ArrayList<String>).add("edit_payment")
                    }
                }
                Unit
            }
            34 -> {
                val regions = p1 as List<Region>
                val tracking = p2 as AddressBase?
                val regionParams = regions.map {
                    Region(it.name, it.geoNameId, it.code, it.districtKey, it.longitude, it.latitude, tracking)
                }
                val payload = mapOf(Pair("regions", regionParams))
                // The copies are reported under the key "regions". An empty input list reports an
                // empty list.
                RegionReporter.report("region", payload)
                Unit
            }
            35 -> {
                val newValue = p2 as Int?
                val likeCount = newValue ?: 0
                // The message is assembled and handed straight to release. Nothing else here reads
                // it.
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("initData selectSubscribe likeCount:").append(likeCount).append(' '))
                val likeCountText = (target as VibeFeedDiggTopInfoAssem).titleText
                // The text is only set when the assem's title view exists.
                likeCountText?.text = likeCount.toString()
                Unit
            }
            36 -> {
                val enabled = (p2 as Boolean)
                // False does nothing. True refreshes the primary checked view, when present, and
                // then sets the loading state.
                if (enabled) {
                    val primaryElement = (target as MiniOspPaymentInfoCell2).primaryCheckedView
                    primaryElement?.updateSuperElement()
                    (target as MiniOspPaymentInfoCell2).getMiniOspVM2().setState(LoadingState(false, 10))
                }
                Unit
            }
            37 -> {
                // The target width is 390dp converted to pixels and rounded. For example, at 3x
                // density it is 1170.
                val targetWidth = DimensionUtils2.roundPx(DpConverter2.dpToPx(390))
                val width = (p1 as Number).toInt()
                val height = (p2 as Number).toInt()
                // A zero width returns height 0 instead of dividing by zero.
                if (width == 0) {
                    return Pair(targetWidth, 0)
                }
                // The height keeps the input aspect ratio. With a 1170 target width and a 1080 by
                // 1920 input, the height is 1170 / 1080 * 1920 = 2080.
                return Pair(targetWidth, (targetWidth.toFloat() / width * height).toInt())
            }
            38 -> {
                val helper = target as TimestampRef
                helper.element = System.currentTimeMillis()
                Unit
            }
            39 -> {
                val flag = (p2 as Boolean)
                if (flag) {
                    val dialog = (target as CCDCAddCardAssem).loadingDialog.value
                    if (dialog != null) {
                        // This loading dialog cannot be cancelled by touching outside. Otherwise
                        // it matches the show and dismiss logic of kind 24.
                        dialog.setCanceledOnTouchOutside(false)
                        ViewUtils5.showDialog(dialog)
                    }
                } else {
                    try {
                        val dialog = (target as CCDCAddCardAssem).loadingDialog.value
                        if (dialog != null) {
                            dialog.dismiss()
                            DialogUtils4.onDialogDismissed(dialog)
                        }
                    } catch (e: Exception) {
                        ErrorReporter22.report(e)
                    }
                }
                Unit
            }
            40 -> {
                val first = p1 as String?
                val second = p2 as String?
                val interpolatorHolder = target as SpecActServiceImpl
                // Both strings may be null and are passed into the task together with 2. The
                // branch returns whatever runSafely returns.
                val runnable = app.ui.ActionTask(interpolatorHolder, first, second, 2)
                SafeGuardRunner.runSafely(runnable, false)
            }
            41 -> {
                // p2 must be a non-null Boolean for the cast to pass. The function receives p1,
                // and its result becomes the return value.
                val value = (p2 as Boolean)
                val function = target as kotlin.jvm.functions.Function1<Any?, Any?>
                function.invoke(p1)
            }
            42 -> {
                val name = p2 as String?
                if (name != null) {
                    val addressCell = target as OspAddressCell
                    // A null name or a missing view leaves the address text unchanged.
                    addressCell.itemView.findViewById<TextView>(R.id.jqf)?.text = name
                }
                Unit
            }
            43 -> {
                val paymentInfo = p2 as PaymentInfo?
                val triple = if (paymentInfo != null && paymentInfo.hasTempSelection()) {
                    val method = paymentInfo.tempPaymentMethodInfo?.getId()
                    Triple(method, paymentInfo.tempPaymentMethod, paymentInfo.tempPaymentMethodInfo)
                } else {
                    val id = paymentInfo?.paymentMethodInfo?.getId()
                    Triple(id, paymentInfo?.paymentMethod, paymentInfo?.paymentMethodInfo)
                }
                val methodId = triple.first
                val paymentMethod = triple.second
                val methodInfo = triple.third
                var extraFee: ExtraFeeStatement? = null
                // With no method id, the cell is left exactly as it was: neither shown nor hidden.
                if (methodId != null) {
                    // Picks the extra fee statement that belongs to the selected payment method
                    if (!methodId.startsWith("pm_pi_ccdc_") || !(methodId != "pm_pi_ccdc_all") || !SettingsManager2.getPrimaryProvider().getBoolean(31744, "show_extra_fee", true, false)) {
                        // A card id recognized by CciPaymentHelper uses the method's own
                        // statement.
                        if (CciPaymentHelper.isCciCardId(methodId)) {
                            extraFee = paymentMethod?.extraFeeStatement
                        } else if (methodId == "pm_pi_ins_pipobnpl_c_d" && paymentMethod != null) {
                            // Without installment plans, the method's own statement is used.
                            val plans = paymentMethod.installmentInfo?.installmentPlans
                            if (plans != null) {
                                // A plan matches when its tenure and plan id equal the selected
                                // ones. Only when the method supports deferred payment must the
                                // installment option id match as well.
                                val plan = plans.firstOrNull { item ->
                                    val tenureMatch = item.tenure == methodInfo?.getTenure()
                                    val idMatch = item.id == methodInfo?.getInstallmentPlanId()
                                    if (!tenureMatch || !idMatch) {
                                        return@firstOrNull false
                                    }
                                    if (!paymentMethod.isBnplSupported()) {
                                        return@firstOrNull true
                                    }
                                    return@firstOrNull item.installmentOptionId == methodInfo?.getInstallmentOptionId()
                                }
                                // With no matching plan, or a plan without a display statement,
                                // the method's own statement is used.
                                extraFee = plan?.displayStatement ?: paymentMethod.extraFeeStatement
                            } else {
                                extraFee = paymentMethod.extraFeeStatement
                            }
                        }
                    } else {
                        extraFee = (target as PaymentExtraFeeCell).getOrderSubmitViewModel().billInfo?.extraFeeStatement
                    }
                    // With no statement, the row is collapsed to zero height and hidden.
                    if (extraFee == null) {
                        val cellView = (target as PaymentExtraFeeCell).itemView.findViewById<android.view.View>(R.id.h48)
                        cellView.layoutParams.height = 0
                        ViewExtensionsKt2.setGone(cellView)
                    } else {
                        (target as PaymentExtraFeeCell).onBindItemView(ExtraFeeHintItem(extraFee))
                        val cellView = (target as PaymentExtraFeeCell).itemView.findViewById<android.view.View>(R.id.h48)
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, and 0 is View.VISIBLE, so the
                        // row sizes to the newly bound hint.
                        cellView.layoutParams.height = -2
                        ViewVisibility4.setVisibility(0, cellView)
                    }
                }
                Unit
            }
            44 -> {
                // p2 must be a Number. The callback, when present, always receives false, and p1
                // is ignored.
                val index = (p2 as Number).toInt()
                val callback = target as Function1<Any?, Any?>?
                callback?.invoke(false)
                Unit
            }
            else -> null
        }
    }
}
