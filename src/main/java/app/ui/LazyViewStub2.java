/*
 * Wraps a ViewStub so it is inflated at most once, on the first getView call, with an optional
 * layout override. Later lookups search the inflated view. The inflated flag and inflatedView are
 * the state shared by lookups, hiding and isInflated.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;

public final class LazyViewStub2 implements ViewHost2 {
    public boolean inflated;
    public View inflatedView;
    public final ViewStub stub;
    public final Integer layoutResId;

    public LazyViewStub2(ViewStub stub, Integer layoutResId) {
        this.stub = stub;
        this.layoutResId = layoutResId;
    }

    @Override
    public final void setVisibility(int viewId) {
        // Before inflation inflatedView is null, so hiding is skipped rather than forcing an
        // inflate.
        View view = inflatedView;
        if (view != null) {
            View target = view.findViewById(viewId);
            if (target != null) {
                ViewVisibilityUtils.hide(target);
            }
        }
    }

    @Override
    public final <T extends View> T getView(int viewId) {
        View parent;
        if (!inflated) {
            // The flag is set before inflate runs. If inflate throws, later calls take the else
            // branch with a null view and return null.
            inflated = true;
            Integer layoutResId = this.layoutResId;
            // A null layout keeps whatever resource the stub already declares.
            if (layoutResId != null) {
                this.stub.setLayoutResource(layoutResId.intValue());
            }
            parent = this.stub.inflate();
            inflatedView = parent;
        } else {
            parent = this.inflatedView;
        }
        if (parent != null) {
            return (T) parent.findViewById(viewId);
        }
        return null;
    }

    @Override
    public final boolean isInflated() {
        return this.inflated;
    }
}
