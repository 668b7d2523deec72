/*
 * Turns dialog button and visibility events into PhoneBindCallback2 calls. The "phone_binding"
 * button maps to action "bind_phone", and "dismiss" maps to "dismiss". Each call is skipped when
 * no delegate was given. Other button ids and the bind result are ignored.
 */
package app.ui;

import android.text.TextUtils;

public final class PhoneBindDialogListener implements BindCallback {
    public final PhoneBindCallback2 delegate;

    public PhoneBindDialogListener(PhoneBindCallback2 phoneBindCallback2) {
        this.delegate = phoneBindCallback2;
    }

    @Override
    public final void onButtonClick(String str) {
        PhoneBindCallback2 phoneBindCallback2;
        // TextUtils.equals treats two nulls as equal, so a null button id matches neither constant
        // and nothing is called.
        if (TextUtils.equals("phone_binding", str)) {
            PhoneBindCallback2 phoneBindCallback22 = this.delegate;
            if (phoneBindCallback22 != null) {
                phoneBindCallback22.onAction("bind_phone");
            }
        } else if (TextUtils.equals("dismiss", str) && (phoneBindCallback2 = this.delegate) != null) {
            phoneBindCallback2.onAction("dismiss");
        }
    }

    @Override
    public final void onDialogShow(boolean z) {
        PhoneBindCallback2 phoneBindCallback2 = this.delegate;
        if (phoneBindCallback2 != null) {
            // True reports onShow and false reports onHide; this class never calls onDismiss.
            if (z) {
                phoneBindCallback2.onShow();
            } else {
                phoneBindCallback2.onHide();
            }
        }
    }

    @Override
    public final void onPhoneBindResult(boolean z) {
    }
}
