package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The fragment that a view stands in, which lists tag on their item views; null when the view is
 * in no fragment.
 */
public final class ViewTagHelper {
    private ViewTagHelper() {
    }

    public static Fragment findFragment(View view) {
        if (view == null) {
            return null;
        }
        try {
            return FragmentManager.findFragment(view);
        } catch (IllegalStateException notInFragment) {
            return null;
        }
    }

    public static Fragment tagFor(View view) {
        return findFragment(view);
    }

    public static Fragment find(View view) {
        return findFragment(view);
    }

    public static Fragment createTag(View view) {
        return findFragment(view);
    }

    public static Fragment getTag(View view) {
        return findFragment(view);
    }

    public static Fragment tagOf(View view) {
        return findFragment(view);
    }

    public static Fragment resolve(View view) {
        return findFragment(view);
    }

    public static Fragment resolveTag(View view) {
        return findFragment(view);
    }

    public static Fragment create(View view) {
        return findFragment(view);
    }

    public static Fragment getParentTag(View view) {
        return findFragment(view);
    }
}
