/*
 * Picks a view host for a root view. It returns a lazily inflating wrapper when the id resolves to
 * a ViewStub, otherwise a plain finder over the root.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;

public final class LazyViewFactory {
    public static final LazyViewFactory instance = new LazyViewFactory();

    public static ViewHost2 create(View root, int stubId, Integer layoutRes) {
        View childStub = root.findViewById(stubId);
        if (childStub instanceof ViewStub) {
            return new LazyViewStub2((ViewStub) childStub, layoutRes);
        }
        // This path covers both an id that is not found and an id whose view is not a stub.
        return new ViewFinder4(root);
    }
}
