package app.ui;

import androidx.fragment.app.Fragment;

/**
 * Fragment 宿主接口
 */
public interface FragmentHost3 {
    /**
     * Returns the HostActivity type, not a plain Activity.
     */
    HostActivity getActivity();
    String getPageTag();
    Fragment getCurrentFragment();
    boolean isViewValid();
}
