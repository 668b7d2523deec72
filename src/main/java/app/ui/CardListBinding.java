/*
 * Holds view references for one layout and tracks whether its bindings are pending. The static
 * table assigns six view ids to array slots 1 to 6; the constructor resolves the views into that
 * array and hands two of them to the base class. Pending state lives in one long guarded by the
 * instance lock, set by invalidateAll and cleared by executeBindings.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ss.android.ugc.tiktok.lite.R;

public final class CardListBinding extends CardBindingBase {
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
        sparseIntArray.put(R.id.l58, 6);
    }

    public CardListBinding(View view, BindingComponent bindingComponent) {
        // Seven slots: index 0 for the root plus the six mapped ids at 1 to 6.
        this(bindingComponent, view, ViewDataBinding.LJIIIZ(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private CardListBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TuxCheckBox) objArr[4], (AvatarView6) objArr[6]);
        // The -1 is replaced by 1 when invalidateAll runs two lines below, so a new binding starts
        // out reporting pending work.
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
        return false;
    }
}
