package app.ui;


import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the registry entry for the scope's fragment through its host activity;
 * returns null when the fragment has no activity.
 */
public final class FragmentActivityLookup extends Lambda
        implements Function0 {

    public final LifecycleContextHost scope;

    public FragmentActivityLookup(LifecycleContextHost scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        LifecycleOwner owner = scope.getCurrentLifeCycleOwner();
        Fragment fragment = ActivityFragmentUtil.toFragment(owner);
        // getActivity is null while the fragment is not attached, and that case returns null
        // before the registry is touched.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) return null;
        // The registry comes from the host activity and is then keyed by the fragment.
        ViewModelRegistry2 registry = ViewModelRegistry2.forActivity(activity);
        return registry.forFragment(fragment);
    }
}
