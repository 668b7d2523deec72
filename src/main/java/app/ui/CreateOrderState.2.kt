/*
 * Holds the bodies of CreateOrderState's lambda cases as top-level functions that keep no state
 * between calls. Each function casts `captured` and `p1` to the types its case expects, so a value
 * of another type throws ClassCastException. Most of them merge tracking entries into a map or
 * LaneParams, pass a number on to a captured callback, or compare a view or user against the
 * captured one. Two do more work: one sends an installment button-show event and the other builds
 * a parsed copy of live raw data.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherInfoNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherMeta
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspInstallmentRecomendDuoButtonSettings
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.ecommercelive.common.container.lynxcard.setting.LiveLynxContainerConfig
import com.ss.android.ugc.aweme.feed.model.CollaboratorInfo
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.vibefeed.viewmodel.VibeFeedUser
import kotlin.jvm.internal.Ref

/*
 * Bodies of the lambda cases of CreateOrderState: each one receives the lambda instance,
 * whose captured value it works on, and the lambda's argument.
 */
fun trackInstallmentPayment(v: CreateOrderState, p1: Any?): Any {
    // Returns early when the cached-success flag is absent or false, and in that case isBillLoaded
    // is not set either.
    val paymentMethodsData = (p1 as OrderSubmitState).orSubCacSuccess ?: return Unit
    if (!paymentMethodsData.value) {
        return Unit
    }
    val ospBottomViewModel = v.captured as OspBottomViewModel
    val orderSubmitAssemViewModel = ospBottomViewModel.assemViewModel
    if (orderSubmitAssemViewModel != null) {
        val billInfoData = orderSubmitAssemViewModel.billInfo
        if (billInfoData != null) {
            val paymentMethodsList = billInfoData.paymentMethods
            val renderData = paymentMethodsList?.renderData
            // Prefers the place-order button from the payment render data and falls back to the
            // bill's OSP place-order button.
            val placeOrderButton = renderData?.paymentPlaceOrderButton ?: billInfoData.ospPlaceOrderButton?.paymentPlaceOrderButton
            if (placeOrderButton != null) {
                val loanBtn = placeOrderButton.recommendInstallmentButton
                if (loanBtn != null) {
                    val loans = loanBtn.installmentButtonList
                    if (loans != null) {
                        // Only the first installment button is reported, so an empty list sends no
                        // event.
                        val loan = loans.firstOrNull()
                        if (loan != null) {
                            val isCciPay = TokenTextUtils.isNotEmpty(loan.token)
                            // With the duo-button setting on, a non-empty token gives
                            // "cci_free_pay" and an empty one gives "cci_free_info". With the
                            // setting off, a null or empty token gives "pay_later" and anything
                            // else gives "place_order".
                            val tab_text = if (EcomOspInstallmentRecomendDuoButtonSettings.get().enableDuoButton) {
                                if (isCciPay) "cci_free_pay" else "cci_free_info"
                            } else {
                                if (loan.token.isNullOrEmpty()) {
                                    "pay_later"
                                } else {
                                    "place_order"
                                }
                            }
                            val tracker = PaymentTracker.instance
                            // Starts from getTrackParams(false) and then adds extraParams, so
                            // extraParams win on any shared key.
                            val params = orderSubmitAssemViewModel.getTrackParams(false)
                            params.putAll(orderSubmitAssemViewModel.extraParams)
                            val paymentCallRecord = LinkedHashMap<String, Any?>()
                            // Installment details are only reported for the button taken from the payment render data
                            val recommendedLoan = orderSubmitAssemViewModel.billInfo?.paymentMethods?.renderData?.paymentPlaceOrderButton
                                ?.recommendInstallmentButton?.installmentButtonList?.firstOrNull()
                            if (recommendedLoan != null) {
                                if (!isCciPay) {
                                    paymentCallRecord["tag_text"] = ospBottomViewModel.bottomParams["tag_text"].toString()
                                    // A missing tenure is reported as 0, and a missing "{amount}"
                                    // argument gives an empty string.
                                    paymentCallRecord["total_installment_cnt"] = recommendedLoan.tenure ?: 0
                                    paymentCallRecord["amount_per_installment"] = recommendedLoan.button?.buttonTextRichText?.arguments?.get("{amount}")?.textAttribute?.text.orEmpty()
                                } else {
                                    // The CCI branch looks up the payment method that is a CCI
                                    // method and carries the same token as the recommended button.
                                    val paymentMethod = orderSubmitAssemViewModel.billInfo?.paymentMethods?.renderData?.paymentMethodsData?.paymentMethods?.firstOrNull {
                                        it.isCciPaymentMethod() && it.token == recommendedLoan.token
                                    }
                                    if (paymentMethod != null) {
                                        // A plan matches only when both its tenure and its id
                                        // equal the button's tenure and installmentPlanId.
                                        val suitablePlan = paymentMethod.installmentInfo?.installmentPlans
                                            ?.firstOrNull { it.tenure == recommendedLoan.tenure && it.id == recommendedLoan.installmentPlanId }
                                        // Uses installmentInfo when present, otherwise the first
                                        // entry of installmentInfoList. The plan map goes in first
                                        // and the periods map second, so periods overwrite any key
                                        // the two share.
                                        val periods = (paymentMethod.installmentInfo ?: paymentMethod.installmentInfoList?.firstOrNull())
                                        suitablePlan?.toMap()?.let {
                                            paymentCallRecord.putAll(it)
                                        }
                                        periods?.toMap()?.let {
                                            paymentCallRecord.putAll(it)
                                        }
                                    }
                                }
                                // This runs after the base params are filled, so installment keys
                                // override base keys with the same name.
                                params.putAll(paymentCallRecord)
                            }
                            val billId = orderSubmitAssemViewModel.getBillId()
                            val cccCode = BillTrackHelper.buildPromotionTags(orderSubmitAssemViewModel.billInfo)
                            val cod_available = PaymentMethodProcessor.hasAvailableCodPayment(orderSubmitAssemViewModel.billInfo?.paymentMethods?.paymentMethods)
                            // The payment amount is null when the summary price is missing or does
                            // not parse as a float.
                            val payment_amount = (orderSubmitAssemViewModel.state as OrderSubmitState).orderSummary?.summaryPrice?.getPriceVal()?.toFloatOrNull()
                            tracker.trackButtonShow(
                                tab_text, null, params, billId, null, null, true, cccCode, null, null, null,
                                cod_available, payment_amount, null, null, null,
                                OrderSubmitAssemViewModel.getFirstTrackValue(orderSubmitAssemViewModel.billInfo),
                                OrderSubmitAssemViewModel.getSecondTrackValue(orderSubmitAssemViewModel.billInfo), null
                            )
                        }
                    }
                }
            }
        }
    }
    // Runs whenever the success flag was true, even if no button was found and no event was sent.
    ospBottomViewModel.isBillLoaded = true
    return Unit
}

fun addAllToList(v: CreateOrderState, p1: Any?): Any {
    @Suppress("UNCHECKED_CAST")

    (v.captured as MutableList<Any?>).addAll(p1 as Collection<Any?>)
    return Unit
}

fun addModuleParams(v: CreateOrderState, p1: Any?): Any {
    @Suppress("UNCHECKED_CAST")

    fun modeParams(laneParams: LaneParams) {
        val productHighlightsVO = v.captured as ProductHighlightsVO
        // moduleElements is written as its toString, so a null list gives "null" with a
        // feature_cnt of 0.
        laneParams.plusAssign("module_element", productHighlightsVO.moduleElements.toString())
        laneParams.plusAssign("feature_cnt", productHighlightsVO.moduleElements?.size ?: 0)
        // Entries parsed from extraJson are added last and override module_element or feature_cnt
        // if they carry those keys.
        productHighlightsVO.extraJson.parseMap()?.let {
            laneParams.putAll(it as Map<String?, Any?>)
        }
    }

    return modeParams(p1 as LaneParams)
}

fun inflateFrameView(v: CreateOrderState, p1: Any?): Any {
    // The captured frame only supplies the layout params because attachToRoot is false, and the
    // inflated view is returned unattached.
    return LayoutInflaterHelper.inflate(LayoutInflaterHelper.from(p1 as Context), com.ss.android.ugc.tiktok.lite.R.layout.fj7, v.captured as FrameLayout?, false)
}

fun putAllIfNotNull(v: CreateOrderState, p1: Any?): Any {
    @Suppress("UNCHECKED_CAST")

    return (p1 as HashMap<String?, Any?>).putAll((v.captured as Map<String?, Any?>?) ?: return Unit)
}

fun parseLivesRawData(v: CreateOrderState, p1: Any?): Any {
    @Suppress("UNCHECKED_CAST")
    val context0 = LinkedHashMap<String, Any?>(p1 as Map<String, Any?>)
    @Suppress("UNCHECKED_CAST")
    val map2: List<String> = v.captured as List<String>
    val livesData = context0["lives"]
    // Raw data is parsed only when "lives" is a mutable map holding a non-empty "rawdata" string.
    if (livesData is MutableMap<*, *>) {
        @Suppress("UNCHECKED_CAST")
        val data = livesData as? Map<String, Any?>
        if (data != null) {
            val rawdata = data["rawdata"]
            if (rawdata is String && rawdata.isNotEmpty()) {
                val rawdataMap = GsonProtectorUtils.fromJson(GsonHelper2.getGson(), rawdata, Map::class.java)
                if (rawdataMap != null) {
                    val l4 = LinkedHashMap<Any?, Any?>()
                    for (it in map2) {
                        // An entry is either "path => key" or a plain path used as its own key
                        val (first, second) = if (it.contains("=>")) {
                            // "a.b => x" reads path "a.b" and stores it under "x", while "a.b"
                            // alone is both path and key. Only the first two parts of a split are
                            // used.
                            it.split("=>").map { it.trim() }.let {
                                    parts -> ListProtector.get(parts, 0) to ListProtector.get(parts, 1)
                            }
                        } else {
                            it to it
                        }
                        // A spec such as "items.__length => n" stores the size of the collection
                        // or array found at "items" under "n", or null for any other value.
                        if ((first as String).endsWith(".__length")) {
                            val value = First.get(first.removeSuffix(".__length"), rawdataMap)
                            l4.put(second, when (value) {
                                is Collection<*> -> value.size
                                is Array<*> -> value.size
                                else -> null
                            }
                        )
                        } else {
                            l4.put(second, First.get(first, rawdataMap))
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    (data as MutableMap<String, Any?>)["parsedRawData"] = l4
                }
                // Removing the raw string does not depend on the parse step and also happens when
                // the JSON yielded no map.
                if (LiveStudioSettingUtils.isEnabled() && (LiveStudioSettingValues.settingValue.value as Number).toInt() == 1) {
                    @Suppress("UNCHECKED_CAST")
                    (data as MutableMap<String, Any?>).remove("rawdata")
                }
            }
        }
    }
    // Returns the copy, with the original top-level map left unchanged.
    return context0
}

fun isSameUid(v: CreateOrderState, p1: Any?): Any {
    // True when the collaborator's user has the same uid as the captured user.
    return (p1 as CollaboratorInfo).getUser().getUid() == (v.captured as User).getUid()
}

fun forwardFloatValue(v: CreateOrderState, p1: Any?): Any {
    // Converts any Number to Float before forwarding, so an Int argument of 3 arrives as 3.0f.
    // Nothing happens when the captured callback is null.
    val floatValue = (p1 as Number).toFloat()
    @Suppress("UNCHECKED_CAST")

    (v.captured as Function1<Float, Unit>?)?.invoke(floatValue)
    return Unit
}

fun forwardFloatValue2(v: CreateOrderState, p1: Any?): Any {
    val floatValue = (p1 as Number).toFloat()
    @Suppress("UNCHECKED_CAST")

    (v.captured as Function1<Float, Unit>?)?.invoke(floatValue)
    return Unit
}

fun forwardFloatValue3(v: CreateOrderState, p1: Any?): Any {
    val floatValue = (p1 as Number).toFloat()
    @Suppress("UNCHECKED_CAST")

    (v.captured as Function1<Float, Unit>?)?.invoke(floatValue)
    return Unit
}

fun forwardFloatValue4(v: CreateOrderState, p1: Any?): Any {
    val floatValue = (p1 as Number).toFloat()
    @Suppress("UNCHECKED_CAST")

    (v.captured as Function1<Float, Unit>?)?.invoke(floatValue)
    return Unit
}

fun isNotCapturedFrame(v: CreateOrderState, p1: Any?): Any {
    // Compares with equals, so a null captured frame makes the result true for any non-null
    // argument.
    return p1 != (v.captured as FrameLayout?)
}

fun isNotCapturedView(v: CreateOrderState, p1: Any?): Any {
    return p1 != (v.captured as View?)
}

fun mergeNoticeInfo(v: CreateOrderState, p1: Any?): Any {
    @Suppress("UNCHECKED_CAST")
    val map = p1 as HashMap<String?, Any?>
    @Suppress("UNCHECKED_CAST")

    (v.captured as USHalfMainOrderSkuPriceInfo?)?.quantityControlInfo?.noticeDaInfo?.parseMap()?.let {
        map.putAll(it as Map<String?, Any?>)
    }
    return Unit
}

fun collectVoucherMetas(v: CreateOrderState, p1: Any?): Any {
    @Suppress("UNCHECKED_CAST")
    val map2 = (p1 as HashMap<Any?, Iterable<VoucherInfoNew>>).entries
    map2.forEach { (_, voucherInfos) ->
        voucherInfos.forEach {
            VoucherMeta(null, null, null)
            @Suppress("UNCHECKED_CAST")
            (v.captured as MutableList<VoucherMeta>).add(VoucherMeta(it.voucherTypeId, it.voucherId, it.instanceInfoList?.firstOrNull()?.getInstanceKey()))
        }
    }
    return Unit
}

fun avatarIfNotSelf(v: CreateOrderState, p1: Any?): Any? {
    val vibeFeedUser = p1 as VibeFeedUser
    // Returns the avatar only for users other than the captured one. A null captured user is
    // compared as a null uid.
    return if (vibeFeedUser.userId != (v.captured as User?)?.uid) {
        vibeFeedUser.avatarThumb
    } else {
        null
    }
}

fun forwardInt(v: CreateOrderState, p1: Any?): Any {
    @Suppress("UNCHECKED_CAST")

    (v.captured as Function1<Int, Unit>).invoke((p1 as Number).toInt())
    return Unit
}

fun shouldUseCacheContainer(v: CreateOrderState, p1: Any?): Any {
    val intValue = (p1 as Number).toInt()
    // The same card index always gives false; any other index gives the negation of
    // useCacheContainer.
    return if ((v.captured as PreloadLynxCardParam).cardIndex != intValue) {
        // Falls back to the default config when the setting is missing or cannot be read
        val config = try {
            SettingsValueProvider.getInstance().getValue(
                LiveLynxContainerConfig::class.java,
                LiveLynxContainerConfigDefaults.defaultConfig,
                "ttec_live_lynx_container_config",
                true
            ) ?: LiveLynxContainerConfigDefaults.defaultConfig
        } catch (e: Exception) {
            LiveLynxContainerConfigDefaults.defaultConfig
        }
        !config.useCacheContainer
    } else {
        false
    }
}

fun clearElement(v: CreateOrderState, p1: Any?): Any {
    (v.captured as Ref.BooleanRef).element = false
    return Unit
}

fun fillCloseParams(v: CreateOrderState, p1: Any?): Any {
    @Suppress("UNCHECKED_CAST")

    (p1 as LaneParams).plusAssign("button_name", "close")
    @Suppress("UNCHECKED_CAST")
    p1.putAll(v.captured as HashMap<String?, Any?>)
    return Unit
}

fun putAllFromCaptured(v: CreateOrderState, p1: Any?): Any {
    @Suppress("UNCHECKED_CAST")

    return (p1 as HashMap<String?, Any?>).putAll(v.captured as HashMap<String?, Any?>)
}

fun forwardNonNull(v: CreateOrderState, p1: Any?): Any {
    // A null argument is not forwarded, and a null callback is skipped as well.
    if (p1 != null) {
        @Suppress("UNCHECKED_CAST")
        (v.captured as Function1<Any, Unit>?)?.invoke(p1)
    }
    return Unit
}
