/*
 * Abstract base that registers itself with the default EventBus on ON_CREATE and unregisters on
 * ON_DESTROY, ignoring other events; subclasses supply createViewState, and counter starts at
 * zero.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import org.greenrobot.eventbus.EventBus;

public abstract class LifecycleEventHolder {
    public final MutableLiveData<Integer> counter = new MutableLiveData<>(0);

    public void onVisibilityChanged(boolean visible) {}

    public abstract ViewState9 createViewState();

    public void onLifecycleEvent(Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                EventBus.getDefault().register(this);
                break;
            case ON_DESTROY:
                EventBus.getDefault().unregister(this);
                break;
            default:
                break;
        }
    }
}
