/*
 * Wraps a new ComponentHolder5 built from the given key and data; the holder reference is final,
 * but the holder's own mutable fields stay writable.
 */
package app.ui;

import com.ss.android.ugc.aweme.components.model.ComponentData;
import com.ss.android.ugc.aweme.components.model.ComponentKey;

public final class ComponentWrapper {
    public final ComponentHolder5 holder;

    public ComponentWrapper(ComponentKey key, ComponentData data) {
        this.holder = new ComponentHolder5(key, data);
    }
}
