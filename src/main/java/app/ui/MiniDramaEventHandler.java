/*
 * Links bus events to the search list. It opens an inner drama flow for the drama view that
 * matches an event id, and it scrolls the list to a synced position. The handler registers with
 * the bus in its constructor and stays registered until destroy is called, so each instance must
 * be destroyed to stop receiving events. To open a flow it scans the list's view tree with
 * collectDramaViews, stops and releases the matched view, then routes to the URL the event
 * carries.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.zenlafen.react.bridge.JavaOnlyMap;
import com.ss.android.ugc.aweme.search.lynx.xsearch.newsearchlist.ui.SearchList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public final class MiniDramaEventHandler implements Destroyable2 {
    public final SearchList searchList;

    @Override
    public final void destroy() {
        // Without this call the bus keeps a reference to the handler and goes on delivering events
        // to it.
        EventBus.getDefault().unregister(this);
    }

    public MiniDramaEventHandler(SearchList searchList) {
        this.searchList = searchList;
        EventBus.getDefault().register(this);
    }

    // Walks the view tree depth-first; nested drama views come before their parent.
    public final List<MiniDramaView> collectDramaViews(ViewGroup viewGroup) {
        ArrayList arrayList = new ArrayList();
        if (viewGroup == null) {
            return arrayList;
        }
        int childCount = viewGroup.getChildCount();
        // The root is never added itself, and only children that are ViewGroups are searched. For
        // example, root > A(drama) > B(drama) gives [B, A].
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            ViewGroup viewGroup2 = childAt instanceof ViewGroup ? (ViewGroup) childAt : null;
            if (viewGroup2 != null) {
                arrayList.addAll(collectDramaViews(viewGroup2));
                if (viewGroup2 instanceof MiniDramaView) {
                    arrayList.add(viewGroup2);
                }
            }
        }
        return arrayList;
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public final void onOpenMiniDramaInnerFlowEvent(OpenMiniDramaInnerFlowEvent openMiniDramaInnerFlowEvent) {
        Object next;
        String string = openMiniDramaInnerFlowEvent.bundle.getString("id");
        // The first match in that depth-first order wins; if nothing matches, the event is
        // dropped.
        Iterator<MiniDramaView> it = collectDramaViews(this.searchList.mView).iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (((MiniDramaView) next).matchesId(string)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        MiniDramaView miniDramaView = (MiniDramaView) next;
        if (miniDramaView == null) {
            return;
        }
        String string2 = openMiniDramaInnerFlowEvent.bundle.getString("inner_drama_url");
        // Playback is stopped and the view released before routing, and the route is opened with
        // use_share_player=1.
        miniDramaView.stopPlayback();
        miniDramaView.release();
        // The activity comes from the list view's context, and the URL from the event's
        // inner_drama_url entry.
        SmartRoute routeBuildRoute = SmartRouter.buildRoute(ActivityResolver2.findActivity(this.searchList.mView.getContext()), string2);
        routeBuildRoute.withParam("use_share_player", "1");
        routeBuildRoute.open();
    }

    @EventSubscriber
    public final void onReceiveSyncMiniDramaListEvent(SyncMiniDramaListEvent syncMiniDramaListEvent) {
        int i = syncMiniDramaListEvent.position;
        // The position must lie in [0, itemCount). With 5 items, for example, 5 or -1 is ignored,
        // and so is any position when no adapter is set.
        if (i < 0) {
            return;
        }
        RecyclerAdapter adapter = this.searchList.mView.getAdapter();
        if (adapter == null || i >= adapter.getItemCount()) {
            return;
        }
        SearchList searchList = this.searchList;
        // scrollToPosition takes its arguments as a map keyed by "position", and the result
        // callback discards whatever it receives.
        JavaOnlyMap javaOnlyMap = new JavaOnlyMap();
        javaOnlyMap.put("position", Integer.valueOf(syncMiniDramaListEvent.position));
        searchList.scrollToPosition(javaOnlyMap, new NoOpCallback2());
    }
}
