package app.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorResolver2 {
    /** The colour of a colour resource, for the context's theme. */
    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
