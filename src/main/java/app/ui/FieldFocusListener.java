/*
 * Focus listener for date input fields in payment forms, where kind chooses the owner type:
 * DateInputState for 0, DateInputHolder for 1, ATMInputView for 2. Element is the field's
 * ElementDTO. Each handler first passes the new focus state to the owner's focus-change callback
 * and sets its text-focus flag. Gaining focus clears any shown error, notifies the error-clear
 * callback and logs the focus with the field name and the view holder's simple class name. Losing
 * focus runs the owner's verify callback on the current value and shows any message it returns, so
 * errors appear only on blur and are cleared on refocus.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.CCDCDateElementViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.CCDCDateElementViewHolderV2;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.DateElementViewHolder;

public class FieldFocusListener implements View.OnFocusChangeListener {

    public final int kind;
    public Object owner;
    /**
     * ElementDTO whose paramName labels the field in focus logs; it is read only when focus is
     * gained.
     */
    public Object element;

    public FieldFocusListener(Object owner, Object element, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.element = element;
    }

    public static final void onFocusDate(FieldFocusListener self, View v, boolean hasFocus) {
        DateInputState state = (DateInputState) self.owner;
        state.setTextHasFocus(hasFocus);
        state.getFocusChange().invoke(hasFocus);
        if (hasFocus) {
            state.clearError();
            state.getOnErrorClear().invoke();
            PaymentLogger pl = state.getPaymentLogger();
            // Logging is skipped when the state has no PaymentLogger, but the error clearing above
            // has already happened.
            if (pl != null) {
                String paramName = PaymentLogger.toFieldName(((ElementDTO) self.element).paramName);
                pl.logFieldFocus(null, paramName);
                // The element type recorded is the simple name of DateElementViewHolder, taken
                // through its Kotlin class.
                pl.setElementType(ReflectionFactoryHolder.createKClass(DateElementViewHolder.class).getSimpleName());
            }
            return;
        }
        // Losing focus runs the field's verification and shows its error, if any
        String err = (String) state.getOnVerify().invoke(state.getValue());
        // A null result from the verifier means the value passed, and nothing is shown.
        if (err != null) {
            state.showError(new ErrorState5(err, null, false, null, null, 30));
        }
    }

    public static final void onFocusCcdcDate(FieldFocusListener self, View v, boolean hasFocus) {
        DateInputHolder state = (DateInputHolder) self.owner;
        // Unlike kind 0, the focus callback runs before the text-focus flag is set, and logging
        // goes through static PaymentTracker2 calls with no null check.
        state.getFocusChange().invoke(hasFocus);
        state.setTextHasFocus(hasFocus);
        if (hasFocus) {
            state.clearError();
            state.getOnErrorClear().invoke();
            String paramName = PaymentTracker2.fieldNameOf(((ElementDTO) self.element).paramName);
            PaymentTracker2.logFocus(paramName);
            PaymentTracker2.setElementType(ReflectionFactoryHolder.createKClass(CCDCDateElementViewHolder.class).getSimpleName());
            return;
        }
        String err = (String) state.getOnVerify().invoke(state.getValue());
        if (err != null) {
            state.showError(new ErrorState5(err, null, false, null, null, 30));
        }
    }

    public static final void onFocusCcdcDateV2(FieldFocusListener self, View v, boolean hasFocus) {
        ATMInputView inputView = (ATMInputView) self.owner;
        // The inner date input is told of the focus change too, before the callbacks run.
        inputView.dateInput.setFocused(hasFocus);
        inputView.getFocusChange().invoke(hasFocus);
        inputView.setTextHasFocus(hasFocus);
        if (hasFocus) {
            // Passing null to showError is how this view clears its error; on blur it is given the
            // raw message string rather than an ErrorState5.
            inputView.showError(null);
            inputView.getOnErrorClear().invoke();
            String paramName = PaymentTracker2.fieldNameOf(((ElementDTO) self.element).paramName);
            PaymentTracker2.logFocus(paramName);
            PaymentTracker2.setElementType(ReflectionFactoryHolder.createKClass(CCDCDateElementViewHolderV2.class).getSimpleName());
            return;
        }
        String err = (String) inputView.getOnVerify().invoke(inputView.getValue());
        if (err != null) {
            inputView.showError(err);
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0: onFocusDate(this, v, hasFocus); return;
            case 1: onFocusCcdcDate(this, v, hasFocus); return;
            case 2: onFocusCcdcDateV2(this, v, hasFocus); return;
            default: return;
        }
    }
}
