/*
 * Lets ViewModelProvider build a RavenVm that carries a fixed name. A request for RavenVm or any
 * of its supertypes gets a new instance, and any other class throws IllegalArgumentException.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.hybrid.spark.raven.data.RavenVm;

public final class RavenVmFactory implements ViewModelProvider.Factory {
    public final String name;

    public RavenVmFactory(String str) {
        this.name = str;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(RavenVm.class)) {
            return (T) new RavenVm(this.name);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
