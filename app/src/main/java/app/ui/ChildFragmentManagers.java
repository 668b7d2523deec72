/*
 * Gives callers a child FragmentManager lookup that cannot throw, so the result can go straight
 * into tag lookups that accept a null manager.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import kotlin.Result;

public final class ChildFragmentManagers {

    // Returns null instead of throwing when the fragment has no host yet
    public static final FragmentManager getChildFragmentManagerSafe(Fragment $this$getChildFragmentManagerSafe) {
        Object result;
        // Any Throwable is wrapped as a failure value rather than rethrown, and the failure check
        // below turns it into null; on success the wrapped value is the manager itself.
        try {
            result = Result2.constructor_impl(($this$getChildFragmentManagerSafe).getChildFragmentManager());
        } catch (Throwable throwable) {
            result = Result2.constructor_impl(new Result.Failure(throwable));
        }
        if (Result2.isFailure_impl(result)) {
            return null;
        }
        return (FragmentManager) result;
    }
}
