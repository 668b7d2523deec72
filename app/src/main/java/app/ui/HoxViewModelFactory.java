/*
 * Lets a ViewModelProvider build Hox view models tied to the captured activity; whatever class is
 * requested, create always returns a new Hox for that activity.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.hox.Hox;

public final class HoxViewModelFactory implements ViewModelProvider.Factory {
    public final FragmentActivity host;

    public HoxViewModelFactory(FragmentActivity hostActivity) {
        this.host = hostActivity;
    }

    @Override //  androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> clazz) {
        // The requested class is not consulted, so this factory only fits requests for Hox.
        return (T) new Hox(host);
    }
}
