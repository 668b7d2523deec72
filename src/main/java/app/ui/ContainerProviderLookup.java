/*
 * Finds the container provider for a view by walking up its parents until one implements
 * ContainerProviderHost, returning null once the chain ends.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ContainerProviderLookup {
    public static final FragmentProvider3 findContainerProvider(View view) {
        ViewParent parent;
        // The view itself is checked before any parent.
        if (view instanceof ContainerProviderHost) {
            return ((ContainerProviderHost) view).getContainerProvider();
        }
        if (view != null) {
            parent = view.getParent();
        } else {
            parent = null;
        }
        // A parent that is not a ViewGroup, such as the view root, ends the search with null.
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        if (viewGroup != null) {
            if (viewGroup instanceof ContainerProviderHost) {
                return ((ContainerProviderHost) viewGroup).getContainerProvider();
            }
            // The recursive call rechecks this group first, which fails again, then moves on to
            // its parent; recursion depth equals the number of ancestors visited.
            return findContainerProvider(viewGroup);
        }
        return null;
    }
}
