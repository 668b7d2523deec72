/*
 * Connects the PIN input callbacks to EnterPinPageAssem, reading and changing the page's views and
 * flags directly. Submission runs as a coroutine bound to the page's lifecycle.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.profile.business.ur.school.verifyschool.EnterPinPageAssem;

// Hides the error banner when the PIN input changes and submits the code once it is complete
public final class EnterPinPageListener implements TextChangeListener4 {
    public final EnterPinPageAssem page;

    public EnterPinPageListener(EnterPinPageAssem enterPinPageAssem) {
        this.page = enterPinPageAssem;
    }

    @Override
    public final void onCountChanged(int i, CharSequence charSequence) {
        MessageView messageView = this.page.errorBanner;
        if (messageView != null) {
            ViewUtils5.applyVisibility(8, messageView);
        }
        AlphaHolderA alphaHolderA = this.page.pinInput;
        if (alphaHolderA != null) {
            alphaHolderA.clear();
        }
    }

    @Override
    public final void onInputMatched(CharSequence charSequence) {
        SchoolEventTracker.logSchoolVerificationCodePage(this.page.getCampusVM5().getEnterFrom(), TrackerClickEvent.ENTER_CODE);
        EnterPinPageAssem enterPinPageAssem = this.page;
        // The page is marked busy and the resend prompt is disabled before the coroutine starts,
        // which blocks taps on the prompt while the submission is launched.
        enterPinPageAssem.isResending = true;
        enterPinPageAssem.updateLoadingState();
        TextView textView = this.page.resendPrompt;
        if (textView != null) {
            textView.setEnabled(false);
        }
        // lifecycleScope cancels the submit coroutine when the page's lifecycle is destroyed.
        CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(this.page), null, null, new EnterPinSubmitCoroutine(this.page, charSequence, null), 3);
    }

    @Override
    public final void onInputStarted() {
    }
}
