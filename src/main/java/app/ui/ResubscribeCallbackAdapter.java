/*
 * Relays super fan contract events to the listener of the resubscribe config. Only payment failure
 * and subscribe success reach the listener; the other four events are ignored.
 */
package app.ui;

import alrelin.api.fans.CreateSuperFanContractResult;
import alrelin.api.fans.PolingSuperFanContractStatusResult;

import webcast.data.RechargeCustomError;

public final class ResubscribeCallbackAdapter implements SuperFanContractListener {
   public final FansResubscribeConfig config;

   public ResubscribeCallbackAdapter(FansResubscribeConfig config) {
      this.config = config;
   }

   @Override
   public final void onContractCreated(CreateSuperFanContractResult result) {
   }

   @Override
   public final void onContractError(Throwable error) {
   }

   @Override
   public final void onPaymentFailed(PurchaseResult result) {
      this.config.listener.onSuccess();
   }

   @Override
   public final void onPollingResult(PolingSuperFanContractStatusResult result) {
   }

   @Override
   public final void onRechargeFailed(Throwable error, RechargeCustomError customError) {
   }

   @Override
   public final void onSubscribeSuccess(PurchaseResult result) {
      // The purchase result is passed to the listener as received.
      this.config.listener.onResult(result);
   }
}
