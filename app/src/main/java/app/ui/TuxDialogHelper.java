package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

/** The activity that a context stands for, through the wrappers around it; null when none. */
public final class TuxDialogHelper {
    private TuxDialogHelper() {
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity resolveActivity(Context context) {
        return findActivity(context);
    }

    /** The FragmentActivity that hosts context, or null. */
    public static FragmentActivity findHostActivity(Context context) {
        Activity activity = findActivity(context);
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    public static FragmentActivity resolveHostActivity(Context context) {
        return findHostActivity(context);
    }

    public static FragmentActivity getActivity(Context context) {
        return findHostActivity(context);
    }

    public static FragmentActivity getHostActivity(Context context) {
        return findHostActivity(context);
    }

    public static FragmentActivity toHostActivity(Context context) {
        return findHostActivity(context);
    }

    public static FragmentActivity resolveHost(Context context) {
        return findHostActivity(context);
    }
}
