/*
 * Text watcher that drives a PinView from its text: it announces the first typing, applies a
 * pending reset, reports a full-length entry, then notifies the listener and content callback on
 * every change and redraws. beforeTextChanged records the old length so afterTextChanged can tell
 * whether the text shrank. The maximum length comes from the view's pattern, or is 0 when there is
 * none.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class ClearableTextWatcher implements TextWatcher {
    /**
     * Set by the first non-empty text and never cleared here, so onInputStarted fires at most once
     * per watcher.
     */
    public boolean hasTyped;
    public final PinView pinView;
    public int previousLength;

    public ClearableTextWatcher(PinView pinView) {
        this.pinView = pinView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int length = editable != null ? editable.length() : 0;
        PinPattern pinPattern = pinView.pattern;
        int maxLength = pinPattern != null ? pinPattern.maxLength : 0;
        if (length > 0 && !hasTyped) {
            hasTyped = true;
            PinListener pinListener = pinView.listener;
            if (pinListener != null) {
                pinListener.onInputStarted();
            }
        }
        if (pinView.resetPending) {
            // During a pending reset, deleting a character, for example going from 3 to 2, wipes
            // the whole entry when clearOnShrink is set; typing leaves the text as it is.
            if (length < previousLength && pinView.clearOnShrink && editable != null) {
                editable.clear();
            }
            final PinView pinView = this.pinView;
            // Rechecked after the clear. The reset stops the shake animation, resets its helper
            // and clears the flag before resetInput, then redraws.
            if (pinView.resetPending) {
                pinView.shakeAnimator.cancel();
                pinView.shakeHelper.reset();
                pinView.resetPending = false;
                pinView.resetInput();
                pinView.invalidate();
            }
        }
        // Completion needs length equal to maxLength, such as 4 of 4; with no pattern maxLength is
        // 0 and the length > 0 test keeps this from firing. A view locked when full reports only
        // if allowsCompletion is set.
        if ((!pinView.lockedWhenFull || pinView.allowsCompletion) && length > 0 && length == maxLength) {
            if (pinView.disableOnComplete) {
                pinView.setEnabled(false);
            }
            // onInputMatched runs before onInputChanged, so listeners see the match first.
            PinListener pinListener2 = pinView.listener;
            if (pinListener2 != null) {
                pinListener2.onInputMatched(editable);
            }
        }
        PinListener pinListener3 = pinView.listener;
        if (pinListener3 != null) {
            pinListener3.onInputChanged();
        }
        TuxFieldContentCallback tuxFieldContentCallback = pinView.contentCallback;
        if (tuxFieldContentCallback != null) {
            // Receives the maximum length with the text, 0 if there is no pattern.
            tuxFieldContentCallback.onTextChanged(maxLength, editable);
        }
        pinView.invalidate();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Length before the edit, compared in afterTextChanged; null counts as 0.
        previousLength = charSequence != null ? charSequence.length() : 0;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
