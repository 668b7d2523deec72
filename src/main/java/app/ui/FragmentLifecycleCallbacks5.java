/*
 * Fragment lifecycle hooks, registered on host activities, that turn pause, resume, start and
 * view-destroy events into page contexts and hand them to the tracker's dispatcher queue. Pause
 * and view-destroy are reported only for fragments whose root view carries a data entity with a
 * name. Resume and start are reported for any fragment. Dialog fragments are left out of pause,
 * resume and view-destroy, but not out of start. Start also runs the fragment oid step before
 * queuing.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentLifecycleCallbacks5 extends FragmentLifecycleCallbacks2 {
    public static final FragmentLifecycleCallbacks5 INSTANCE = new FragmentLifecycleCallbacks5();

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
        // The superclass handling runs first on every event, before any of the filtering below.
        super.onFragmentPaused(fm, fragment);
        View root = fragment.getView();
        if (root == null) {
            return;
        }
        // A fragment whose root view lacks a data entity, or whose entity has no name, is ignored
        // here.
        DataEntity entity = ViewNodeUtils.getDataEntity(root);
        if (entity == null || entity.name == null) {
            return;
        }
        if (EventHub2.debugLog) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                    .append("onPause: fragment = ")
                    .append(fragment.getClass().getName()));
        }
        // A non-dialog pause becomes a FragmentPausedAction through the tracker's
        // dispatchFragmentPaused.
        if (!(fragment instanceof DialogFragment)) {
            PageContext4 info = PageContextFactory.create(fragment);
            ActivityLifecycleTracker2.dispatchFragmentPaused(info);
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        super.onFragmentResumed(fm, fragment);
        if (EventHub2.debugLog) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                    .append("onResume: fragment = ")
                    .append(fragment.getClass().getName()));
        }
        // Unlike pause, resume has no root-view or data-entity check, only the dialog exclusion.
        if (!(fragment instanceof DialogFragment)) {
            PageContext4 info = PageContextFactory.create(fragment);
            ActivityLifecycleTracker2.dispatchFragmentResumed(info);
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment fragment) {
        super.onFragmentStarted(fm, fragment);
        // The context is built before logging because the log reads its fragment; start applies no
        // entity or dialog filter.
        PageContext4 info = PageContextFactory.create(fragment);
        if (EventHub2.debugLog) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                    .append("onFragmentStarted: fragment = ")
                    .append(info.fragment.getClass().getName())
                    .append(", hashcode=")
                    .append(info.fragment.hashCode()));
        }
        Fragment current = info.fragment;
        // The oid step is skipped when the context holds no fragment, but the started action is
        // still queued.
        if (current != null) {
            OidDowngrader.downgradeFragmentOid(current);
        }
        ActivityLifecycleTracker2.dispatcher.actions.post(new FragmentStartedAction(info));
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment fragment) {
        super.onFragmentViewDestroyed(fm, fragment);
        View root = fragment.getView();
        if (root == null) {
            return;
        }
        DataEntity entity = ViewNodeUtils.getDataEntity(root);
        if (entity == null || entity.name == null) {
            return;
        }
        if (EventHub2.debugLog) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                    .append("onDestroyView: fragment = ")
                    .append(fragment.getClass().getName()));
        }
        // After the same entity check as pause, a non-dialog fragment is posted directly to the
        // dispatcher queue with its own debug log, not through a tracker static method.
        if (!(fragment instanceof DialogFragment)) {
            PageContext4 info = PageContextFactory.create(fragment);
            if (EventHub2.debugLog) {
                StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                        .append("onFragmentDestroyView: fragment = ")
                        .append(info.fragment.getClass().getName())
                        .append(", hashcode=")
                        .append(info.fragment.hashCode()));
            }
            ActivityLifecycleTracker2.dispatcher.actions.post(new FragmentViewDestroyedAction(info));
        }
    }
}
