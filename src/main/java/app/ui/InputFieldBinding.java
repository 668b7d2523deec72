/*
 * Caches the views of a small layout with two mapped ids and tracks pending bindings in a
 * lock-guarded long. Only the slot 2 view, mapped from R.id.view_input_field, reaches the base
 * class, typed as a plain View. No values are bound, so clearing the flag is all executeBindings
 * does.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ss.android.ugc.tiktok.lite.R;

public final class InputFieldBinding extends InputBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.yu6, 1);
        sparseIntArray.put(R.id.view_input_field, 2);
    }

    public InputFieldBinding(View view, BindingComponent bindingComponent) {
        // Three slots: root at 0, then R.id.yu6 at 1 and R.id.view_input_field at 2.
        this(bindingComponent, view, ViewDataBinding.LJIIIZ(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private InputFieldBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (View) objArr[2]);
        this.mDirtyFlags = -1L;
        ((View) objArr[0]).setTag(null);
        view.setTag(R.id.f4m, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        LJIILIIL();
    }

    @Override
    public final boolean LJIIJJI(int i, int i2, Object obj) {
        // Returns false for every id, field and value passed in.
        return false;
    }
}
