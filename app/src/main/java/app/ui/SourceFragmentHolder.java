/*
 * Holds a weak reference to a fragment so SourceFragmentHelper can bind it under
 * "source_default_key" without keeping the fragment alive; each construction also generates a
 * random UUID string and does not keep it.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * 持有来源 Fragment 的弱引用
 */
public final class SourceFragmentHolder implements ExtraParamMarker {
    /** Fragment 弱引用 */
    public final WeakReference<Fragment> fragmentRef;

    public SourceFragmentHolder() {
        this(null);
    }

    public SourceFragmentHolder(WeakReference<Fragment> weakReference) {
        this.fragmentRef = weakReference;
        UUID.randomUUID().toString();
    }
}
