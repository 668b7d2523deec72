/*
 * Settlement callback that, once settlement is reported, asks the end-settlement fragment to
 * schedule its delayed action with the flag set to true.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2;

public final class EndSettlementCallback implements SettlementCallback {
   public final EndIncentiveSettlementFragmentV2 endSettlement;

   public EndSettlementCallback(EndIncentiveSettlementFragmentV2 endSettlement) {
      this.endSettlement = endSettlement;
   }

   @Override
   public final void onSettle() {
      this.endSettlement.scheduleDelayedAction(true);
   }
}
