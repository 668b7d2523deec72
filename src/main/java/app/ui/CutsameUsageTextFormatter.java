/*
 * Builds a localized usage text for a template item. With zero usage it picks one of two strings
 * by whether the slot count i is above one. Otherwise it formats the usage count and picks one of
 * four strings by whether usage and slot count are each above one.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.tiktok.lite.R;

public final class CutsameUsageTextFormatter {
    public static final int defaultUsage = 0;

    public static String getUsageDescription(Context context, CutsameDataItem cutsameDataItem) {
        String str;
        String str2 = "";
        // A null item returns the empty string, so callers never receive null.
        if (cutsameDataItem == null) {
            return str2;
        }
        long j = cutsameDataItem.usageAmount;
        int i = cutsameDataItem.maxMediaSize;
        if (j == 0) {
            Object[] objArr = {Integer.valueOf(i)};
            if (i > 1) {
                return ViewUtils5.formatString(context.getString(R.string.tqa), objArr);
            }
            return ViewUtils5.formatString(context.getString(R.string.tqb), objArr);
        }
        // Counts below 10000 use the plain option set and larger counts use the compact style; for
        // example 9999 takes the first branch and 10000 the compact one.
        CharSequence formatNumber = NumberFormatUtils.formatNumber(Long.valueOf(j), j < 10000 ? new NumberFormatOptions(null, null, null, 15) : new NumberFormatOptions(null, NumberFormatStyle.COMPACT, null, 13), null, 1, 20);
        if (formatNumber != null) {
            str = formatNumber.toString();
        } else {
            str = null;
        }
        // A null formatting result leaves the count text as the empty string instead of passing
        // null into the format.
        if (str != null) {
            str2 = str;
        }
        Object[] objArr2 = {str2, Integer.valueOf(i)};
        // For example usage 1 with 3 slots skips this branch and uses the plural-slot string
        // below, while usage 5 with 1 slot uses the single-slot string here.
        if (j > 1) {
            if (i > 1) {
                return ViewUtils5.formatString(context.getString(R.string.tq_), objArr2);
            }
            return ViewUtils5.formatString(context.getString(R.string.tq8), objArr2);
        } else if (i > 1) {
            return ViewUtils5.formatString(context.getString(R.string.tq7), objArr2);
        } else {
            return ViewUtils5.formatString(context.getString(R.string.tq9), objArr2);
        }
    }
}
