/*
 * Phone number entry view inflated from layout b4k, with a country code field, the number input,
 * and an error icon and message. Child views are found by id when first needed and then cached,
 * and the set...FromXml methods replace those caches. phoneCredit holds the current state:
 * setPhoneCredit fills the fields and stores the credit, and the focus listener installed by
 * setOnFocusChangeListener rebuilds it from the typed number when the input loses focus.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PhoneCredit;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhoneInputView extends FrameLayout {

    /**
     * Null until setPhoneCredit runs or the number input first loses focus; the focus listener
     * swaps in a new object instead of changing the existing one.
     */
    public PhoneCredit phoneCredit;
    public Function2<? super PhoneCredit, ? super Boolean, Unit> focusChangeCallback;

    public TuxIconView phoneErrorIcon;

    public TuxTextView phoneErrorMessage;

    public SearchEditText indicatorEditText;

    public SearchEditText countryCodeInput;

    public InputView2 phoneNumInputView;

    public PhoneInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.b4k, this, true);
    }

    /**
     * On the first call, finds the child by id and caches it. A null result is not cached, so
     * later calls look it up again. The other getters work the same way.
     */
    public final SearchEditText getCountryCodeInputFromXml() {
        View view = this.countryCodeInput;
        if (view == null) {
            view = findViewById(R.id.eqn);
            this.countryCodeInput = (SearchEditText) view;
        }
        return (SearchEditText) view;
    }

    public final SearchEditText getInputWithIndicatorEditTextFromXml() {
        View view = this.indicatorEditText;
        if (view == null) {
            view = findViewById(R.id.kbw);
            this.indicatorEditText = (SearchEditText) view;
        }
        return (SearchEditText) view;
    }

    public final TuxIconView getPhoneErrorIconFromXml() {
        View view = this.phoneErrorIcon;
        if (view == null) {
            view = findViewById(R.id.pqo);
            this.phoneErrorIcon = (TuxIconView) view;
        }
        return (TuxIconView) view;
    }

    public final TuxTextView getPhoneErrorMsgFromXml() {
        View view = this.phoneErrorMessage;
        if (view == null) {
            view = findViewById(R.id.pqp);
            this.phoneErrorMessage = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final InputView2 getPhoneNumInputFromXml() {
        View view = this.phoneNumInputView;
        if (view == null) {
            view = findViewById(R.id.pqv);
            this.phoneNumInputView = (InputView2) view;
        }
        return (InputView2) view;
    }

    /**
     * Replaces the cached view, so later getter calls return this one instead of looking it up.
     */
    public final void setCountryCodeInputFromXml(SearchEditText searchEditText) {
        this.countryCodeInput = searchEditText;
    }

    public final void setInputWithIndicatorEditTextFromXml(SearchEditText searchEditText) {
        this.indicatorEditText = searchEditText;
    }

    public final void setPhoneErrorIconFromXml(TuxIconView tuxIconView) {
        this.phoneErrorIcon = tuxIconView;
    }

    public final void setPhoneErrorMsgFromXml(TuxTextView tuxTextView) {
        this.phoneErrorMessage = tuxTextView;
    }

    public final void setPhoneNumInputFromXml(InputView2 inputView2) {
        this.phoneNumInputView = inputView2;
    }

    /**
     * A null message hides both the icon and the message (8 is View.GONE). Any other string, even
     * an empty one, shows both (0 is View.VISIBLE) and becomes the message text.
     */
    public final void setErrorInfo(String str) {
        if (str == null) {
            ViewUtils2.setTextVisibility(getPhoneErrorMsgFromXml(), 8);
            ViewUtils2.setIconVisibility(getPhoneErrorIconFromXml(), 8);
            return;
        }
        ViewUtils2.setTextVisibility(getPhoneErrorMsgFromXml(), 0);
        ViewUtils2.setIconVisibility(getPhoneErrorIconFromXml(), 0);
        getPhoneErrorMsgFromXml().setText(str);
    }

    /**
     * Attaches a new PhoneInputFocusListener to the number input's edit text rather than to this
     * view, so the callback hears only about focus changes of that field.
     */
    public final void setOnFocusChangeListener(Function2<? super PhoneCredit, ? super Boolean, Unit> function2) {
        this.focusChangeCallback = function2;
        getPhoneNumInputFromXml().setOnEditTextFocusChangeListener(new PhoneInputFocusListener(this, function2));
    }

    /**
     * Requires a non-null credit. A null field leaves the matching text or hint as it was, but the
     * whole credit, nulls included, becomes the stored state.
     */
    public final void setPhoneCredit(PhoneCredit phoneCredit) {
        String str = phoneCredit.countryCode;
        if (str != null) {
            getCountryCodeInputFromXml().setText(str);
        }
        String str2 = phoneCredit.phoneNumber;
        if (str2 != null) {
            getPhoneNumInputFromXml().setText(str2);
        }
        String str3 = phoneCredit.hint;
        if (str3 != null) {
            getPhoneNumInputFromXml().setHint(str3);
        }
        this.phoneCredit = phoneCredit;
    }
}
