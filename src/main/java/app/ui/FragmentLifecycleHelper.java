/*
 * Caps the lifecycle state of the fragment tagged "container". The lookup runs from the view's
 * context to its activity, then to the fragment manager SAFHelper picks for parent and activity,
 * then to the tagged fragment, and stops quietly at the first null. If every lookup succeeds, one
 * transaction sets the max lifecycle and commits it.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;

public final class FragmentLifecycleHelper {
    public static final int DEFAULT_INDEX = 0;

    public static void setContainerLifecycle(Fragment parent, View view, Lifecycle.State state) {
        Context ctx = view.getContext();
        if (ctx == null) {
            return;
        }

        HostActivity activity = TuxDialogHelper.findActivity(ctx);
        if (activity == null) {
            return;
        }

        FragmentManager fm = SAFHelper.findFragmentManager(parent, activity);
        if (fm == null) {
            return;
        }

        // Without a container fragment no transaction is created or committed.
        Fragment container = fm.findFragmentByTag("container");
        if (container != null) {
            FragmentTransaction3 tx = fm.LJIIJ();
            tx.setMaxLifecycle(container, state);
            tx.commit();
        }
    }
}
