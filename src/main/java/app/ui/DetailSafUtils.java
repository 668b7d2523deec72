/*
 * Helpers that decide whether a detail screen runs in SAF mode and, if so, take its arguments and
 * fragments from the DetailSafRootFragment instead of the activity. SAF mode needs the global
 * SafFlagProvider switch plus a use_saf value of at least 1, read from fragment arguments or from
 * activity intent extras. Each fragment is first passed through FragmentHelper.unwrap, and only an
 * unwrapped DetailSafRootFragment qualifies. Navigation args are parsed from an intent by
 * reflection.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.detail.ui.saf.DetailSafRootFragment;
import com.ss.android.ugc.aweme.feed.param.DetailNavArgModel;

import java.lang.reflect.Method;

public final class DetailSafUtils {
    public static final DetailSafUtils INSTANCE = new DetailSafUtils();

    /**
     * Never returns null: in SAF mode it builds a fresh intent holding the root fragment's
     * arguments as extras, otherwise it returns the activity's intent, or an empty intent when the
     * fragment has no activity or the activity has no intent.
     */
    public static final Intent getSafIntent(Fragment fragment) {
        if (SafFlagProvider.isEnabled()) {
            Object objUnwrap = FragmentHelper.unwrap(fragment);
            if (objUnwrap instanceof DetailSafRootFragment) {
                DetailSafUtils detailSafUtils = INSTANCE;
                Fragment fragment2 = (Fragment) objUnwrap;
                detailSafUtils.getClass();
                if (isSafFragment(fragment2)) {
                    Intent intent = new Intent();
                    Bundle arguments = ((Fragment) objUnwrap).getArguments();
                    if (arguments != null) {
                        intent.putExtras(arguments);
                    }
                    return intent;
                }
            }
        }
        Activity activity = fragment.getActivity();
        Intent intent2 = activity != null ? activity.getIntent() : null;
        return intent2 == null ? new Intent() : intent2;
    }

    /**
     * Returns the unwrapped SAF root fragment itself, not one of its children, when SAF mode
     * applies; otherwise null.
     */
    public static final Fragment getSafChildFragment(Fragment fragment) {
        if (SafFlagProvider.isEnabled()) {
            Object objUnwrap = FragmentHelper.unwrap(fragment);
            if (objUnwrap instanceof DetailSafRootFragment) {
                DetailSafUtils detailSafUtils = INSTANCE;
                Fragment fragment2 = (Fragment) objUnwrap;
                detailSafUtils.getClass();
                if (isSafFragment(fragment2)) {
                    return fragment2;
                }
            }
        }
        return null;
    }

    public static final boolean isSafActivity(Activity activity) {
        if (!SafFlagProvider.isEnabled()) {
            return false;
        }
        INSTANCE.getClass();
        if (activity == null) {
            return false;
        }
        Intent intent = activity.getIntent();
        // Example: use_saf of 1 or 2 gives true, while a missing extra defaults to 0 and gives
        // false.
        return intent != null && intent.getIntExtra("use_saf", 0) >= 1;
    }

    // Reads the nav args through the generated __fromBundle factory; any failure yields null.
    public static final DetailNavArgModel parseNavArgModel(Intent intent) {
        try {
            // The factory is found by name at runtime, so renaming __fromBundle breaks parsing
            // without any compile error.
            Method method = DetailNavArgModel.class.getMethod("__fromBundle", Bundle.class);
            Object[] objArr = new Object[1];
            Bundle bundle = null;
            try {
                // A failure reading the extras is swallowed, and the factory is then invoked with
                // a null bundle.
                bundle = intent.getExtras();
            } catch (Exception unused) {
            }
            objArr[0] = bundle;
            Object objInvoke = method.invoke(null, objArr);
            return objInvoke instanceof DetailNavArgModel ? (DetailNavArgModel) objInvoke : null;
        } catch (Throwable th) {
            ResultFailure failure = new ResultFailure(th);
            ResultBox.constructor_impl(failure);
            return (DetailNavArgModel) (Object) (!ResultBox.isFailure_impl(failure) ? failure : null);
        }
    }

    /**
     * Same SAF checks as getSafChildFragment, but returns the root fragment's child
     * FragmentManager; null whenever SAF mode does not apply.
     */
    public static FragmentManager getSafChildFragmentManager(Fragment fragment) {
        if (!SafFlagProvider.isEnabled()) {
            return null;
        }
        Object objUnwrap = FragmentHelper.unwrap(fragment);
        if (!(objUnwrap instanceof DetailSafRootFragment) || !isSafFragment((Fragment) objUnwrap)) {
            return null;
        }
        return ((Fragment) objUnwrap).getChildFragmentManager();
    }

    public static boolean isSafFragment(Fragment fragment) {
        BaseBundle arguments;
        // A null fragment or null arguments count as non-SAF, and getInt gives 0 for a missing
        // key, so only an explicit use_saf of 1 or more passes.
        return fragment != null && (arguments = fragment.getArguments()) != null && arguments.getInt("use_saf") >= 1;
    }
}
