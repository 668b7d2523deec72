/*
 * Stage tracker for a recharge flow. Each RechargeTimeline callback either starts one of five
 * timers or reads its elapsed time, and records the matching stage in state. Some callbacks map to
 * stages their names don't suggest: onTimeout starts the currency query, onVerify and onReset
 * bracket the product query, onRetry and onRecover bracket the merge, and onCreate ends the
 * diamond-package fetch. No order is enforced, so state reflects only the latest call.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class PaymentFlowTracker2 implements RechargeTimeline {
   public final CurrencyQueryTimer currencyTimer;
   public final RevenueReservedFive fetchDiamondTimer;
   public final ProductQueryTimer productTimer;
   public final MergeDataTimer mergeTimer;
   public final TotalTimer totalTimer;
   /**
    * Null until the first callback, so getCurrentState returns null before onStarted or any other
    * stage call.
    */
   public PaymentFlowState state;

   @Override
   public final void onStarted() {
      this.totalTimer.start();
      this.state = PaymentFlowState.STARTED;
   }

   @Override
   public final void onCreate() {
      // The returned elapsed value is discarded here and in the other completion callbacks;
      // getStateDurations reads each timer's durationMs field instead.
      this.fetchDiamondTimer.getElapsedTime();
      this.state = PaymentFlowState.FETCH_DIAMOND_PACKAGE_COMPLETED;
   }

   @Override
   public final void onTimeout() {
      this.currencyTimer.start();
      this.state = PaymentFlowState.QUERY_CURRENCY_STARTED;
   }

   @Override
   public final void onRetry() {
      this.mergeTimer.start();
      this.state = PaymentFlowState.MERGE_DATA_STARTED;
   }

   @Override
   public final void onVerify() {
      this.productTimer.start();
      this.state = PaymentFlowState.QUERY_PRODUCT_DETAILS_STARTED;
   }

   @Override
   public final void onQueryCurrencyCompleted() {
      this.currencyTimer.getElapsedTime();
      this.state = PaymentFlowState.QUERY_CURRENCY_COMPLETED;
   }

   @Override
   public final void onReset() {
      this.productTimer.getElapsedTime();
      this.state = PaymentFlowState.QUERY_PRODUCT_DETAILS_COMPLETED;
   }

   @Override
   public final void onRecover() {
      this.mergeTimer.getElapsedTime();
      this.state = PaymentFlowState.MERGE_DATA_COMPLETED;
   }

   @Override
   public final void onComplete() {
      this.totalTimer.getElapsedTime();
      this.state = PaymentFlowState.ENDED;
   }

   @Override
   public final void onFetchDiamondStarted() {
      this.fetchDiamondTimer.start();
      this.state = PaymentFlowState.FETCH_DIAMOND_PACKAGE_STARTED;
   }

   @Override
   public final Map<String, Long> getStateDurations() {
      // The keys are fixed event names, and all five timers are included even if a stage never
      // ran.
      return MapUtilsKt.hashMapOf(new Pair[]{new Pair<>("duration_query_currency", this.currencyTimer.durationMs), new Pair<>("duration_fetch_diamond", this.fetchDiamondTimer.durationMs), new Pair<>("duration_query_product", this.productTimer.durationMs), new Pair<>("duration_merge_data", this.mergeTimer.durationMs), new Pair<>("duration", this.totalTimer.durationMs)});
   }

   public PaymentFlowTracker2() {
      this.currencyTimer = new CurrencyQueryTimer();
      this.fetchDiamondTimer = new RevenueReservedFive();
      this.productTimer = new ProductQueryTimer();
      this.mergeTimer = new MergeDataTimer();
      this.totalTimer = new TotalTimer();
   }

   @Override
   public final String getCurrentState() {
      PaymentFlowState current = this.state;
      return current != null ? current.stageName : null;
   }
}
