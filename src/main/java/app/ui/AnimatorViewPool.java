/*
 * ElementHolder of MynaView with a given capacity; removing an entry also clears that view's pool
 * reference.
 */
package app.ui;

public final class AnimatorViewPool extends ElementHolder<MynaView<?>> {
    @Override
    public final void onRemoved(long key, Object value, MynaView<?> viewManager) {
        super.onRemoved(key, value, viewManager);
        viewManager.pool = null;
    }

    public AnimatorViewPool(int cap) {
        super(cap);
    }
}
