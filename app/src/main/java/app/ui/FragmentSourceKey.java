/*
 * Wraps a weak reference to a fragment so SafSourceHelper can put it into an ability tree and read
 * it back later.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.UUID;

public final class FragmentSourceKey implements ExtraParamMarker {
    public final WeakReference<Fragment> fragmentRef;

    public FragmentSourceKey() {
        // The no-argument form leaves fragmentRef null, which getSourceFragment turns into a null
        // result.
        this(null);
    }

    public FragmentSourceKey(WeakReference<Fragment> fragmentRef) {
        this.fragmentRef = fragmentRef;
        UUID.randomUUID().toString();
    }
}
