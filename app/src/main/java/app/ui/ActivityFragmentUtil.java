package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.assem.arch.reused.ReusedAssem;

/**
 * Turns a host's context or lifecycle owner into the activity or fragment behind it.
 */
public final class ActivityFragmentUtil {
    private ActivityFragmentUtil() {
    }

    /** The activity behind the context, unwrapping context wrappers; fails where there is none. */
    public static FragmentActivity toActivity(Context context) {
        for (Context c = context; c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof FragmentActivity) {
                return (FragmentActivity) c;
            }
        }
        throw new IllegalStateException("No activity behind " + context);
    }

    public static FragmentActivity activityOf(Context context) {
        return toActivity(context);
    }

    /** The owner as a fragment; fails where the owner is not one. */
    public static Fragment toFragment(LifecycleOwner owner) {
        if (owner instanceof Fragment) {
            return (Fragment) owner;
        }
        throw new IllegalStateException(owner + " is not a fragment");
    }

    public static Fragment fragmentOf(LifecycleOwner owner) {
        return toFragment(owner);
    }

    public static Fragment fromOwner(LifecycleOwner owner) {
        return toFragment(owner);
    }

    /** The owner as a fragment, or null where it is not one. */
    public static Fragment findFragment(LifecycleOwner owner) {
        return owner instanceof Fragment ? (Fragment) owner : null;
    }

    /** The host (an assem's host) as a fragment, or null where it is not one. */
    public static Fragment getFragment(Object host) {
        if (host instanceof ReusedAssem) {
            host = ((ReusedAssem<?>) host).getHost();
        }
        return host instanceof Fragment ? (Fragment) host : null;
    }

    /** The host (an assem's host) as an activity, or null where it is not one. */
    public static Activity getActivity(Object host) {
        if (host instanceof ReusedAssem) {
            host = ((ReusedAssem<?>) host).getHost();
        }
        return host instanceof Activity ? (Activity) host : null;
    }

    public static ViewModelStoreOwner toViewModelStoreOwner(LifecycleOwner owner) {
        if (owner instanceof ViewModelStoreOwner) {
            return (ViewModelStoreOwner) owner;
        }
        throw new IllegalStateException(owner + " holds no view model store");
    }
}
