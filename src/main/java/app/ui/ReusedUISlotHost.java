/*
 * An interface for hosting fragments and reusable UI slots. It covers attaching, binding and
 * detaching fragments, and binding slot assemblies under a key with optional view preloading and a
 * callback once the view is ready. It also covers creating or inflating views, plus a release call
 * with no arguments.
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

public interface ReusedUISlotHost {

    void attachFragment(Context context, FeedUiParams feedUiParams,
                        Fragment fragment, String tag);

    void bindFragment(Fragment fragment, HostActivity AmeActivity);

    void detachFragment(Context context, Fragment fragment, String tag);

    <RECEIVER extends PagingMarker> void bindSlot(
            ReusedUISlotAssem<RECEIVER> slot,
            String slotKey,
            boolean preloadView,
            Function0<Unit> onViewReady);

    /**
     * Unlike inflateView, this takes a slot view id, a fragment and a forceInflate flag alongside
     * the usual inflation arguments.
     */
    View createSlotView(String slotViewId,
                        Context context, Fragment fragment,
                        int resId,
                        LayoutInflater inflater,
                        ViewGroup viewGroup,
                        boolean attachToRoot, boolean forceInflate);

    View inflateView(Context context, LayoutInflater inflater,
                     int resource, ViewGroup root, boolean attachToRoot);

    void release();
}
