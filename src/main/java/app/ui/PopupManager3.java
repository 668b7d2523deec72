/*
 * Tracks toast windows so they can be dismissed together or shown again on a new screen. register
 * keeps a weak reference to each window and stores its host under the view's reuse id, so a later
 * host with the same id replaces the earlier one. showPending walks the stored hosts, drops
 * expired ones and re-shows the rest on the given Activity or Dialog for their remaining time.
 * dismissAll closes live windows without animation and forgets them, but leaves the hosts in
 * place.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class PopupManager3 {
    public static final PopupManager3 INSTANCE = new PopupManager3();

    /**
     * Keyed by uniqueIdForReuse. Entries leave this map only when showPending finds them expired.
     */
    public static final Map<Integer, ToastHost> hosts = new LinkedHashMap<Integer, ToastHost>();
    /**
     * Weak references let a listed window be garbage-collected. Collected entries are skipped by
     * dismissAll.
     */
    public static final Set<WeakReference<TuxToastWindow>> windows = new LinkedHashSet<WeakReference<TuxToastWindow>>();

    /**
     * 关闭所有浮层
     */
    public static void dismissAll() {
        for (WeakReference<TuxToastWindow> weakReference : windows) {
            TuxToastWindow tuxToastWindow = weakReference.get();
            if (tuxToastWindow != null) {
                // Turning off the dismiss animation before dismiss makes each window close at
                // once.
                tuxToastWindow.toastHost.getToastView().hasDismissAnimation = false;
                tuxToastWindow.dismiss();
            }
        }
        windows.clear();
    }

    /**
     * 在新的 Activity 或 Dialog 上重新显示尚未过期的浮层，已过期的移除
     */
    public static void showPending(Object anchor) {
        Set<Map.Entry<Integer, ToastHost>> entries = hosts.entrySet();
        Iterator<Map.Entry<Integer, ToastHost>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            ToastHost toastParams = iterator.next().getValue();
            long now = SystemClock.elapsedRealtime();
            LoadingData toastView = toastParams.getToastView();
            Long expireTime = toastView.expireTime;
            // A missing or non-positive expiry counts as expired, as does one that has already
            // been reached.
            if (expireTime == null || expireTime <= 0 || now >= expireTime) {
                iterator.remove();
                continue;
            }
            toastView.hasShowAnimation = false;
            // The remaining time becomes the new duration. For example, an expiry of 5000 and a
            // now of 3500 show the toast for 1500 more ms, without its entrance animation.
            toastView.duration = expireTime - now;
            // If the anchor is neither an Activity nor a Dialog, or the host is of another type,
            // the entry is kept but nothing is shown.
            if (anchor instanceof Activity) {
                if (toastParams instanceof PopupConfig3) {
                    ToastBuilder6 toastBuilder2 = new ToastBuilder6((Activity) anchor);
                    toastBuilder2.params = (PopupConfig3) toastParams;
                    toastBuilder2.show();
                } else if (toastParams instanceof ToastParams3) {
                    ToastBuilder5 toastBuilder = new ToastBuilder5((Activity) anchor);
                    toastBuilder.params = (ToastParams3) toastParams;
                    toastBuilder.show();
                } else if (toastParams instanceof ToastParams4) {
                    ToastBuilder7 toastBuilder3 = new ToastBuilder7((Activity) anchor);
                    toastBuilder3.params = (ToastParams4) toastParams;
                    toastBuilder3.show();
                }
            } else if (anchor instanceof Dialog) {
                if (toastParams instanceof PopupConfig3) {
                    ToastBuilder6 toastBuilder2 = new ToastBuilder6((Dialog) anchor);
                    toastBuilder2.params = (PopupConfig3) toastParams;
                    toastBuilder2.show();
                } else if (toastParams instanceof ToastParams3) {
                    ToastBuilder5 toastBuilder = new ToastBuilder5((Dialog) anchor);
                    toastBuilder.params = (ToastParams3) toastParams;
                    toastBuilder.show();
                } else if (toastParams instanceof ToastParams4) {
                    ToastBuilder7 toastBuilder3 = new ToastBuilder7((Dialog) anchor);
                    toastBuilder3.params = (ToastParams4) toastParams;
                    toastBuilder3.show();
                }
            }
        }
    }

    /**
     * 注册弹窗
     */
    public static void register(TuxToastWindow tuxToastWindow) {
        // WeakReference uses identity equality, so registering the same window twice adds two set
        // entries.
        windows.add(new WeakReference<TuxToastWindow>(tuxToastWindow));
        ToastHost toastParams = tuxToastWindow.toastHost;
        LoadingData toastView = toastParams.getToastView();
        hosts.put(toastView.uniqueIdForReuse, toastParams);
    }
}
