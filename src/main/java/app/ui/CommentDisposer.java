/*
 * Calls dispose on each resource in the given list, in list order.
 */
package app.ui;

import java.util.List;

public final class CommentDisposer {
    public static final void dispose(List<DisposableResource> list) {
        for (DisposableResource resource : list) {
            resource.dispose();
        }
    }
}
