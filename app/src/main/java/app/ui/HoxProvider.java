/*
 * Hands back the Hox view model kept in a host activity's ViewModelStore, creating it through
 * HoxViewModelFactory only when the store lacks one.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.hox.Hox;

public final class HoxProvider {
    public HoxProvider() {
    }

    /**
     * Each call builds a new factory, but ViewModelProvider uses it only when the store has no Hox
     * yet; synchronized serializes calls on this provider instance.
     */
    public synchronized Hox obtainHox(FragmentActivity hostActivity) {
        return new ViewModelProvider(hostActivity, new HoxViewModelFactory(hostActivity)).get(Hox.class);
    }
}
