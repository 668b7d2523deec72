package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

/**
 * Marks or unmarks a view as one that gets a divider below it.
 */
public final class DividerTagHelper {
    /**
     * Any non-null tag marks the view; Unit is only a marker. Unmarking stores null.
     */
    public static void setDividerVisible(@NonNull View view, boolean visible) {
        if (visible) {
            view.setTag(R.id.e65, Unit.INSTANCE);
        } else {
            view.setTag(R.id.e65, null);
        }
    }
}
