/*
 * Lifecycle owner that also exposes an associated AndroidX Fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public interface FragmentOwner extends LifecycleOwner {
    Fragment getFragment2();
}
