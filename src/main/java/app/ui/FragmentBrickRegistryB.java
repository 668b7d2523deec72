/*
 * Keeps per-fragment maps of views and sheet hosts keyed by shared strings, and forwards a
 * visibility flag to each host whose key also has a view. Both maps keep insertion order, so hosts
 * are notified in the order their views were added.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FragmentBrickRegistryB {
    public static final int DEFAULT_MODE = 0;
    public final Fragment fragment;
    public final DialogViewHolder dialogHolder;
    public final Map<String, SheetHost2> sheetHosts;
    public final Map<String, View> views;

    public FragmentBrickRegistryB(Fragment fragment, DialogViewHolder dialogHolder) {
        this.fragment = fragment;
        this.dialogHolder = dialogHolder;
        this.sheetHosts = new LinkedHashMap();
        this.views = new LinkedHashMap();
    }

    public final void dispatchVisibility(boolean visible) {
        // Keys without a host are skipped, and hosts without a view are never reached.
        for (Map.Entry<String, View> entry : this.views.entrySet()) {
            String key = entry.getKey();
            entry.getValue();
            SheetHost2 host = this.sheetHosts.get(key);
            if (host != null) {
                host.setVisibility(visible);
            }
        }
    }
}
