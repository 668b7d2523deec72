/*
 * Applies each paired rule result and password policy to the update-password fragment's UI. The
 * rule type picks one target: the length checklist item, the letter-number-special checklist item,
 * or the password input's error state. After that, unless the type is unhandled, the complexity
 * checklist item is refreshed from the policy. Stream errors and completion are ignored, and each
 * subscription is handed to the fragment's disposables.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class PasswordRuleObserver implements RxObserver<Pair<ValidationRuleResult, PasswordPolicy>> {
    public final BaseUpdatePasswordFragment fragment;

    public PasswordRuleObserver(BaseUpdatePasswordFragment updatePasswordFragment) {
        this.fragment = updatePasswordFragment;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(Pair<ValidationRuleResult, PasswordPolicy> pair) {
        ValidationRuleResult validationRuleResult = (ValidationRuleResult) pair.getFirst();
        PasswordPolicy passwordPolicy = (PasswordPolicy) pair.getSecond();
        switch (validationRuleResult.type) {
            case LENGTH_RANGE_RULE: {
                BaseUpdatePasswordFragment baseUpdatePasswordFragment = this.fragment;
                // Valid shows SUCCESS, while invalid resets the item to NONE rather than showing a
                // failure state.
                baseUpdatePasswordFragment.getLengthRuleItem().setVariant(validationRuleResult.valid ? OperationResult.SUCCESS : OperationResult.NONE);
                break;
            }
            case LETTER_NUMBER_SPECIAL_CHAR_CONTAINED: {
                BaseUpdatePasswordFragment baseUpdatePasswordFragment2 = this.fragment;
                ChecklistItemView checklistItemView = baseUpdatePasswordFragment2.letterNumberSpecialItem;
                // The view is looked up once and cached on the fragment for later results.
                if (checklistItemView == null) {
                    View view = baseUpdatePasswordFragment2.getView();
                    checklistItemView = view != null ? (ChecklistItemView) view.findViewById(R.id.df_) : null;
                    baseUpdatePasswordFragment2.letterNumberSpecialItem = checklistItemView;
                }
                checklistItemView.setVariant(validationRuleResult.valid ? OperationResult.SUCCESS : OperationResult.NONE);
                break;
            }
            case ALL_CHARS_VALID_RULE: {
                if (validationRuleResult.valid) {
                    this.fragment.getPasswordInputView().clearError();
                } else {
                    BaseUpdatePasswordFragment baseUpdatePasswordFragment3 = this.fragment;
                    String str = validationRuleResult.message;
                    if (str == null) {
                        // A rule result without its own message falls back to the fragment's
                        // invalid-characters text.
                        str = (String) baseUpdatePasswordFragment3.invalidCharsErrorMessage.getValue();
                    }
                    baseUpdatePasswordFragment3.showError(0, str);
                }
                break;
            }
            default:
                // Any other rule type throws, so a new ValidationRule needs a case here.
                throw new NoWhenBranchException();
        }
        BaseUpdatePasswordFragment baseUpdatePasswordFragment4 = this.fragment;
        ChecklistItemView checklistItemView2 = baseUpdatePasswordFragment4.complexityItem;
        if (checklistItemView2 == null) {
            View view2 = baseUpdatePasswordFragment4.getView();
            checklistItemView2 = view2 != null ? (ChecklistItemView) view2.findViewById(R.id.dfa) : null;
            baseUpdatePasswordFragment4.complexityItem = checklistItemView2;
        }
        // Runs for every handled result, so complexity tracks the latest policy even when only one
        // rule changed.
        checklistItemView2.setVariant(passwordPolicy.isSetPasswordAllowed() ? OperationResult.SUCCESS : OperationResult.NONE);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Registers the subscription with the fragment's disposables collection.
        this.fragment.disposables.add(disposable);
    }
}
