/*
 * Base for a favorites tab. It exposes its tab item, keeps a LiveData counter that starts at zero,
 * and stays registered on the default EventBus while its lifecycle runs.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.favorites.base.FavoriteTabItemV2;

import org.greenrobot.eventbus.EventBus;

public abstract class FavoriteTabBase {
    public abstract FavoriteTabItemV2 getTab();

    public void onLifecycleEvent(Lifecycle.Event event) {
        int ordinal = event.ordinal();
        // In Lifecycle.Event, ordinal 0 is ON_CREATE and ordinal 5 is ON_DESTROY, so the tab
        // receives events from create until destroy.
        if (ordinal == 0) {
            EventBus.getDefault().register(this);
        } else if (ordinal == 5) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * An unset value is left unchanged. Otherwise the delta is added, so 3 plus 2 sets 5, and a
     * negative i subtracts.
     */
    public static void add(MutableLiveData<Integer> mutableLiveData, int i) {
        Integer value = mutableLiveData.getValue();
        if (value != null) {
            mutableLiveData.setValue(value.intValue() + i);
        }
    }

    public final MutableLiveData<Integer> count = new MutableLiveData<>(0);

    /**
     * There is no floor, so a value of 0 becomes -1.
     */
    public static void decrement(MutableLiveData<Integer> mutableLiveData) {
        Integer value = mutableLiveData.getValue();
        if (value != null) {
            mutableLiveData.setValue(value.intValue() - 1);
        }
    }
}
