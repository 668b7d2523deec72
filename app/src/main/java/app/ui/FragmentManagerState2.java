/*
 * Holder subclass typed to an AndroidX FragmentManager, with no initial value given.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerState2 extends WritableValueHolder<FragmentManager> {
}
