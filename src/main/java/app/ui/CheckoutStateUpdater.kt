/*
 * Copies one order-submit state into shared reference holders and then pushes a rebuilt bottom-bar
 * state. It takes the button-enabled flag, order summary and subtext rich text from the state, and
 * price figures from the order view model. It picks either a fade-animation price pair or plain
 * price text, and sets a highlight colour when the bill settings ask for one. Finally it hands the
 * same holders to RichTextSectionBuilder through setState, so they must be filled before that
 * call.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoSetting
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonAreaSetting
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.tiktok.lite.R

class CheckoutStateUpdater(
    val selectedFlag: BooleanRef,
    val orderSummaryRef: ObjectRef<OrderSummary?>,
    val richTextRef: ObjectRef<ECRichText?>,
    val orderViewModel: OrderSubmitAssemViewModel,
    val priceRef: ObjectRef<PriceFadeAnimationInfo?>,
    val useAlternateText: Boolean,
    val textRef: ObjectRef<String>,
    val colorRef: ObjectRef<Int>,
    val presenter: OrderSubmitActionPresenter
) : Lambda(1), Function1<OrderSubmitState, Unit> {
    override fun invoke(state: OrderSubmitState) {
        // A null buttonEnabled counts as false.
        selectedFlag.element = state.buttonEnabled == true
        orderSummaryRef.element = state.orderSummary
        richTextRef.element = orderSummaryRef.element?.totalPriceSubText?.richText
        var priceStr: String? = null

        priceStr = orderSummaryRef.element?.price?.getPriceStr()
        // Each call with a non-null price appends to the list, so repeated states add repeated
        // entries.
        if (priceStr != null)
          ((presenter.getViewModel() as OspBottomViewModel).priceStrList as ArrayList<String>).add(priceStr)
        if (orderViewModel.showPriceAnimation == true) {
          val billInfo: BillInfoData? = orderViewModel.billInfoData
          val priceStr2: String = billInfo?.summary?.total?.getPriceStr() ?: ""
          val originBillInfo: BillInfoData? = orderViewModel.billInfoData
          val priceStr3: String = originBillInfo?.summary?.origin?.getPriceStr() ?: ""
          // With the animation on, the current and original totals become the pair, and any
          // missing value falls back to an empty string.
          priceRef.element = PriceFadeAnimationInfo(priceStr2, priceStr3, 4)
        } else if (!useAlternateText) {
          val str: String = priceStr ?: ""
          textRef.element = str
        }
        // Alternate text always takes the plain price, even when the animation pair was also set.
        // Only animation without alternate text leaves textRef unchanged.
        if (useAlternateText) {
          val str2: String = priceStr ?: ""
          textRef.element = str2
        }
        val billInfo2: BillInfoData? = orderViewModel.billInfoData
        if (billInfo2 != null) {
          val settings: BillInfoSetting? = billInfo2.settings
          if (settings != null) {
            val buttonAreaSetting: ButtonAreaSetting? = settings.buttonAreaSetting
            if (buttonAreaSetting != null) {
              // If the setting is false or any link in the chain is null, colorRef keeps its
              // previous value.
              if (buttonAreaSetting.highlightTotalPrice == true)
                colorRef.element = R.attr.priceHighlightColor
            }
          }
        }
        (presenter.getViewModel() as AssemViewModel<OspBottomState>).setState(RichTextSectionBuilder(selectedFlag, textRef, 32, colorRef, richTextRef, useAlternateText, priceRef))
      }

}
