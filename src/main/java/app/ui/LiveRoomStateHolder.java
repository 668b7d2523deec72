/*
 * Live room render state contract extending RenderLifecycle: it exposes TemplateItemInfo and
 * loading LiveData, a state setter, a lifecycle-bound observer and a FlagSource.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LiveRoomStateHolder extends RenderLifecycle {
    MutableLiveData<TemplateItemInfo> getLiveState();

    MutableLiveData<Boolean> getLoadingLiveData();

    MutableLiveData<TemplateItemInfo> getStateLiveData();

    void setState(TemplateItemInfo state);

    /**
     * The observer is tied to the given LifecycleOwner.
     */
    void observeState(LifecycleOwner owner, Function1<? super TemplateItemInfo, Unit> observer);

    FlagSource getFlagSource();

    TemplateItemInfo getCurrentState();
}
