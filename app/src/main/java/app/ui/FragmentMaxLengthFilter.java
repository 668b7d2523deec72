/*
 * Input filter that caps a field at maxLength chars. When an insertion would not fit, it shows a
 * toast through the given fragment, if there is one, and keeps only the part that fits without
 * splitting a surrogate pair.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.tiktok.lite.R;

public final class FragmentMaxLengthFilter implements InputFilter {
    public final Fragment fragment;
    public final int maxLength;

    public FragmentMaxLengthFilter(int maxLength, Fragment fragment) {
        this.maxLength = maxLength;
        this.fragment = fragment;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = "";
        if (source == null) {
            return "";
        }
        if (dest == null) {
            return "";
        }
        // Room left is maxLength minus the text that remains once the replaced range is removed.
        // Example: max 10, an 8-char dest and 2 chars replaced give 10 - 6 = 4.
        int length = this.maxLength - (dest.length() - (dend - dstart));
        if (source.length() > length) {
            Fragment fragment = this.fragment;
            if (fragment != null) {
                ToastBuilder6 builder = new ToastBuilder6(fragment);
                builder.setText(R.string.eeu);
                builder.show();
            }
        }
        // A null return makes the framework accept the input unchanged; the empty string rejects
        // it, which is the result when no room is left.
        if (length > 0) {
            if (length < end - start) {
                int cut = length + start;
                int last = cut - 1;
                // Do not cut a surrogate pair in half
                if (Character.isHighSurrogate(source.charAt(last))) {
                    // If the high surrogate is the first char of the range, nothing fits and the
                    // input is rejected; otherwise the cut moves back one char.
                    if (last == start) {
                        return "";
                    }
                    cut = last;
                }
                return source.subSequence(start, cut);
            }
            result = null;
        }
        return result;
    }
}
