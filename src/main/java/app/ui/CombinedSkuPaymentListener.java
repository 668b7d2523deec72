/*
 * Forwards payment input events from a combined-SKU payment cell to tracking and to the cell's
 * view model. Input errors and focus changes are logged with the field's parameter name. Payment
 * info changes are pushed into the view model.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.payment.USCombinedSkuPaymentCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public final class CombinedSkuPaymentListener implements PaymentInputCallback {

    public final USCombinedSkuPaymentCell cell;

    public CombinedSkuPaymentListener(USCombinedSkuPaymentCell cell) {
        this.cell = cell;
    }

    @Override
    public void showInputError(@Nullable String value, @NonNull ElementDTO element) {
        boolean isEmpty = false;
        String paramName = element.paramName;
        // A null or zero-length value counts as empty; any other value leaves isEmpty false.
        if (value == null || value.length() == 0) {
            isEmpty = true;
        }
        EventTracker.trackInputError(EventTracker.INSTANCE, isEmpty, paramName, cell.getViewModel().getTrackParams(false), null, 48);
    }

    @Override
    public void onPaymentInfoChanged(@NonNull PaymentInfo paymentInfo) {
        OrderSubmitAssemViewModel.updatePaymentInfo(cell.getViewModel(), paymentInfo, true, false, null, false, false, false, 124);
    }

    @Override
    public void onInputFocusChanged(boolean hasFocus, @NonNull ElementDTO element) {
        String paramName = element.paramName;
        // A field without a parameter name is tracked as cvv.
        String paramName2 = paramName != null ? paramName : "cvv";
        // Gaining focus marks the field as current and then logs input. Losing focus instead logs
        // a field event under the cell's class name.
        if (hasFocus) {
            EventTracker.setCurrentField(paramName2);
            EventTracker.trackFieldInput(KClassResolver.getOrCreateKotlinClass(USCombinedSkuPaymentCell.class).getSimpleName());
        } else {
            EventTracker.trackFieldEvent(EventTracker.toPaymentMethod(KClassResolver.getOrCreateKotlinClass(USCombinedSkuPaymentCell.class).getSimpleName()), paramName2, "", null);
        }
    }
}
