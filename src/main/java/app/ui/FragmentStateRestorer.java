/*
 * Restores a fragment's saved state registry in three ordered steps: attach the registry, enable
 * saved state handles, then restore from the registryState sub-bundle.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandleSupport;

public final class FragmentStateRestorer extends StateRestorer {
    public final Fragment fragment;

    public FragmentStateRestorer(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void restore() {
        fragment.mSavedStateRegistryController.savedStateRegistry.performAttach();
        SavedStateHandleSupport.enableSavedStateHandles(fragment);
        Bundle savedFragmentState = fragment.mSavedFragmentState;
        // With no saved fragment state, null is passed and the registry has nothing to restore.
        Bundle registryState = savedFragmentState != null ? savedFragmentState.getBundle("registryState") : null;
        fragment.mSavedStateRegistryController.performRestore(registryState);
    }
}
