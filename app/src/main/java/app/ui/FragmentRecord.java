/*
 * Per-fragment entry that PageStackRegistry.bindFragmentRecord stores for a page, holding the
 * fragment weakly together with its parent's key.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public final class FragmentRecord {
    /**
     * Starts true and is set to false by markFragmentDetached, which leaves the record in place.
     */
    public boolean active;
    public final WeakReference<Fragment> fragmentRef;
    /**
     * The parent fragment's hashCode as a string, or null when the fragment had no parent.
     */
    public final String parentKey;

    public FragmentRecord(String parentKey, WeakReference fragmentRef) {
        this.fragmentRef = fragmentRef;
        this.parentKey = parentKey;
        this.active = true;
    }
}
