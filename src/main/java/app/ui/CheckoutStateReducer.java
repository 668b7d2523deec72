/*
 * Turns a freshly received bill into the next order-submit state. invoke first reads the view
 * model's payment info and bill and resolves a flag, a payment method string and a SKU list
 * through PipoBnplHelper. It then dispatches a BillInfoApplier to the view callbacks before
 * building anything else. Next it derives texts, the item list, the summary, the notice, banners
 * and the retry and appeal markers from the captured bill, the previous bill and the request. It
 * returns a copy of the incoming state with those fields replaced; both ValueBox fields are read
 * at invoke time, so their current elements are the ones used.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BottomCashbackBanner;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OSPBottomNotice;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OspButtonBannerInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PageHeaderCarousel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlatformRight;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RightGuidanceModule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Applies bill info data to assembly state reducer */
public final class CheckoutStateReducer extends LambdaBase implements Function1 {
  public final OrderSubmitAssemViewModel viewModel;
  public final String fallbackPaymentType;
  public final BillInfoData billInfo;
  public final boolean shouldRefresh;
  public final boolean skipPaymentMethod;
  /**
   * Its element is read during invoke in two ways: as the chosen method in the branch taken when
   * the refresh setting is off, and as a non-null test passed to buildItemList.
   */
  public final ValueBox<PaymentMethod> selectedMethodRef;
  public final boolean forceCheck;
  /**
   * The boxed notice is only used when the view model's noticeCount is above zero; otherwise the
   * state gets a null notice.
   */
  public final ValueBox<OSPBottomNotice> noticeRef;
  /**
   * Only its exceptionUX is read, and with no null check, so this must be non-null whenever invoke
   * runs.
   */
  public final BillInfoData prevBillInfo;
  public final BillInfoRequest billRequest;
  public final AddonOrder2 pageState;
  public final boolean hasPrepaidCard;
  /**
   * Passed to BillInfoApplier as its refresh flag; shouldRefresh is not used for that callback.
   */
  public final boolean isPaypalFlow;

  public CheckoutStateReducer(
      OrderSubmitAssemViewModel viewModel,
      String fallbackPaymentType,
      BillInfoData billInfo,
      boolean shouldRefresh,
      boolean skipPaymentMethod,
      ValueBox<PaymentMethod> selectedMethodRef,
      boolean forceCheck,
      ValueBox<OSPBottomNotice> noticeRef,
      BillInfoData prevBillInfo,
      BillInfoRequest billRequest,
      AddonOrder2 pageState,
      boolean hasPrepaidCard,
      boolean isPaypalFlow) {
    super(1);
    this.viewModel = viewModel;
    this.fallbackPaymentType = fallbackPaymentType;
    this.billInfo = billInfo;
    this.shouldRefresh = shouldRefresh;
    this.skipPaymentMethod = skipPaymentMethod;
    this.selectedMethodRef = selectedMethodRef;
    this.forceCheck = forceCheck;
    this.noticeRef = noticeRef;
    this.prevBillInfo = prevBillInfo;
    this.billRequest = billRequest;
    this.pageState = pageState;
    this.hasPrepaidCard = hasPrepaidCard;
    this.isPaypalFlow = isPaypalFlow;
  }

  @Override
  public final Object invoke(Object p1) {
    // p1 must be an OrderSubmitState, or the cast throws ClassCastException.
    OrderSubmitState current = (OrderSubmitState) p1;
    PaymentInfo paymentInfo = viewModel.paymentInfo;
    // Taken from the view model's stored bill, not the captured billInfo, and null when the view
    // model holds no bill yet.
    PaymentMethodsData methodsData = viewModel.billInfo != null
        ? viewModel.billInfo.paymentMethods : null;
    // The triple is unpacked as flag, method string and SKU list; a null first element would fail
    // when unboxed into the boolean.
    ValueTriple bnplResult = PipoBnplHelper.resolvePaymentMethod(paymentInfo, true, methodsData, true);
    boolean bnplEnabled = (Boolean) bnplResult.getFirst();
    String paymentMethod = (String) bnplResult.getSecond();
    List skuList = (List) bnplResult.getThird();
    // A null resolved method falls back to the captured type, so the text builders below always
    // get this value when one was supplied.
    if (paymentMethod == null) paymentMethod = fallbackPaymentType;

    // Dispatched before the new state is built, so callbacks see the captured bill alongside the
    // current payment info even though the returned state does not exist yet.
    viewModel.getViewCallbacks().dispatch(new BillInfoApplier(billInfo, viewModel, isPaypalFlow));

    String sessionId = viewModel.getSessionId();
    // The primary and secondary texts are built from the same four inputs; only the builder method
    // differs.
    String divider = billInfo.buildPrimaryText(paymentMethod, sessionId, skuList, bnplEnabled);
    String header = billInfo.buildSecondaryText(paymentMethod, sessionId, skuList, bnplEnabled);
    BottomCashbackBanner cashback = billInfo.bottomCashbackBanner;
    ValueHolder payInfo = new ValueHolder(billInfo.getPayInfo());
    Summary billSummary = billInfo.summary;
    // skuCount stays null when the bill has no summary, rather than defaulting to zero.
    Integer skuCount = billSummary != null ? billSummary.skuTotalQuantity : null;
    boolean addressGone = viewModel.addressGone;
    PaymentMethod currentMethod;
    // Method choice, in order: null when skipping; the view model's current method when the
    // setting is on, and true is the fallback when the setting is unset; otherwise the boxed
    // selection, then the bill's default. For example, with the setting off, an empty box and a
    // bill whose paymentMethods gives a default, that default is used.
    if (skipPaymentMethod) {
      currentMethod = null;
    } else {
      SettingsManager sm = SettingsManager.getInstance();
      if (sm.getBooleanValue("pipo_checkout_fix_refresh_selected_payment_method", true)) {
        PaymentInfo pi = viewModel.paymentInfo;
        currentMethod = pi != null ? pi.paymentMethod : null;
      } else {
        PaymentMethod selected = selectedMethodRef.element;
        if (selected != null) {
          currentMethod = selected;
        } else {
          currentMethod = billInfo.paymentMethods != null
              ? billInfo.paymentMethods.getDefaultMethod()
              : null;
        }
      }
    }
    // The seventh argument is true only when a method was already boxed; the view model's
    // paymentExtra is passed alongside the chosen method.
    List itemList = OrderSubmitAssemViewModel.buildItemList(viewModel, billInfo, shouldRefresh, currentMethod,
        viewModel.paymentExtra, selectedMethodRef.element != null, forceCheck, false, 64);

    PaymentInfo pi = viewModel.paymentInfo;
    // extraInfo is null when there is no payment info or it has no extra params.
    Map extraInfo = pi != null && pi.extraParams != null
        ? MapUtilsKt.copyMap(pi.extraParams) : null;
    OrderSummary summaryUI = BillSummaryHelper.buildSummary(billInfo, paymentMethod,
        bnplEnabled, 0, skuList, extraInfo, sessionId, 4);

    // With noticeCount at 0 the notice is dropped even if the box holds one.
    OSPBottomNotice note = viewModel.noticeCount > 0
        ? (OSPBottomNotice) noticeRef.element : null;
    List<Announcement> submitTips = billInfo.announcement;
    String buttonHint = billInfo.buttonPopTips;
    boolean hasToast = billInfo.toast != null;
    PromotionInfo4 promoInfo = PromotionInfoMapper.fromBillInfo(billInfo, 0);
    OspButtonBannerInfo bannerInfo = billInfo.ospButtonBannerInfo;
    Object currencyFmt = viewModel.resolveFormat(current.formatInfo);
    boolean isCheckoutVersion = viewModel.isCheckoutVersion();
    // Top banners only reach the state when the bill has no announcement. For example, a non-null
    // announcement list goes out as submitTips and topBanners becomes null.
    List topBanners = billInfo.announcement == null ? billInfo.topBanners : null;
    // Read straight from the captured bill with no null check, so a missing platform right reaches
    // the state as null.
    PlatformRight platformRight = billInfo.platformRight;

    // A fresh token signals a cashier retry
    Object retryCashier = null;
    ChangeInfo changeInfo;
    // The retry marker needs both a previous bill without exceptionUX and a request change of type
    // RETRY_CASHIER; either condition failing leaves it null.
    if (prevBillInfo.exceptionUX == null
        && (changeInfo = billRequest.getChangeInfo()) != null
        && changeInfo.getChangeType() == ChangeType.RETRY_CASHIER.getValue()) {
      // A new Object is never equal to an earlier one, since Object compares by identity.
      retryCashier = new Object();
    }
    // The change info is read again and checked on its own, so an appeal refresh is flagged
    // whatever the previous bill's exceptionUX holds.
    ChangeInfo appealChangeInfo = billRequest.getChangeInfo();
    OneShot changePaymentMode = null;
    if (appealChangeInfo != null
        && appealChangeInfo.getChangeType() == ChangeType.APPEAL_TRIGGER_REFRESH.getValue()) {
      // The appeal case wraps the US_MODE value in a OneShot; any other change type leaves it
      // null.
      changePaymentMode = new OneShot(ChangePaymentMode.US_MODE.getValue());
    }
    PageHeaderCarousel headerCarousel = billInfo.pageHeaderCarousel;
    RightGuidanceModule guidance = billInfo.rightGuidanceModule;

    // Trailing ints mark which fields keep their current value
    return OrderSubmitState.copy(current, 0, itemList, summaryUI, shouldRefresh,
        null, null, addressGone, null, divider, header, cashback, payInfo,
        skuCount, 0, null, null, 0, null, null, false, false, false,
        null, null, false, null, null, null, null, false, note, false,
        promoInfo, buttonHint, null, false, null, null, null, null, false, false,
        null, null, null, null, null, pageState, submitTips, hasToast, null,
        null, null, null, null, null, hasPrepaidCard, null, null, false, null,
        false, null, 0, false, null, null, false, null,
        bannerInfo, currencyFmt, false, isCheckoutVersion, false, null, null, false,
        topBanners, platformRight, null, null, null, null, null, null, false, 0,
        null, null, null, null, null, null, null, null, null,
        retryCashier, changePaymentMode, false, null, null, null, null, false,
        headerCarousel, guidance, false, null, -8015,
        -1085276182, -1595393, 204607);
  }
}
