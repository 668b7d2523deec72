package app.ui;

import com.zenlafen.tasm.LynxBackgroundRuntime;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import spark.lynx.view.LiteLynxView;

/**
 * 简单说明：从 LynxKitViewCache 的各视图集合中取可用视图，并从 pageSession 取后台 Runtime。
 */
public final class BulletinRuntimeProvider implements BulletinRuntimeSource {

    public final LynxKitViewCache manager;

    public BulletinRuntimeProvider(LynxKitViewCache manager) {
        this.manager = manager;
    }

    /** 简单说明：Return the first view that has not been destroyed: pending, on-screen, off-screen, then pooled. */
    @Override
    public final LiteLynxView getActiveSession() {
        LynxKitViewCache manager = this.manager;
        LiteLynxView pending = manager.pendingKitView;
        if (pending != null && !pending.hasDestroyed) {
            return pending;
        }
        // Groups are scanned in the map's iteration order, and an all-destroyed group falls
        // through to the next one. For example, with groups a=[destroyed v1] and b=[v2], v2 is
        // returned.
        Iterator<Map.Entry<String, CopyOnWriteArrayList<LiteLynxView>>> onScreen = manager.onScreenViews.entrySet().iterator();
        while (onScreen.hasNext()) {
            Iterator<LiteLynxView> views = onScreen.next().getValue().iterator();
            LiteLynxView found = null;

            while (views.hasNext()) {
                LiteLynxView view = views.next();
                if (!view.getHasDestroyed()) {
                    found = view;
                    break;
                }
            }

            LiteLynxView candidate = found;
            if (candidate != null) {
                return candidate;
            }
        }
        // Off-screen views are reached only when no on-screen view is alive.
        Iterator<Map.Entry<String, CopyOnWriteArrayList<LiteLynxView>>> offScreen = this.manager.offScreenViews.entrySet().iterator();
        while (offScreen.hasNext()) {
            Iterator<LiteLynxView> views = offScreen.next().getValue().iterator();
            LiteLynxView found = null;

            while (views.hasNext()) {
                LiteLynxView view = views.next();
                if (!view.getHasDestroyed()) {
                    found = view;
                    break;
                }
            }

            LiteLynxView candidate = found;
            if (candidate != null) {
                return candidate;
            }
        }
        // The pool comes from the same preLayoutStore value that BulletinPreLayoutTask uses for
        // preLayout.
        Iterator<LiteLynxView> pooled = ((LynxAsyncManager) this.manager.preLayoutStore.getValue()).pooledViews.iterator();
        LiteLynxView pooledView = null;

        while (pooled.hasNext()) {
            LiteLynxView view = pooled.next();
            if (!view.getHasDestroyed()) {
                pooledView = view;
                break;
            }
        }

        // Null when the pending, on-screen, off-screen and pooled views are all missing or
        // destroyed.
        LiteLynxView post = pooledView;
        return post;
    }

    /** 简单说明：Return a background runtime from pageSession. */
    @Override
    public final LynxBackgroundRuntime getRuntime() {
        BridgeEvent2 pageSession = this.manager.pageSession;
        // Returns null when there is no page session, even if live views exist.
        return pageSession != null ? pageSession.runtime : null;
    }
}
