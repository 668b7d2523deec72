package app.ui;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Opens the live room's sheets and dialogs by their fragment class: makes the fragment with the
 * arguments given and shows it under its tag (a dialog as a dialog, any other fragment added to the
 * manager), and takes a fragment off again. The options argument is the sheet's stack options,
 * which every caller leaves null.
 */
public final class FragmentNavigator3 {
    private FragmentNavigator3() {
    }

    public static Fragment showFragment(FragmentManager manager, Class<? extends Fragment> fragmentClass, String tag, Object options, Bundle args) {
        if (manager == null || fragmentClass == null || manager.isStateSaved()) {
            return null;
        }
        Fragment fragment;
        try {
            fragment = fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't make " + fragmentClass.getName(), e);
        }
        if (args != null) {
            fragment.setArguments(args);
        }
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(manager, tag);
        } else {
            manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        }
        return fragment;
    }

    public static Fragment openFragment(FragmentManager manager, Class<? extends Fragment> fragmentClass, String tag, Object options, Bundle args) {
        return showFragment(manager, fragmentClass, tag, options, args);
    }

    public static Fragment showDialogFragment(FragmentManager manager, Class<? extends Fragment> fragmentClass, String tag, Object options, Bundle args) {
        return showFragment(manager, fragmentClass, tag, options, args);
    }

    public static Fragment showClass(FragmentManager manager, Class<? extends Fragment> fragmentClass, String tag, Object options, Bundle args) {
        return showFragment(manager, fragmentClass, tag, options, args);
    }

    public static Fragment navigate(FragmentManager manager, Class<? extends Fragment> fragmentClass, String tag, Object options, Bundle args) {
        return showFragment(manager, fragmentClass, tag, options, args);
    }

    /** Takes the fragment off its manager: a dialog is dismissed. */
    public static void popFragment(Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        } else {
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
