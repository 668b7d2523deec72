/*
 * Re-validates the password after each edit. Every rule result and the combined validity are
 * published, and then the strength checker grades the same text. The first handled edit also calls
 * the fragment's onInputStarted, once.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment;

import java.util.Iterator;

public final class PasswordTextWatcher3 implements TextWatcher {
    public final BaseUpdatePasswordFragment fragment;
    public final PasswordStrengthChecker strengthChecker;
    public final PasswordValidationState validationState;

    public PasswordTextWatcher3(BaseUpdatePasswordFragment updatePasswordFragment, PasswordValidationState validationState, PasswordStrengthChecker strengthChecker) {
        this.fragment = updatePasswordFragment;
        this.validationState = validationState;
        this.strengthChecker = strengthChecker;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Edits that arrive while the fragment view is not valid are dropped entirely.
        if (this.fragment.isViewValid()) {
            BaseUpdatePasswordFragment baseUpdatePasswordFragment = this.fragment;
            if (!baseUpdatePasswordFragment.inputStarted) {
                baseUpdatePasswordFragment.inputStarted = true;
                baseUpdatePasswordFragment.onInputStarted();
            }
            // A null Editable is validated as an empty string.
            String valueOf = editable != null ? String.valueOf(editable) : "";
            PasswordValidationState passwordValidationState = this.validationState;
            Iterator<Validator2> it = passwordValidationState.rules.rules.iterator();
            boolean z = true;
            while (it.hasNext()) {
                ValidationRuleResult validate = it.next().validate(valueOf);
                passwordValidationState.ruleResultSubject.onNext(validate);
                // Every rule still runs and publishes after a failure, because validate is called
                // before the AND; for example, results true, false, true emit three results and
                // then false. With no rules the overall result is true.
                z = z && validate.valid;
            }
            passwordValidationState.validSubject.onNext(Boolean.valueOf(z));
            this.strengthChecker.check(valueOf);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
