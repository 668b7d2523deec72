/*
 * A ConstraintLayout that hosts leaves keyed by leaf id. addLeaf launches AddLeafCoroutine in the
 * lifecycle scope of the set fragment, and that coroutine attaches the leaf's view and stores the
 * leaf in the shared map. setFragment must be called before addLeaf, or nothing is launched.
 * removeLeaf destroys a leaf, and detaching from the window notifies every stored leaf.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.livesdk.ui.framework.DialogLeaf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LeafHostLayout extends ConstraintLayout {
    public Fragment fragment;
    /**
     * Written by AddLeafCoroutine and read or cleared by the methods below. Keys are leaf ids.
     */
    public final ConcurrentHashMap<Integer, BaseLeaf> leaves = new ConcurrentHashMap<>();

    public LeafHostLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LeafHostLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
    }

    public final void addLeaf(BaseLeaf baseLeaf, ViewGroup viewGroup) {
        // Only leaves already in the map are skipped. Registration happens later, inside the
        // coroutine.
        if (!this.leaves.containsKey(baseLeaf.getLeafId())) {
            Context context = getContext();
            if (context != null) {
                // The host back-reference is set even when no scope is available and nothing is
                // launched.
                baseLeaf.host = this;
                LifecycleCoroutineScope lifecycleScope = getLifecycleScope();
                if (lifecycleScope != null) {
                    CoroutineLaunchers.launch(lifecycleScope, null, null, new AddLeafCoroutine(baseLeaf, context, this, viewGroup, null), 3);
                }
            }
        }
    }

    public final boolean hasLeaf(int i) {
        BaseLeaf baseLeaf = this.leaves.get(i);
        // A dismissible DialogLeaf counts as absent. For example, with a dismissible DialogLeaf
        // under id 5, hasLeaf(5) destroys it, drops id 5 from the map and returns false.
        if ((baseLeaf instanceof DialogLeaf) && ((DialogLeaf) baseLeaf).dismissible) {
            removeLeaf(i);
            return false;
        }
        return this.leaves.containsKey(i);
    }

    public final void removeLeaf(int i) {
        // Without a context, nothing is removed or destroyed.
        if (getContext() != null) {
            BaseLeaf remove = this.leaves.remove(Integer.valueOf(i));
            if (remove != null) {
                remove.destroy();
            }
        }
    }

    public final Fragment getFragment() {
        return this.fragment;
    }

    public final LifecycleCoroutineScope getLifecycleScope() {
        Fragment fragment2 = this.fragment;
        // Null when no fragment has been set, and then addLeaf launches nothing.
        return fragment2 instanceof LifecycleOwner && fragment2 != null ? LifecycleOwnerKt.getLifecycleScope(fragment2) : null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaves are only notified here. They stay in the map and are not destroyed.
        for (Map.Entry<Integer, BaseLeaf> value : this.leaves.entrySet()) {
            value.getValue().onDetach();
        }
    }

    public final void setFragment(Fragment fragment2) {
        this.fragment = fragment2;
    }
}
