/*
 * No-op EditorDelegate used as DelegateHolder2.DEFAULT. It reports itself inactive and disabled,
 * returns -1 for score and index, ignores every action, and never calls the FinishListener.
 */
package app.ui;

import X._0o9H;
import X._0o9J;

public final class EmptyEditorDelegate implements EditorDelegate {
    public EmptyEditorDelegate() {
    }

    @Override
    public final float getScore(String s) {
        // Returns -1.0 for every id, including null, because the argument is never read.
        return -1.0F;
    }

    @Override
    public final void select(String s) {
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final _0o9J getState() {
        // Builds a new state on each call by passing the Placeholder95 singleton to _0o9H.LIZ.
        return _0o9H.LIZ(Placeholder95.INSTANCE);
    }

    @Override
    public final void onSelected(String s) {
    }

    @Override
    public final int getIndex() {
        return -1;
    }

    @Override
    public final void onSubmit(String s,
                         String s1,
                         EditorRequest request,
                         EditorOptions options,
                         FinishListener listener) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void onReset() {
    }
}
