/*
 * Process-wide holder for live card state: room structs by key, three string callbacks, and pools
 * of prepared texture, surface and per-fragment views. notifyAll and resetAll fan a value, or
 * null, out to every callback that is set. clearAll empties the view pools and runs the reset and
 * release hooks.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.follow.presenter.RoomStruct;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveCardCache {
    /**
     * Created lazily by getInstance; read it through that method.
     */
    public static LiveCardCache sInstance;
    public final HashMap<String, RoomStruct> roomStructs = new HashMap<>();
    public StringCallback2 pageCallback;
    public StringCallback2 secondaryCallback;
    public StringCallback2 tertiaryCallback;
    public Runnable resetRunnable;
    public PreviewCardDegradeTask releaseTask;
    /**
     * Any map assigned here must be a ConcurrentHashMap, because clearAll and
     * LiveViewFactory.createView cast it to that type. Null means no pool.
     */
    public volatile Map<String, View> preparedTextureViews = null;
    public volatile Map<String, View> preparedSurfaceViews = null;
    /**
     * Cleared by clearAll only while SettingsHolderC8.isEnabled() returns true.
     */
    public volatile Map<Fragment, LinkedList<View>> fragmentViews = null;
    /**
     * clearAll leaves this map untouched.
     */
    public volatile Map<String, Integer> preparedViewIds = null;

    /**
     * The lock is taken only while no instance exists, and the second null check inside it stops
     * two racing threads from each creating one.
     */
    public static LiveCardCache getInstance() {
        if (sInstance == null) {
            synchronized (LiveCardCache.class) {
                if (sInstance == null)
                    sInstance = new LiveCardCache();
            }
        }
        return sInstance;
    }

    public final void notifySecondary(String str) {
        StringCallback2 callback = this.secondaryCallback;
        if (callback != null)
            callback.onValue(str);
    }

    /**
     * The page callback fires before the tertiary one, and an unset callback is skipped.
     */
    public final void notifyPageAndTertiary(String str) {
        StringCallback2 callback = this.pageCallback;
        if (callback != null)
            callback.onValue(str);
        StringCallback2 callback2 = this.tertiaryCallback;
        if (callback2 != null)
            callback2.onValue(str);
    }

    /**
     * Each pool is emptied before its field is nulled, so holders of the old map reference see it
     * empty. The texture and surface pools and the release task are handled whether or not the
     * settings check passed, with the release task running last.
     */
    public final void clearAll() {
        if (SettingsHolderC8.isEnabled()) {
            Map<Fragment, LinkedList<View>> map = this.fragmentViews;
            if (map != null) {
                ((ConcurrentHashMap<Fragment, LinkedList<View>>) map).clear();
                this.fragmentViews = null;
            }
            Runnable runnable = this.resetRunnable;
            if (runnable != null)
                runnable.run();
        }
        Map<String, View> map2 = this.preparedTextureViews;
        if (map2 != null) {
            ((ConcurrentHashMap<String, View>) map2).clear();
            this.preparedTextureViews = null;
        }
        Map<String, View> map3 = this.preparedSurfaceViews;
        if (map3 != null) {
            ((ConcurrentHashMap<String, View>) map3).clear();
            this.preparedSurfaceViews = null;
        }
        PreviewCardDegradeTask task = this.releaseTask;
        if (task != null)
            task.run();
    }

    public final void resetAll() {
        notifyPageAndTertiary(null);
        notifySecondary(null);
    }

    /**
     * Delivery order is page, tertiary, then secondary.
     */
    public final void notifyAll(String str) {
        notifyPageAndTertiary(str);
        notifySecondary(str);
    }
}
