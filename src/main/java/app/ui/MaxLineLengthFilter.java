/*
 * InputFilter for a StrokedEditText that rejects newlines and trims insertions so the text stays
 * within the character limit, the line-count cap and two laid-out lines. Returning null keeps the
 * edit, an empty string drops it, and a subsequence keeps only that much of the insertion.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import com.ss.android.ugc.tiktok.lite.R;

public final class MaxLineLengthFilter implements InputFilter {
    public final StrokedEditText editText;

    public MaxLineLengthFilter(StrokedEditText strokedEditText) {
        this.editText = strokedEditText;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // A newline anywhere in the inserted range rejects the whole insertion, including pastes.
        for (int i5 = i; i5 < i2; i5++) {
            if (charSequence.charAt(i5) == '\n') {
                return "";
            }
        }
        StrokedEditText strokedEditText = this.editText;
        int length = spanned.length();
        // i6 is the inserted length, i7 the replaced length and i8 the kept existing length. For
        // example, inserting 5 chars over 2 in a 10-char field gives i8 = 8 and a total of 13.
        int i6 = i2 - i;
        int i7 = i4 - i3;
        int i8 = length - i7;
        if (i6 + i8 > strokedEditText.getMaxCharCount()) {
            int maxCharCount = strokedEditText.getMaxCharCount() - i8;
            // When the kept text alone already fills the limit nothing can be inserted; otherwise
            // the same toast is shown and only the part that fits is kept.
            if (maxCharCount <= 0) {
                ToastUtils.showToast(DisplayUtils3.getStringFormatted(R.string.uze, Integer.valueOf(strokedEditText.getMaxCharCount())));
                return "";
            }
            ToastUtils.showToast(DisplayUtils3.getStringFormatted(R.string.uze, Integer.valueOf(strokedEditText.getMaxCharCount())));
            return charSequence.subSequence(i, i + maxCharCount);
        }
        StringBuilder sb = new StringBuilder((i6 + length) - i7);
        sb.append((CharSequence) spanned, 0, i3).append(charSequence, i, i2).append((CharSequence) spanned, i4, length);
        String obj = sb.toString();
        int i9 = 0;
        for (int i10 = 0; i10 < obj.length(); i10++) {
            if (obj.charAt(i10) == '\n') {
                i9++;
            }
        }
        // The newline count plus one gives the number of explicit lines in the resulting text.
        if (i9 + 1 > StrokedEditText.MAX_LINES_COUNT) {
            return "";
        }
        StrokedEditText strokedEditText2 = this.editText;
        if (StrokedEditText.createLayout(strokedEditText2, strokedEditText2, obj, StrokedEditText.createPaint(strokedEditText2, strokedEditText2.getTextSize(), strokedEditText2.getTypeface())).getLineCount() <= 2) {
            return null;
        }
        // binary search for the longest prefix that still fits in two lines
        int high = obj.length();
        int low = 0;
        int bestFit = 0;
        while (low <= high) {
            int mid = (low + high) / 2;
            if (StrokedEditText.createLayout(strokedEditText2, strokedEditText2, obj.subSequence(0, mid).toString(), StrokedEditText.createPaint(strokedEditText2, strokedEditText2.getTextSize(), strokedEditText2.getTypeface())).getLineCount() <= 2) {
                low = mid + 1;
                bestFit = mid;
                continue;
            }
            high = mid - 1;
        }
        CharSequence bestFitSequence = obj.subSequence(0, bestFit);
        if (bestFitSequence == null) {
            return null;
        }
        // The prefix length minus the kept length gives how many inserted chars fit, capped at i6.
        // For example, a 14-char prefix with i8 = 8 and i6 = 5 keeps 5 chars.
        int length2 = bestFitSequence.length() - i8;
        if (length2 <= 0) {
            return "";
        }
        return charSequence.subSequence(i, i + (length2 <= i6 ? length2 : i6));
    }
}
