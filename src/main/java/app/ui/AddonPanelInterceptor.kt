/*
 * Decides whether an order-submit action must be hard-intercepted for the add-on purchase panel.
 * create returns HARD_INTERCEPT when the view or its context is missing, or when the add-on
 * promotion type is 16, after acting on the panel; every other type yields null. It both reads and
 * changes state on the shared OrderSubmitAssemViewModel.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

class AddonPanelInterceptor(
    private val view: View?,
    private val model: OspBottomViewModel,
    private val orderViewModel: OrderSubmitAssemViewModel,
) : IdentityResultFactory {

    override fun create(actionType: String?, actionSource: String?): ActionResult? {
        val view = view ?: return ActionResult.HARD_INTERCEPT
        val context = view.context ?: return ActionResult.HARD_INTERCEPT

        // 加购滑层
        val addonType = orderViewModel.addonPanelInfo?.addonPromotionType
        if (addonType == 16) {
            orderViewModel.stage = 13
            // promotionId may be null and is passed to jumpSip as is.
            val promotionId = orderViewModel.paramStore.getParam("c7497.d4784", null)
            val sipUrl = orderViewModel.addonLayout?.schema
            // A valid schema opens the panel directly. Without one, the loading path runs only
            // when no submission is in progress. If a submission is running, nothing is shown, but
            // the result is still HARD_INTERCEPT.
            if (sipUrl != null && SchemaUtils.isValid(sipUrl)) {
                orderViewModel.execute({
                    it.jumpSip(context, promotionId, sipUrl)
                }, false)
            } else if (!orderViewModel.isSubmitting) {
                // The toast is posted through the view 100 ms later, so it appears after the
                // loading indicator that is shown immediately below.
                HandlerHook.viewPostDelay(view, {
                    context.onToast(context.getString(R.string.doublekill_information_loading_make_moment))
                }, 100L)
                AddonLoadingHelper.showLoading(view, DialogConfig()) { }
                // The intercept coroutine starts only when the intercept utils exist and hold a
                // non-null view model; otherwise only the loading indicator and the toast appear.
                orderViewModel.addonInterceptUtils?.takeIf { it.viewModel != null }?.let {
                    OSPCoroutineUtils.launchInAssemViewModel(it.viewModel!!, InterceptCoroutineContext) {
                        OSPCoroutineUtils.launchInHardInterceptCoroutine(it, 13)
                    }
                }
            }

            // Tracking is logged on every type-16 path, including the one where nothing was shown.
            PaymentTracker.log(actionType, orderViewModel, actionSource, model)
            return ActionResult.HARD_INTERCEPT
        }
        return null
    }

}
