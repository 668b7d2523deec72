/*
 * Focus listener for the number field of a PhoneInputView. It swaps the field's hint and, when
 * focus is lost, saves the typed number into the view's PhoneCredit; it then passes the credit and
 * the new focus state to a callback.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PhoneCredit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhoneInputFocusListener implements View.OnFocusChangeListener {
    public final PhoneInputView phoneInputView;
    public final Function2<PhoneCredit, Boolean, Unit> callback;

    public PhoneInputFocusListener(PhoneInputView phoneInputView, Function2<? super PhoneCredit, ? super Boolean, Unit> function22) {
        this.phoneInputView = phoneInputView;
        this.callback = (Function2<PhoneCredit, Boolean, Unit>) function22;
    }

    // While focused the hint shows the sample number; on losing focus the typed number is stored and the normal hint returns.
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        String str = null;
        // On focus loss the credit is replaced by a new one. The new credit holds the typed text
        // as the phone number and copies the country code, hint and sample number from the old
        // credit, or nulls if there was none.
        if (!z) {
            PhoneInputView phoneInputView = this.phoneInputView;
            PhoneCredit phoneCredit = phoneInputView.phoneCredit;
            String str2 = phoneCredit != null ? phoneCredit.countryCode : null;
            String text = phoneInputView.getPhoneNumInputFromXml().getText();
            String str3 = phoneCredit != null ? phoneCredit.hint : null;
            if (phoneCredit != null) {
                str = phoneCredit.sampleNum;
            }
            phoneInputView.phoneCredit = new PhoneCredit(str2, text, str3, str);
            InputView2 phoneNumInputFromXml = this.phoneInputView.getPhoneNumInputFromXml();
            PhoneCredit phoneCredit3 = this.phoneInputView.phoneCredit;
            phoneNumInputFromXml.setHint(phoneCredit3 != null ? phoneCredit3.hint : null);
        } else {
            InputView2 phoneNumInputFromXml2 = this.phoneInputView.getPhoneNumInputFromXml();
            PhoneCredit phoneCredit4 = this.phoneInputView.phoneCredit;
            if (phoneCredit4 != null) {
                str = phoneCredit4.sampleNum;
            }
            phoneNumInputFromXml2.setHint(str);
        }
        // Runs after the update, so on focus loss the callback receives the new credit; on gaining
        // focus it receives the current credit, which may be null.
        this.callback.invoke(this.phoneInputView.phoneCredit, Boolean.valueOf(z));
    }
}
