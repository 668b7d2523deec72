/*
 * Limits comment text to maxLength characters by accepting, truncating or rejecting each edit, and
 * shows a toast whenever input is cut. The toast uses toastMessage if it is set; otherwise it uses
 * a formatted resource string containing the limit.
 */
package app.ui;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.comment.keyboard.ui.KeyboardDialogFragment;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * InputFilter that truncates input once comment length exceeds the limit and shows a toast.
 */
public final class CommentLengthInputFilter implements InputFilter {
    /**
     * Optional text that replaces the default limit message; null or empty selects the default.
     */
    public String toastMessage;
    public KeyboardDialogFragment dialog;
    public int maxLength;

    public CommentLengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Prefers the dialog as the toast host. Without a dialog it falls back to the current
     * activity, and shows nothing if there is none.
     */
    public final void showToast(CharSequence text) {
        if (dialog != null) {
            ToastBuilder6 builder = new ToastBuilder6(dialog);
            builder.setText(text);
            builder.show();
        } else {
            Activity currentActivity = ActivityTracker.getCurrentActivity();
            if (currentActivity != null) {
                ToastBuilder6 builder2 = new ToastBuilder6(currentActivity);
                builder2.setText(text);
                builder2.show();
            }
        }
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left after the edit: the limit minus the text that stays outside the replaced
        // range. With maxLength 10, dest length 8 and 2 characters replaced, cutLen is 10-(8-2)=4.
        int cutLen = maxLength - (dest.length() - (dend - dstart));
        if (cutLen <= 0) {
            if (!TextUtils.isEmpty(source)) {
                if (TextUtils.isEmpty(toastMessage)) {
                    AppContextHolder20.INSTANCE.getClass();
                    showToast(AppContextHolder20.getAppContext().getResources().getString(R.string.rx2, Integer.valueOf(maxLength)));
                } else {
                    showToast(toastMessage);
                }
            }
            // An empty result rejects the whole insertion.
            return "";
        } else if (cutLen >= end - start) {
            // Null tells the framework to accept source unchanged, because it fits.
            return null;
        } else {
            // With start 0 and cutLen 4, characters 0 to 3 are kept. If character 3 is a high
            // surrogate, newEnd becomes 3, so half a pair is never kept.
            int newEnd = cutLen + start;
            int lastCut = newEnd - 1;
            // Do not split a surrogate pair at the cut position
            if (Character.isHighSurrogate(source.charAt(lastCut))) {
                // When the only character that fits is a high surrogate, nothing can be kept, so
                // the input is rejected.
                if (lastCut == start) {
                    AppContextHolder20.INSTANCE.getClass();
                    showToast(AppContextHolder20.getAppContext().getResources().getString(R.string.rx2, Integer.valueOf(maxLength)));
                    return "";
                }
                newEnd = lastCut;
            }
            if (!TextUtils.isEmpty(toastMessage)) {
                showToast(toastMessage);
            } else {
                AppContextHolder20.INSTANCE.getClass();
                showToast(AppContextHolder20.getAppContext().getResources().getString(R.string.rx2, Integer.valueOf(maxLength)));
            }
            return source.subSequence(start, newEnd);
        }
    }
}
