package app.ui;

import android.content.Context;
import android.view.LayoutInflater;

/** Helpers for the page that hosts a view. */
public final class HostPageUtil {
    private HostPageUtil() {
    }

    /** The inflater of the context that a view lives in. */
    public static LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }
}
