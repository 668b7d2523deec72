/*
 * Holds the flags and params shared by the survey callbacks, plus the container they attach to and
 * dismiss. setFragmentState(true) caps the fragment tagged "container" at STARTED while the sheet
 * shows, and setFragmentState(false) restores RESUMED.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;

import java.util.Map;

public final class NpsSurveyState {
    public final SurveyContainerCallback container;
    public final Map<String, Object> params;
    public boolean pending;
    public boolean ready;
    public boolean rendered;

    public NpsSurveyState(Map<String, Object> map, NpsSurveyContainer npsSurveyContainer) {
        this.params = map;
        this.container = npsSurveyContainer;
    }

    /**
     * Does nothing when the fragment has no activity or when no fragment tagged "container"
     * exists. Otherwise it commits one transaction that sets that fragment's max lifecycle.
     */
    public static void setFragmentState(Fragment fragment, boolean z) {
        HostActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Lifecycle.State state = z ? Lifecycle.State.STARTED : Lifecycle.State.RESUMED;
        SAFHelper.INSTANCE.getClass();
        FragmentManager fragmentManager = SAFHelper.getFragmentManager(fragment, activity);
        Fragment containerFragment = fragmentManager.findFragmentByTag("container");
        if (containerFragment != null) {
            FragmentTransaction3 transaction = fragmentManager.LJIIJ();
            transaction.setMaxLifecycle(containerFragment, state);
            transaction.commit();
        }
    }
}
