package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment 宿主接口
 */
public interface FragmentHost3 {
    /**
     * Returns the FragmentActivity type, not a plain Activity.
     */
    FragmentActivity getActivity();
    String getPageTag();
    Fragment getCurrentFragment();
    boolean isViewValid();
}
