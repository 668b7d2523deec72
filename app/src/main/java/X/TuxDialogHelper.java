package X;

import android.content.Context;
import android.content.ContextWrapper;
import androidx.fragment.app.FragmentActivity;

/**
 * Finds the activity that hosts a context (a dialog's, a view's, a fragment's), unwrapping
 * ContextWrappers; null where the context belongs to no activity.
 */
public final class TuxDialogHelper {
    public static FragmentActivity findActivity(Context context) {
        while (context != null) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    public static FragmentActivity resolveActivity(Context context) {
        return findActivity(context);
    }

    public static FragmentActivity findHostActivity(Context context) {
        return findActivity(context);
    }

    public static FragmentActivity resolveHostActivity(Context context) {
        return findActivity(context);
    }

    public static FragmentActivity getActivity(Context context) {
        return findActivity(context);
    }

    public static FragmentActivity getHostActivity(Context context) {
        return findActivity(context);
    }

    public static FragmentActivity toHostActivity(Context context) {
        return findActivity(context);
    }

    public static FragmentActivity findActivityOrNull(Context context) {
        return findActivity(context);
    }

    public static FragmentActivity activityOf(Context context) {
        return findActivity(context);
    }

    public static FragmentActivity asFragmentActivity(Context context) {
        return findActivity(context);
    }

    public static FragmentActivity getFragmentActivity(Context context) {
        return findActivity(context);
    }

    public static FragmentActivity findFragmentActivity(Context context) {
        return findActivity(context);
    }
}
