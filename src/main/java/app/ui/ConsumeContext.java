/*
 * Immutable bundle of a consumption input, its options and its result, used as the payload of the
 * result-stage interceptors.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput;

public final class ConsumeContext {
   public final LiveCoinConsumptionInput input;
   public final ConsumeOptions options;
   public final ConsumeResult result;

   public ConsumeContext(LiveCoinConsumptionInput input, ConsumeOptions options, ConsumeResult result) {
      this.input = input;
      this.options = options;
      this.result = result;
   }
}
