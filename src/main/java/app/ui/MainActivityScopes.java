/*
 * Looks up the main-activity scope from a view, fragment, activity or assem host. Each entry point
 * first resolves the host activity and then delegates to fromActivity, returning null when no
 * activity is found.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.scope.MainActivityScope;

public final class MainActivityScopes {
    public static final MainActivityScope fromView(View view) {
        HostActivity activity = ActivityResolver2.findActivity(view.getContext());
        return activity != null ? fromActivity(activity) : null;
    }

    public static final MainActivityScope fromFragment(Fragment fragment) {
        HostActivity activity = fragment.getActivity();
        return activity != null ? fromActivity(activity) : null;
    }

    public static final MainActivityScope fromActivity(HostActivity activity) {
        // Only activities marked with ActivityMarker have a scope; any other activity yields null.
        if (activity instanceof ActivityMarker) {
            MainActivityScope scope =
                    new ViewModelProvider(activity).get(MainActivityScope.class);

            scope.ability = AbilityScope.create(activity, null);

            return scope;
        }
        return null;
    }

    public static final MainActivityScope fromAssemHost(AssemHost host) {
        HostActivity activity = FragmentUtils2.activityOf(host);
        return activity != null ? fromActivity(activity) : null;
    }
}
