package app.ui;

/**
 * Pipeline step that checks the required ids and returns the input unchanged, or throws
 * IllegalArgumentException.
 */
public final class PaymentInputValidator implements Action {

    @Override
    public final String getName() {
        return "validate_payment_input";
    }

    @Override
    public final Object perform(Object obj, StepContext context) {
        PaymentInput paymentInput = (PaymentInput) obj;
        if (paymentInput instanceof PayRequest) {
            // A PayRequest needs a non-empty itemId; a null one would throw NullPointerException
            // rather than the requirement error.
            if (((PayRequest) paymentInput).itemId.length() <= 0 ? false : true) {
                return paymentInput;
            }
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (paymentInput instanceof BizOrderPayload) {
            BizOrderPayload bizOrderPayload = (BizOrderPayload) paymentInput;
            if (bizOrderPayload.itemId.length() <= 0 ? false : true) {
                // A BizOrderPayload needs both ids non-empty, with itemId checked first; either
                // one empty gives the same message.
                if (bizOrderPayload.merchantOrderId.length() <= 0 ? false : true) {
                    return paymentInput;
                }
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else {
            // Unknown PaymentInput types fail rather than pass unchecked.
            throw new NoWhenBranchException();
        }
    }
}
