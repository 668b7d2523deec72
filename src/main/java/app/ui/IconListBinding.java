/*
 * Keeps references to the views of a layout with twelve mapped ids and records whether bindings
 * are pending. The three AvatarView6 views in slots 4, 7 and 10 and the ScalableTextView2 in slot
 * 3, mapped from R.id.title, go to the base class. executeBindings only clears the flag; it
 * touches no views.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ss.android.ugc.tiktok.lite.R;

public final class IconListBinding extends OnboardingBindingSmall {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.blr, 1);
        sparseIntArray.put(R.id.u6y, 2);
        sparseIntArray.put(R.id.title, 3);
        sparseIntArray.put(R.id.ji5, 4);
        sparseIntArray.put(R.id.vza, 5);
        sparseIntArray.put(R.id.fa0, 6);
        sparseIntArray.put(R.id.ji7, 7);
        sparseIntArray.put(R.id.vzb, 8);
        sparseIntArray.put(R.id.fa1, 9);
        sparseIntArray.put(R.id.ji8, 10);
        sparseIntArray.put(R.id.vzc, 11);
        sparseIntArray.put(R.id.fa2, 12);
    }

    public IconListBinding(View view, BindingComponent bindingComponent) {
        // Thirteen slots: the root at index 0 plus twelve ids numbered 1 to 12.
        this(bindingComponent, view, ViewDataBinding.LJIIIZ(bindingComponent, view, 13, null, sViewsWithIds));
    }

    private IconListBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (AvatarView6) objArr[4], (AvatarView6) objArr[7], (AvatarView6) objArr[10], (ScalableTextView2) objArr[3]);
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
        // Runs after the lock is released, so LJIILIIL is not called while holding this object's
        // monitor.
        LJIILIIL();
    }

    @Override
    public final boolean LJIIJJI(int i, int i2, Object obj) {
        return false;
    }
}
