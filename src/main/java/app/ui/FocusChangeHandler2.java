/*
 * Drives validation for three card-entry input views as they gain and lose focus. On gaining
 * focus, each kind clears the reporter and any earlier verification result and error. On losing
 * focus, it checks the current value, sends the result's code and error description (or two nulls)
 * to the reporter, and stores the result on the view so it can show the outcome. The card-number
 * kind also runs a support check first, and its result takes priority over full verification. The
 * two Ccdc kinds also fire the view's own focus callbacks on every change.
 */
package app.ui;

import android.view.View;

public class FocusChangeHandler2 implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * Cast to a different view class depending on kind.
     */
    public Object inputView;
    /**
     * Always cast to EventParams22; clear, report(code, desc) and report(null, null) are the only
     * operations used on it.
     */
    public Object reporter;

    public FocusChangeHandler2(Object inputView, Object reporter, int kind) { this.kind = kind; this.inputView = inputView; this.reporter = reporter; }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0: onCardNumberFocusChange((FocusChangeHandler2) this, v, hasFocus); break;
            case 1: onCcdcInputFocusChange((FocusChangeHandler2) this, v, hasFocus); break;
            case 2: onCcdcNormalFocusChange((FocusChangeHandler2) this, v, hasFocus); break;
            default: break;
        }
    }

    /**
     * A support result is applied even while the field has focus, so an unsupported card number is
     * flagged at once. On blur, onVerify runs only when the support check returns null. Example:
     * an unsupported number leaves focus, its support result is reported, and onVerify is never
     * called.
     */
    public static final void onCardNumberFocusChange(FocusChangeHandler2 h, View v, boolean hasFocus) {
        ((CardNumberInputView2) h.inputView).focusState.setFocused(hasFocus);
        if (hasFocus) {
            ((EventParams22) h.reporter).clear();
            ((CardNumberInputView2) h.inputView).setVerifyResult(null);
            ((CardNumberInputView2) h.inputView).getOnErrorClear().invoke();
            CvvVerifyResult verifyResult = (CvvVerifyResult) ((CardNumberInputView2) h.inputView).getOnCheckingCardIfSupported().invoke(((CardNumberInputView2) h.inputView).getValue());
            if (verifyResult != null) {
                ((CardNumberInputView2) h.inputView).setVerifyResult(verifyResult);
            } else {
                ((CardNumberInputView2) h.inputView).setVerifyResult(null);
            }
        } else {
            CvvVerifyResult verifyResult2 = (CvvVerifyResult) ((CardNumberInputView2) h.inputView).getOnCheckingCardIfSupported().invoke(((CardNumberInputView2) h.inputView).getValue());
            // The error is dereferenced without a check, so any non-null result must carry one.
            if (verifyResult2 != null) {
                ((EventParams22) h.reporter).report(verifyResult2.code, verifyResult2.error.getDesc());
                ((CardNumberInputView2) h.inputView).setVerifyResult(verifyResult2);
            } else {
                CardNumberInputView2 input = (CardNumberInputView2) h.inputView;
                EventParams22 runner = (EventParams22) h.reporter;
                CvvVerifyResult result = (CvvVerifyResult) input.getOnVerify().invoke(input.getValue());
                if (result != null) {
                    runner.report(result.code, result.error.getDesc());
                    input.setVerifyResult(result);
                } else {
                    // A value that passes both checks is still reported, with both fields null.
                    runner.report(null, null);
                    input.setVerifyResult(null);
                }
            }
        }
    }

    /**
     * The focus state, the focusChange callback and the text-focus flag are all updated before
     * branching, so those observers run on both gain and loss.
     */
    public static final void onCcdcInputFocusChange(FocusChangeHandler2 h, View v, boolean hasFocus) {
        ((CcdcInputView) h.inputView).focusState.setFocused(hasFocus);
        ((CcdcInputView) h.inputView).getFocusChange().invoke(hasFocus);
        ((CcdcInputView) h.inputView).setTextHasFocus(hasFocus);
        if (hasFocus) {
            ((EventParams22) h.reporter).clear();
            ((CcdcInputView) h.inputView).setVerifyResult(null);
            ((CcdcInputView) h.inputView).getOnErrorClear().invoke();
        } else {
            // The text is read from the EditText through ApiCallHooks with an ApiCallToken, rather
            // than through getValue, and its string form is passed to onVerify.
            CvvVerifyResult verifyResult = (CvvVerifyResult) ((CcdcInputView) h.inputView).getOnVerify().invoke(ApiCallHooks.getEditTextText(((CcdcInputView) h.inputView).getEditText(),
                    new ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CA3zMRkEGe2F3/FRz8DHtueHA4i57+swHAT/GA9lW1CFXaxMPvdCxUtjXO17fYhNg=",
                    null)).toString());
            if (verifyResult != null) {
                ((EventParams22) h.reporter).report(verifyResult.code, verifyResult.error.getDesc());
                ((CcdcInputView) h.inputView).setVerifyResult(verifyResult);
            } else {
                ((EventParams22) h.reporter).report(null, null);
                ((CcdcInputView) h.inputView).setVerifyResult(null);
            }
        }
    }

    public static final void onCcdcNormalFocusChange(FocusChangeHandler2 h, View v, boolean hasFocus) {
        // Logs every change at level 4 with the new focus state, using a builder taken from and
        // handed back through StringBuilderUtils.
        CashierLogger.getLogger("Cashier").log(4, StringBuilderUtils.release(StringBuilderUtils.obtain().append("CCDCNormalView focus change: ").append(hasFocus)));
        ((CcdcNormalView) h.inputView).focusState.setFocused(hasFocus);
        ((CcdcNormalView) h.inputView).getFocusChange().invoke(hasFocus);
        ((CcdcNormalView) h.inputView).getOnFocusChange().invoke(hasFocus);
        // Same gain and loss branches as the Ccdc input kind, but here getFocusChange and
        // getOnFocusChange are both invoked before branching.
        if (hasFocus) {
            ((EventParams22) h.reporter).clear();
            ((CcdcNormalView) h.inputView).setVerifyResult(null);
            ((CcdcNormalView) h.inputView).getOnErrorClear().invoke();
        } else {
            CvvVerifyResult verifyResult = (CvvVerifyResult) ((CcdcNormalView) h.inputView).getOnVerify().invoke(((CcdcNormalView) h.inputView).getValue());
            if (verifyResult != null) {
                ((EventParams22) h.reporter).report(verifyResult.code, verifyResult.error.getDesc());
                ((CcdcNormalView) h.inputView).setVerifyResult(verifyResult);
            } else {
                ((EventParams22) h.reporter).report(null, null);
                ((CcdcNormalView) h.inputView).setVerifyResult(null);
            }
        }
    }
}
