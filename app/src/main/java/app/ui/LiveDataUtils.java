package app.ui;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataUtils {
    public static final void decrement(MutableLiveData<Integer> liveData) {
        Integer value = liveData.getValue();
        // A null value becomes 0, not -1. Off the main thread the change is posted and applies
        // later.
        LiveDataUtilsKt.setLiveDataValue(liveData, value != null ? value.intValue() - 1 : 0);
    }
}
