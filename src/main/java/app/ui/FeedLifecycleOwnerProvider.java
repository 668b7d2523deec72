/*
 * A zero-arity lambda that yields a LifecycleOwner for the view-pager assem. It prefers the SAF
 * experiment owner found from the assem's fragment, and falls back to the host activity.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.main.assems.mainfragment.HomeViewPagerAssem;
import com.ss.android.ugc.aweme.services.IMainSAFLifecycleKt;

import kotlin.jvm.functions.Function0;

public final class FeedLifecycleOwnerProvider extends LambdaBase implements Function0 {
    public final HomeViewPagerAssem assem;

    public FeedLifecycleOwnerProvider(HomeViewPagerAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = FragmentUtils2.getFragment(assem);
        // With no fragment the experiment lookup is skipped entirely, and the host activity
        // decides the result.
        LifecycleOwner findSAFExpLifecycleOwner = fragment != null ? IMainSAFLifecycleKt.findSAFExpLifecycleOwner(fragment, null) : null;
        if (findSAFExpLifecycleOwner != null) {
            return findSAFExpLifecycleOwner;
        }
        LifecycleOwner owner = FragmentUtils2.getHostActivity(assem);
        // The fallback needs a host activity. When neither owner exists, invoke throws
        // IllegalArgumentException instead of returning null.
        if (owner == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return owner;
    }
}
