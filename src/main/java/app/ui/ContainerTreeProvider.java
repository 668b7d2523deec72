/*
 * Finds the ContainerTree shared by a container hierarchy. It climbs parent links to the root,
 * then fetches the tree from the root's ViewModel store.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.feed.platform.container.core.BaseContainer;
import com.ss.android.ugc.feed.platform.container.core.ContainerTree;

public final class ContainerTreeProvider {
    public static ContainerTree getRootContainerTree(BaseContainer baseContainer) {
        // Walk up to the root container
        while (baseContainer.parent != null) {
            baseContainer = baseContainer.parent;
        }
        // ViewModelProvider creates the tree on the first request and returns the same instance on
        // later requests for the same root, so every descendant resolves to one tree.
        ContainerTree tree = new ViewModelProvider(baseContainer).get(ContainerTree.class);
        if (tree != null) {
            return tree;
        }
        throw new IllegalStateException("Root Container must is ViewModelStoreOwner.");
    }
}
