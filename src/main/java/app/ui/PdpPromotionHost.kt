/*
 * Applies voucher and promotion actions from a product detail page to the shared PdpViewModel:
 * building coupon display state, merging claimed or updated vouchers back into its productPack,
 * claiming vouchers, opening coupon pages by schema, and setting reminders. Most updating methods
 * follow the same order. They change viewModel.productPack first, either by copying it or by
 * editing its nested objects in place. Then they pass it to eventTracker.updateProductPack and
 * publish it through setState, so tracking and UI see the same pack. Claim requests return through
 * observer objects that receive this host, and those observers can call back into it.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.coupon.CouponClaimSuccessEvent
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimVoucherRequest
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecallBox
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ReminderItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ReminderRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.compliance.ComplianceDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.compliance.IComplianceDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class PdpPromotionHost(val viewModel: PdpViewModel) {

    /**
     * Uses the given promotionId or, failing that, the pack's default platform promotion id, and
     * picks the item with that id. The terms text is voucherTermsApply unless an item list exists
     * and the matched item has promotionType 3. Returns null only when productPack or its
     * platformPromotion is missing.
     */
    fun buildCouponState(promotionId: String?): CouponState? {
        val couponVoucherTypeID = promotionId ?: viewModel.productPack?.platformPromotion?.defaultPlatformPromotionId
        val platformPromotion = viewModel.productPack?.platformPromotion ?: return null
        val defaultVoucherTypeId = couponVoucherTypeID ?: platformPromotion.defaultPlatformPromotionId
        val item = platformPromotion.itemList?.firstOrNull { it.id == defaultVoucherTypeId }
        val defaultTips = when {
            platformPromotion.itemList == null -> platformPromotion.voucherTermsApply
            item?.promotionType == 3 -> platformPromotion.activityTermsApply
            else -> platformPromotion.voucherTermsApply
        }
        return CouponState(platformPromotion.image, defaultTips, item, platformPromotion.schema, item?.daInfo, item?.voucherInfo)
    }

    /**
     * A voucher whose voucherID is null or has no content is ignored, and the view model is left
     * untouched.
     */
    fun updateCouponVoucher(voucherInfo: Voucher) {
        val voucherID = voucherInfo.voucherID
        if (voucherID == null || !TextChecks.hasContent(voucherID)) return
        // Each coupon promotion item whose voucher type equals the incoming one gets the new
        // voucher. Its fullVapSchema and voucherReminderText are still taken from the item's
        // previous voucher, because the incoming voucher's values for them are replaced.
        val updatedPromotions = viewModel.productPack?.couponPromotion?.promotionItemList?.map { promotionItem ->
            val voucher = promotionItem.voucherInfo
            if (voucher?.voucherTypeID == voucherInfo.voucherTypeID) {
                promotionItem.withVoucher(voucherInfo.copy(
                    fullVapSchema = promotionItem.voucherInfo?.fullVapSchema,
                    voucherReminderText = promotionItem.voucherInfo?.voucherReminderText
                ))
            } else promotionItem
        }
        // A null item list rebuilds the coupon promotion with an empty list rather than leaving it
        // unchanged.
        val updatedCoupon = viewModel.productPack?.couponPromotion?.let { coup ->
            coup.copyWithItems(updatedPromotions ?: listOf())
        }
        // The pack is replaced by a copy, so the tracker and the state below receive the new
        // reference.
        viewModel.productPack = viewModel.productPack?.let { it.copy(couponPromotion = updatedCoupon) }
        viewModel.eventTracker?.updateProductPack(viewModel.productPack)
        viewModel.setState { it.copy(productPack = viewModel.productPack) }
    }

    fun updatePlatformVoucher(voucherInfo: Voucher) {
        val voucherID = voucherInfo.voucherID
        // Same voucherID guard as updateCouponVoucher.
        if (voucherID == null || !TextChecks.hasContent(voucherID)) return
        val item = viewModel.productPack?.platformPromotion?.itemList?.firstOrNull { it.voucherInfo?.voucherTypeID == voucherInfo.voucherTypeID }
        // Changes the matching platform item in place and keeps the same productPack reference.
        // The SKU panel state is rebuilt from the pack's SKUs so the selected SKU is republished
        // along with the pack.
        item?.voucherInfo = voucherInfo
        val skuItem = viewModel.skuPanelState?.withSkus(viewModel.productPack?.skus)
        viewModel.setState { it.copy(productPack = viewModel.productPack, selectedSku = skuItem) }
    }

    /**
     * Only discount groups with scene 1 are touched. Within each group, only the first voucher
     * with the same type is replaced. For example, with types [x, y, y] and an incoming y voucher,
     * only index 1 changes.
     */
    fun replaceDiscountVoucher(voucher: Voucher) {
        viewModel.productPack?.promotionDiscounts?.forEach { promotionDiscount ->
            if (promotionDiscount.scene == 1) {
                promotionDiscount.discounts?.let { discountList ->
                    // Swap in the first discount voucher of the same type
                    val list = ArrayList(discountList)
                    val size = list.size
                    for (i in 0 until size) {
                        // The cast expects every element of discounts to be a Voucher.
                        if ((ListProtector.get(list, i) as Voucher).voucherTypeID == voucher.voucherTypeID) {
                            ListProtector.set(list, i, voucher)
                            break
                        }
                    }
                    promotionDiscount.discounts = list
                }
            }
        }
        // Publishing runs even when no voucher matched or the pack is null.
        viewModel.eventTracker?.updateProductPack(viewModel.productPack)
        viewModel.setState { it.copy(productPack = viewModel.productPack) }
    }

    fun claimVoucher(voucherInfo: Voucher, prompt: View?, voucherState: Int) {
        val enterId = IPdpStarter.getEnterId(viewModel.enterParam)
        // When the tracking experiment is on, the request also carries the btm value built for
        // this click plus the voucher's standard tracking fields. Otherwise those fields are null.
        // A null voucherTypeID is sent as an empty string.
        val request = when {
            BcmTrackExperiment.isEnabled() -> {
                val trackParams = viewModel.bcmTracker.buildParams("c5815.d0")
                ClaimVoucherRequest(voucherInfo.voucherTypeID.orEmpty(), 1, enterId, trackParams["btm"]?.toString(), 3, voucherInfo.bcmStandardTrack, voucherInfo.transparentFields, null)
            }
            else -> ClaimVoucherRequest(voucherInfo.voucherTypeID.orEmpty(), 1, enterId, null, null, null, voucherInfo.transparentFields, null)
        }
        // The result of the claim, success or error, is handled by ClaimVoucherObserver, which
        // gets this host, the prompt view and the original voucherState.
        VoucherRepository.claimVoucher(request).subscribe(ClaimVoucherObserver(this@PdpPromotionHost, prompt, voucherInfo, voucherState))
    }

    /**
     * Does nothing without a view context or text. The tracking map starts from the entry track
     * params, then adds source_info, and finally sets previous_page, which overrides any value
     * with the same key from the entry params.
     */
    fun openCouponCenter(view: View?, fromSkuPanel: Boolean, text: String?) {
        val ctx = view?.context ?: return
        text ?: return
        val trackParams = LinkedHashMap<String, Any?>()
        viewModel.enterParam?.trackParams?.let { trackParams.putAll(it) }
        viewModel.enterParam?.sourceInfo?.let { trackParams["source_info"] = it }
        trackParams["previous_page"] = "product_detail"
        // The schema is resolved from the text under a different track code depending on whether
        // the click came from the SKU panel.
        SchemaRouter.build(ctx, if (fromSkuPanel) viewModel.bcmTracker.resolve("c2117.d7478", text, null) else viewModel.bcmTracker.resolve("c5815.d2527", text, null), mapOf(Pair("trackParams", trackParams)), false).open()
    }

    /**
     * Same flow as openCouponCenter, only with the coupon detail track codes.
     */
    fun openCouponDetail(view: View?, fromSkuPanel: Boolean, text: String?) {
        val ctx = view?.context ?: return
        text ?: return
        val trackParams = LinkedHashMap<String, Any?>()
        viewModel.enterParam?.trackParams?.let { trackParams.putAll(it) }
        viewModel.enterParam?.sourceInfo?.let { trackParams["source_info"] = it }
        trackParams["previous_page"] = "product_detail"
        SchemaRouter.build(ctx, if (fromSkuPanel) viewModel.bcmTracker.resolve("c2117.d46604", text, null) else viewModel.bcmTracker.resolve("c5815.d14808", text, null), mapOf(Pair("trackParams", trackParams)), false).open()
    }

    fun dispatchChoice(context: Context, panel: String?, panelEpr: String?, key: String?) {
        // The seller id is passed as a one-element list.
        val stringList = arrayListOf<String>(viewModel.productPack?.sellerInfo?.sellerId.toString())
        // Launches the promotion panel with the resolved track code, the entrance_info entry when
        // it is a String, and the page's enter and SKU context.
        PromotionPanelStarter.launcher.launch(context, viewModel.bcmTracker.resolveTrackCode(panel), viewModel.enterParam?.trackParams?.get("entrance_info") as? String, viewModel.enterParam?.trackParams, panelEpr, key, IPdpStarter.getEnterId(viewModel.enterParam).toString(), viewModel.isFullScreen, viewModel.enterParam?.sourceInfo, viewModel.skuId, stringList, false)
    }

    fun openLinkWithCallback(context: Context, schema: String?, item: PromotionEntry?, itemId: String?) {
        // The click is tracked through the dialog event dispatcher before the schema is checked,
        // so it is recorded even when there is no link to open.
        viewModel.eventTracker?.let { tracker ->
            tracker.argumentFragment()?.let { dialogData ->
                DialogEventDispatcher.dispatch(dialogData, PromotionClickEvent()) { tracker.trackPromotionEntryClick(item, itemId) }
            }
        }
        schema ?: return
        SchemaRouter.build(context, schema, mapOf(Pair("trackParams", mapOf("entrance_info" to viewModel.entranceInfo, "previous_page" to "product_detail"))), false).open()
    }

    fun setReminder(
        flashSaleReminderData: FlashSaleReminderData?,
        itemId: String?,
        prompt: View,
        block: kotlin.jvm.functions.Function0<kotlin.Unit>
    ) {
        // Flash sale data takes priority and sends a reminder request built from its button
        // fields. Otherwise the reminder is set for itemId through a callable task, and nothing
        // happens when itemId is also null.
        val observable = if (flashSaleReminderData != null) {
            val actCode = flashSaleReminderData.button?.activityCode
            val button = flashSaleReminderData.button
            val reminderRequest = ReminderRequest(actCode, listOf(ReminderItem(button?.eventId, button?.tabId, flashSaleReminderData.itemId, button?.encodedParam)))
            PdpRetrofit.retrofit.create(ReminderApi::class.java).setReminder(reminderRequest)
        } else {
            if (itemId == null) return
            AsyncStream.fromCallable(ItemReminderTask(itemId))
        }
        if (observable != null) {
            // The work runs on the IO scheduler, and block is invoked on the main thread for each
            // emitted result.
            observable.subscribeOn(IoScheduler.scheduler()).observeOn(MainScheduler.scheduler()).subscribe { block.invoke() }
        }
    }

    fun addCalendarReminder(
        startTime: Long,
        endTime: Long,
        context: Context,
        prompt: View,
        subject: String?
    ) {
        // Without an activity behind the context, res stays false and the failure flag and toast
        // below are used.
        val act = TuxDialogHelper.findActivity(context)
        var res = false
        if (act != null) {
            val service: IComplianceDependencyService?
            // With the plugin loader enabled the service is created through it and the load is reported
            if (MonsterPluginSwitch.isEnabled()) {
                // ensureInit is called on both paths before a service is fetched.
                ServiceRegistry.initializer.ensureInit()
                val loadStart = SystemClock.elapsedRealtime()
                service = ComplianceDependencyService.createIComplianceDependencyServicebyMonsterPlugin(false)
                // Reports how long the plugin-based creation took and whether it returned a
                // service.
                ServiceLoadMonitor.report(loadStart, 1, IComplianceDependencyService::class.java.name, service?.javaClass?.name, service != null)
            } else {
                ServiceRegistry.initializer.ensureInit()
                service = ServiceRegistry.provider.getService(IComplianceDependencyService::class.java)
            }
            // A missing service or any result other than true counts as failure.
            res = service?.addSystemCalendarEvent(act, startTime, endTime, subject) == true
        }
        // The outcome is recorded as the system_registration flag, and a one-second toast is shown
        // on the prompt view.
        if (res) {
            viewModel.eventTracker?.setFlag("system_registration", true)
            ToastBuilder(prompt).apply { setTextRes(R.string.y4v); setDuration(1000L); show() }
        } else {
            viewModel.eventTracker?.setFlag("system_registration", false)
            ToastBuilder(prompt).apply { setTextRes(R.string.y4u); setDuration(1000L); show() }
        }
    }

    fun onVoucherClaimed(
        context: android.content.Context,
        isShortcut: Int,
        voucherState: Int,
        prompt: String?,
        voucherInfo: Voucher?,
        fallback: com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher?
    ) {
        ContextToast(context).apply {
            // voucherState 3 and 4 each get their own message, and every other state shares one.
            setTextRes(if (voucherState == 3) R.string.hsj else (if (voucherState == 4) R.string.hjz else R.string.hjy))
            show()
        }
        // Merges the claimed voucher into scene 1 discounts the same way replaceDiscountVoucher
        // does. It is skipped when voucherInfo is null, but the pack is still republished.
        voucherInfo?.let { voucher ->
            viewModel.productPack?.promotionDiscounts?.forEach { promotionDiscount ->
                if (promotionDiscount.scene == 1) {
                    promotionDiscount.discounts?.let { discountList ->
                        // Swap in the first discount voucher of the same type
                        val list = ArrayList(discountList)
                        val size = list.size
                        for (i in 0 until size) {
                            if ((ListProtector.get(list, i) as Voucher).voucherTypeID == voucher.voucherTypeID) {
                                ListProtector.set(list, i, voucher)
                                break
                            }
                        }
                        promotionDiscount.discounts = list
                    }
                }
            }
        }
        viewModel.eventTracker?.updateProductPack(viewModel.productPack)
        viewModel.setState { it.copy(productPack = viewModel.productPack) }
        // Tracks voucherInfo, or fallback when it is null, with a success value of 1 only for
        // voucherState 3.
        viewModel.eventTracker?.trackClaim(voucherInfo ?: fallback, if (voucherState == 3) 1 else 0, prompt, isShortcut, true)
        // Both claim events are sent only for state 3 with a known voucher. A missing type id is
        // sent as an empty string.
        if (voucherState == 3 && voucherInfo != null) {
            val center: IEventCenter = EventCenterProvider.get()
            center.sendEvent("ec_follow_and_claim_voucher", JsonUtils.toJson(CouponClaimSuccessEvent(JsonUtils.toJson(arrayListOf<Voucher>(voucherInfo)))))
            val json = JSONObject()
            json.put("voucher_type_id", voucherInfo.voucherTypeID ?: "")
            center.sendEvent("ec_short_touch_claim_targeted_voucher", JsonObjects.stringify(json))
        }
    }

    fun claimRecallVoucher(
        voucherId: String,
        prompt: View,
        proactiveVoucher: RecallBox,
        iconUrl: String?,
        isFollowClaim: Int,
        sourceVoucher: DialogData?,
        voucherInfo: Map<String, Any>
    ) {
        // An already claimed voucher reopens the panel instead of being claimed again
        if (proactiveVoucher.voucherBox?.isClaimed == true) {
            // Resets lastLoadTime before opening the voucher panel with mode 4, passing the recall
            // box's daInfo and the given map as track params.
            viewModel.lastLoadTime = -1L
            viewModel.openVoucherPanel(prompt, 4, daInfo = proactiveVoucher.daInfo, trackParams = voucherInfo)
            return
        }
        // The current real price is captured now and handed to the observer along with the recall
        // box and the icon URL.
        val price = viewModel.productPack?.baseInfo?.priceInfo?.realPrice
        val enterId = IPdpStarter.getEnterId(viewModel.enterParam)
        // Only voucherId is sent. All optional request fields are null here, unlike in
        // claimVoucher.
        VoucherRepository.claimVoucher(ClaimVoucherRequest(voucherId, 1, enterId, null, null, null, null, null)).subscribe(RecallVoucherObserver(this@PdpPromotionHost, prompt, proactiveVoucher, sourceVoucher, isFollowClaim, price, voucherInfo, iconUrl))
    }

    companion object {
        @JvmStatic
        fun trackClaimSuccess(voucherInfo: Voucher?) {
            // A null voucher sends nothing.
            voucherInfo ?: return
            val center: IEventCenter = EventCenterProvider.get()
            // Sends the same pair of events as onVoucherClaimed's state 3 branch, but the first
            // event has a different name.
            center.sendEvent("ec_vouchers_claim_success_event", JsonUtils.toJson(CouponClaimSuccessEvent(JsonUtils.toJson(listOf(voucherInfo)))))
            val json = JSONObject()
            json.put("voucher_type_id", voucherInfo.voucherTypeID ?: "")
            center.sendEvent("ec_short_touch_claim_targeted_voucher", JsonObjects.stringify(json))
        }

        @JvmStatic
        fun showClaimToast(voucherState: Int, view: View) {
            // State 3 uses a different message here than in onVoucherClaimed, while states 4 and
            // others share its texts.
            val textRes = if (voucherState == 3) R.string.hjx else (if (voucherState == 4) R.string.hjz else R.string.hjy)
            ToastBuilder(view).apply { setTextRes(textRes); show() }
        }
    }
}
