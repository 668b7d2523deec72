/*
 * Implements the reused UI slot host with no behavior. Both view factories return a blank View
 * built from the given context, and every bind, unbind, attach and detach call does nothing.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptySlotFactory2 implements ReusedUISlotHost {
    @Override
    public final View createView(Context context, LayoutInflater layoutInflater, int i, ViewGroup viewGroup, boolean z) {
        // The inflater, layout number, parent and attach flag are ignored, and the blank view is
        // not added to the parent here.
        return new View(context);
    }

    @Override
    public final View createFragmentView(String str, Context context, Fragment fragment, int i, LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, boolean z2) {
        return new View(context);
    }

    /**
     * Nothing is stored, so unbind has nothing to undo and these calls can come in any order.
     */
    @Override
    public final void bindFragment(Fragment fragment, HostActivity hostActivity) {
    }

    @Override
    public final void unbind() {
    }

    @Override
    public final void attachFragment(Context context, ListViewType listViewType, Fragment fragment, String str) {
    }

    @Override
    public final void detachFragment(Context context, Fragment fragment, String str) {
    }

    @Override
    public final <RECEIVER extends PagingMarker> void bindSlot(ReusedUISlotAssem<RECEIVER> reusedUISlotAssem, String str, boolean z, Function0<Unit> function0) {
    }
}
