package app.ui;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentUtil {

    @NonNull
    public static final HostActivity toActivity(@NonNull Context context) {
        if (context instanceof HostActivity) {
            return (HostActivity) context;
        }
        // Only one wrapper level is unwrapped, and the base context must itself be a HostActivity.
        if (context instanceof ContextWrapper) {
            return (HostActivity) ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("can not convert " + context + " to activity.");
    }

    @NonNull
    public static final Fragment toFragment(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner instanceof Fragment) {
            return (Fragment) lifecycleOwner;
        }
        // An AssemHost is resolved through FragmentUtils2. A null result and any other owner type
        // both throw.
        if (lifecycleOwner instanceof AssemHost) {
            Fragment findFragment = FragmentUtils2.findFragment(lifecycleOwner);
            if (findFragment != null) {
                return findFragment;
            }
            throw new IllegalStateException("can not find fragment.");
        }
        throw new IllegalStateException("can not find fragment.");
    }
}
