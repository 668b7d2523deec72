/*
 * Shares each bulletin's subscription status through LiveData, kept separately for each signed-in
 * user. Observers register through observeSubscribeStatus and are tied to their lifecycle owner.
 * publishSubscribeStatus pushes a new status to those observers and also posts a tracking event.
 * Both methods resolve the current user the same way and create that user's state on first use, so
 * they can be called in either order.
 */
package app.ui;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class BulletinSubscriptionManager {

    public static final BulletinSubscriptionManager INSTANCE = new BulletinSubscriptionManager();
    /**
     * Keyed by the current user id, so each account sees only its own statuses; nothing in this
     * class removes entries.
     */
    public static final Map<String, UserBulletinState> stateByUser = new LinkedHashMap();

    /**
     * Returns the latest status published for this bulletin, or null when none has been published
     * yet for the current user.
     */
    public static ActionStatus observeSubscribeStatus(long bulletinId, LifecycleOwner owner, Observer observer) {
        String userId = ((AccountUserServiceImpl) ServiceLocator31.getService()).getCurUserId();
        UserBulletinState state = stateByUser.get(userId);
        if (state == null) {
            state = new UserBulletinState();
            stateByUser.put(userId, state);
        }
        MutableLiveData<ActionStatus> liveData = state.liveDataByBulletin.get(bulletinId);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            state.liveDataByBulletin.put(Long.valueOf(bulletinId), liveData);
        }
        // Observation follows the owner's lifecycle; the observer is also recorded in the
        // per-bulletin list below until the owner is destroyed.
        liveData.observe(owner, observer);
        List observers = state.observersByBulletin.get(Long.valueOf(bulletinId));
        if (observers == null) {
            observers = new ArrayList();
            state.observersByBulletin.put(Long.valueOf(bulletinId), observers);
        }
        observers.add(observer);
        final List ownerObservers = observers;
        // On ON_DESTROY the observer is dropped from the recorded list, and this lifecycle
        // observer unregisters itself so that it fires once.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ownerObservers.remove(observer);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
        return liveData.getValue();
    }

    public static void publishSubscribeStatus(long bulletinId, ActionStatus status) throws JSONException {
        String userId = ((AccountUserServiceImpl) ServiceLocator31.getService()).getCurUserId();
        UserBulletinState state = stateByUser.get(userId);
        if (state == null) {
            state = new UserBulletinState();
            stateByUser.put(userId, state);
        }
        // INVALID never reaches the LiveData, so observers keep the last valid status; the
        // tracking event below is still sent for it.
        if (status != ActionStatus.INVALID) {
            MutableLiveData<ActionStatus> liveData = state.liveDataByBulletin.get(bulletinId);
            if (liveData == null) {
                liveData = new MutableLiveData<>();
                state.liveDataByBulletin.put(Long.valueOf(bulletinId), liveData);
            }
            // setValue may only be called on the main thread; from any other thread postValue
            // schedules the update there, so observers see it later.
            if (ViewUtils5.currentThread() == Looper.getMainLooper().getThread()) {
                liveData.setValue(status);
            } else {
                liveData.postValue(status);
            }
        }
        JSONObject params = new JSONObject();
        // The id is sent as a string, so bulletin 42 is sent as "42".
        params.put("bbId", String.valueOf(bulletinId));
        params.put("subscribeStatus", status.getStatus());
        EventBus13.post(new TrackedEvent(System.currentTimeMillis(), new JsonParams3(params), "notifyBulletinStatusChanged"));
    }
}
