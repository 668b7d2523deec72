/*
 * Produces the root view for a live feed cell, reusing a cached view before inflating a new one,
 * and times the whole lookup under live_feed_view_create_duration. It checks three sources in
 * turn: ViewPool's map keyed by event type, ViewPool's cached list, and LiveCardCache's lists
 * keyed by fragment. It inflates a fresh layout only when none of them yields a view. The ViewPool
 * map is shared static state that is cleared and set to null on its first hit, so it serves at
 * most one view.
 */
package app.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class FeedViewFactory extends LambdaBase implements Function1 {

    public FeedViewFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CellRequestParams cellRequestParams = (CellRequestParams) obj;
        AbInitMonitor.begin("live_feed_view_create_duration", true);
        SubscribeUtils3 subscribeUtils3 = SubscribeUtils3.INSTANCE;
        LayoutInflater layoutInflater = cellRequestParams.inflater;
        ViewGroup viewGroup = cellRequestParams.parent;
        // A null event type becomes the empty string so it can still serve as a map key.
        String str = cellRequestParams.config.eventType;
        if (str == null) {
            str = "";
        }
        Fragment fragment = cellRequestParams.fragment;
        subscribeUtils3.getClass();
        ViewPool.INSTANCE.getClass();
        View view = null;
        // The map keyed by event type is used only while ViewPool's enabled flag is set.
        if (ViewPool.enabledFlag.get() && ViewPool.cachedViews != null) {
            HashMap<String, View> hashMap = ViewPool.cachedViews;
            View view2 = hashMap != null ? hashMap.get(str) : null;
            // On a hit, the whole map is cleared and dropped, so later calls skip this step; a
            // miss leaves the map intact.
            if (view2 != null) {
                HashMap<String, View> hashMap2 = ViewPool.cachedViews;
                if (hashMap2 != null) {
                    hashMap2.clear();
                }
                ViewPool.cachedViews = null;
            }
            view = view2;
        }
        // When the map gives nothing and FeedLiveCardFpsOpt bit 4 is set, the view at the end of
        // the cached list is taken.
        if (view == null && FeedLiveCardFpsOpt.isBit4Set()) {
            LinkedList<View> linkedList = ViewPool.cachedList;
            if (linkedList == null || linkedList.isEmpty()) {
                view = null;
            } else {
                // If the list is empty at removal, the exception becomes null and the lookup falls
                // through to the next source.
                try {
                    view = linkedList.removeLast();
                } catch (NoSuchElementException unused) {
                    view = null;
                }
            }
        }
        if (view == null) {
            LiveCardCache cache = LiveCardCache.getInstance();
            cache.getClass();
            // This step supplies no view; it only lowers the prepared count for this event type by
            // one and never below zero, so 2 becomes 1 and 0 stays 0.
            if (FeedLiveCardFpsOpt.isBit4Set() && !TextUtils.isEmpty(str) && cache.preparedViewIds != null) {
                Integer num = (Integer) ((ConcurrentHashMap) cache.preparedViewIds).get(str);
                if (num != null && num.intValue() > 0) {
                    ((ConcurrentHashMap) cache.preparedViewIds).put(str, Integer.valueOf(num.intValue() - 1));
                }
            }
            if (SettingsHolderC8.isEnabled() && cache.fragmentViews != null && !((ConcurrentHashMap) cache.fragmentViews).isEmpty()) {
                Set<Fragment> keySet = ((ConcurrentHashMap) cache.fragmentViews).keySet();
                // The list of the requesting fragment is tried first.
                LinkedList<View> linkedList2 = keySet.contains(fragment) ? (LinkedList<View>) ((ConcurrentHashMap) cache.fragmentViews).get(fragment) : null;
                // If that list is missing or empty, the other fragments are scanned in key-set
                // order, and the first non-empty list found is used.
                if (linkedList2 == null || linkedList2.isEmpty()) {
                    Iterator<Fragment> it = keySet.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Fragment next = it.next();
                        // If the loop ends without a break, linkedList2 may hold the last list it
                        // looked at, which can be null or empty; the check below rejects both.
                        if (next != fragment && (linkedList2 = (LinkedList<View>) ((ConcurrentHashMap) cache.fragmentViews).get(next)) != null && (!linkedList2.isEmpty())) {
                            break;
                        }
                    }
                }
                if (linkedList2 != null && (!linkedList2.isEmpty())) {
                    // Views are taken from the front of the fragment list, while the ViewPool list
                    // above is taken from the back.
                    view = linkedList2.removeFirst();
                }
            }
            if (view == null) {
                // Inflating a new layout is the last resort, used only when every cache source
                // gave null.
                view = ViewUtils5.inflate(layoutInflater, R.layout.dgm, viewGroup, false);
            }
        }
        // The timer ends on every path that returns normally, including both reuse and inflation.
        AbInitMonitor.end("live_feed_view_create_duration", true);
        return view;
    }
}
