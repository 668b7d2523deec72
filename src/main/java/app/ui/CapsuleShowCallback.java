/*
 * Boolean listener bound to a MinisFragment: a true result exits the page with the CAPSULE state,
 * and a false result does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;

public final class CapsuleShowCallback implements BooleanListener {
    public final MinisFragment fragment;

    public CapsuleShowCallback(MinisFragment minisFragment) {
        this.fragment = minisFragment;
    }

    @Override
    public final void onResult(boolean z) {
        if (z) {
            MinisFragment minisFragment = this.fragment;
            KProperty<Object>[] kPropertyArr = MinisFragment.delegatedProperties;
            minisFragment.exitPage(FragmentState4.CAPSULE, false);
        }
    }
}
