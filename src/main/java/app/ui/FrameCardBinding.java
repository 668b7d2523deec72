/*
 * Caches view references for a layout with seven mapped ids and tracks pending bindings through
 * one flag. The constructor passes the check box in slot 4 and the frame layouts in slots 6 and 7
 * to the base class. Every access to mDirtyFlags happens under the instance lock, so calls from
 * different threads see a consistent value.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ss.android.ugc.tiktok.lite.R;

public final class FrameCardBinding extends FrameBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.egz, 1);
        sparseIntArray.put(R.id.lgq, 2);
        sparseIntArray.put(R.id.zo_, 3);
        sparseIntArray.put(R.id.d95, 4);
        sparseIntArray.put(R.id.zo8, 5);
        sparseIntArray.put(R.id.z5h, 6);
        sparseIntArray.put(R.id.z5j, 7);
    }

    public FrameCardBinding(View view, BindingComponent bindingComponent) {
        // Eight slots cover the root at index 0 and the ids at 1 to 7.
        this(bindingComponent, view, ViewDataBinding.LJIIIZ(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private FrameCardBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TuxCheckBox) objArr[4], (FrameLayout) objArr[6], (FrameLayout) objArr[7]);
        this.mDirtyFlags = -1L;
        ((View) objArr[0]).setTag(null);
        // Stores this binding on the view under R.id.f4m so it can be fetched from the view later.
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
        return false;
    }
}
