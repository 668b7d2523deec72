/*
 * Resolves a FragmentActivity from a Context and a Fragment from a LifecycleOwner. When resolution
 * fails, each method throws IllegalStateException instead of returning null, so callers get either
 * a non-null result or an exception. asFragment and fromLifecycleOwner only delegate to
 * toFragment.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentUtil {

    /**
     * Recurses once per wrapper layer. An activity inside a ContextWrapper is returned after one
     * getBaseContext step. An application context ends in the exception, because its base is
     * neither an activity nor another wrapper.
     */
    @NonNull
    public static final FragmentActivity toActivity(@NonNull Context context) {
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        }
        // Wrapper levels are unwrapped until a FragmentActivity is found.
        if (context instanceof ContextWrapper) {
            return toActivity(((ContextWrapper) context).getBaseContext());
        }
        throw new IllegalStateException("can not convert " + context + " to activity.");
    }

    @NonNull
    public static final Fragment toFragment(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner instanceof Fragment) {
            return (Fragment) lifecycleOwner;
        }
        // An AssemHost is resolved through ActivityFragmentUtil. A null result and any other owner type
        // both throw.
        if (lifecycleOwner instanceof AssemHost) {
            Fragment findFragment = ActivityFragmentUtil.findFragment(lifecycleOwner);
            if (findFragment != null) {
                return findFragment;
            }
            throw new IllegalStateException("can not find fragment.");
        }
        throw new IllegalStateException("can not find fragment.");
    }

    /**
     * Delegates unchanged to toFragment, so it throws in the same cases; fromLifecycleOwner below
     * does the same.
     */
    @NonNull
    public static final Fragment asFragment(LifecycleOwner lifecycleOwner) {
        return toFragment(lifecycleOwner);
    }

    @NonNull
    public static final Fragment fromLifecycleOwner(LifecycleOwner lifecycleOwner) {
        return toFragment(lifecycleOwner);
    }
}
