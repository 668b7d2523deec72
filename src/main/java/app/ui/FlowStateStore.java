/*
 * Reads and writes cached step holders kept in the LiveData of an activity-scoped ViewModel. They
 * are keyed first by the login scene's integer value and then by a step key. Both methods do
 * nothing on a null activity. A lookup returns null when the array, the scene map or the key is
 * missing.
 */
package app.ui;

import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.account.login.v2.timer.TimerHolder;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FlowStateStore {
    public static StepHolder getCachedStep(HostActivity activity, String stepKey, LoginScene scene) {
        Map<String, StepHolder> map;
        if (activity == null) return null;
        SparseArray<Map<String, StepHolder>> stateArray = ViewModelProviders.of(activity)
                .get(TimerHolder.class).timerStates.getValue();
        if (stateArray == null || (map = stateArray.get(scene.getValue())) == null) return null;
        return map.get(stepKey);
    }

    public static void setCachedStep(HostActivity activity, String stepKey, StepHolder step, LoginScene scene) {
        if (activity == null) return;
        LiveData<SparseArray<Map<String, StepHolder>>> liveData = ViewModelProviders.of(activity)
                .get(TimerHolder.class).timerStates;
        SparseArray<Map<String, StepHolder>> stateArray = liveData.getValue();
        if (stateArray == null) stateArray = new SparseArray<>();
        Map<String, StepHolder> map = stateArray.get(scene.getValue());
        // LinkedHashMap keeps step keys in insertion order, and putting an existing key again
        // replaces its holder in place.
        if (map == null) map = new LinkedHashMap<>();
        map.put(stepKey, step);
        stateArray.put(scene.getValue(), map);
        // postValue delivers later on the main thread. When the array already existed it was
        // changed in place, so reads see the new entry at once. A newly created array is visible
        // only after the post arrives.
        liveData.postValue(stateArray);
    }
}
