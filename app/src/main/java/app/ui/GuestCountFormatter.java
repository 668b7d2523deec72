/*
 * Formats a guest count into one of two string resources, one used only for a count of zero and
 * the other for every other count, negatives included.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class GuestCountFormatter {
    public static String formatGuestCount(int count, Context context) {
        if (count == 0) {
            return context.getString(R.string.gk3, Integer.valueOf(count));
        } else {
            return context.getString(R.string.gk2, Integer.valueOf(count));
        }
    }
}
