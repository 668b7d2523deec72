package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The fragment that shows a view, found from the view up; it throws where no fragment holds the
 * view, as FragmentManager.findFragment does.
 */
public final class FragmentFinder {
    private FragmentFinder() {
    }

    public static Fragment findFragment(View view) {
        return FragmentManager.findFragment(view);
    }

    public static Fragment find(View view) {
        return findFragment(view);
    }
}
