/*
 * Caps a text field at 6000 characters as an Android InputFilter, trimming input that only partly
 * fits and showing a toast when none of it fits.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class MaxLengthInputFilter implements InputFilter {
    public final View anchorView;

    public MaxLengthInputFilter(View view) {
        this.anchorView = view;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left under the 6000-character limit once the replaced range is removed.
        int remaining = 6000 - (dest.length() - (dend - dstart));
        // The field is already full, so the insert is dropped by returning an empty string and a
        // toast is shown; for example, with 6000 characters present and nothing replaced,
        // remaining is 0.
        if (remaining <= 0) {
            ToastBuilder toastBuilder = new ToastBuilder(this.anchorView);
            ContextHolder.INSTANCE.prepare();
            toastBuilder.setMessage(AppContextProvider.getContext().getResources().getString(R.string.jv0));
            toastBuilder.show();
            return "";
        }
        if (remaining >= end - start) {
            // Null tells the framework to accept the source unchanged.
            return null;
        }
        // Keeps only the part that fits: with 5990 characters present, nothing replaced and a
        // 25-character paste at start 0, remaining is 10 and source[0,10) is kept.
        int cutEnd = remaining + start;
        int lastIndex = cutEnd - 1;
        // Do not split a surrogate pair at the cut point.
        if (Character.isHighSurrogate(source.charAt(lastIndex))) {
            // When the only character that fits is a high surrogate, nothing is inserted and the
            // toast is shown.
            if (lastIndex == start) {
                ToastBuilder toastBuilder = new ToastBuilder(this.anchorView);
                ContextHolder.INSTANCE.prepare();
                toastBuilder.setMessage(AppContextProvider.getContext().getResources().getString(R.string.jv0));
                toastBuilder.show();
                return "";
            }
            cutEnd = lastIndex;
        }
        return source.subSequence(start, cutEnd);
    }
}
