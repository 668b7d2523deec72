/*
 * Lookup table from ordinals of the model package's VoucherUseStatus to case numbers 1 to 3, e.g.
 * VOUCHER_SUCCESS gives 3; unlisted constants stay 0. Each assignment has its own try, so a
 * constant missing at run time leaves only its slot at 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.VoucherUseStatus;

public final class ModelVoucherSwitchMap {
   public static final int[] $SwitchMap$com$ss$android$ugc$aweme$model$VoucherUseStatus;

   static {
      int[] statusMap = new int[VoucherUseStatus.values().length];
      try {
         statusMap[VoucherUseStatus.NO_VOUCHER_USED.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         statusMap[VoucherUseStatus.VOUCHER_UNAVAILABLE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         statusMap[VoucherUseStatus.VOUCHER_SUCCESS.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$com$ss$android$ugc$aweme$model$VoucherUseStatus = statusMap;
   }
}
