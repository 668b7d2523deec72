/*
 * Supplies the host of a ReusedAssem. invoke first asks ActivityFragmentUtil for the assem's
 * fragment and falls back to its activity. It throws IllegalArgumentException when neither one
 * exists.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOrActivityLookup extends Lambda implements Function0 {
    public final ReusedAssem assem;

    @Override
    public final Object invoke() {
        Object host = ActivityFragmentUtil.getFragment(this.assem);
        // The activity lookup runs only when no fragment was found, so a fragment host takes
        // precedence.
        if (host == null && (host = ActivityFragmentUtil.getActivity(this.assem)) == null) {
            "must attach to a fragment or activity".toString();
            throw new IllegalArgumentException("must attach to a fragment or activity");
        }
        return host;
    }

    public FragmentOrActivityLookup(ReusedAssem reusedAssem) {
        super(0);
        this.assem = reusedAssem;
    }
}
