/*
 * Keeps per-fragment maps of views and sheet controllers keyed by the same strings, and pushes
 * visibility changes to each controller whose key has a view. A static initialiser also registers
 * one shared BrickRegistrar under every key that BrickRegistrar lists. The maps are
 * insertion-ordered, so dispatch follows the order in which views were added.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FragmentBrickRegistry {
    public static final int DEFAULT_FLAGS = 0;
    public final Fragment fragment;
    public final Map<String, View> views;
    public final DialogViewHolderAlt dialogHolder;
    public final BrickScope scope;
    public final Map<String, SheetController> sheetControllers;

    public FragmentBrickRegistry(Fragment fragment, DialogViewHolderAlt dialogHolder, BrickScope scope) {
        this.fragment = fragment;
        this.dialogHolder = dialogHolder;
        this.scope = scope;
        this.sheetControllers = new LinkedHashMap();
        this.views = new LinkedHashMap();
    }

    public final void dispatchVisibility(boolean visible) {
        // Only keys that have a view are visited; a controller stored without a matching view
        // never receives the change.
        for (Map.Entry<String, View> entry : this.views.entrySet()) {
            String str = entry.getKey();
            entry.getValue();
            SheetController bus = this.sheetControllers.get(str);
            if (bus != null) {
                bus.setVisibility(visible);
            }
        }
    }

    static {
        // Runs once when the class is first initialised; every key maps to this same registrar
        // instance.
        BrickRegistrar registrar = new BrickRegistrar();
        for (Object key : BrickRegistrar.brickKeys()) {
            ((Map) BrickMap.registry).put(key, registrar);
        }
    }
}
