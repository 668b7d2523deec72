/*
 * Contract for registering observers of Long values under a string key, either plainly or tied to
 * a lifecycle owner, and for passing an activity together with a lifecycle state.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.fragment.app.FragmentActivity;

public interface RoomIdSubscriber {

    void subscribe(String key, Observer<Long> observer);

    void subscribeWithOwner(String key, LifecycleOwner owner, Observer<Long> observer);

    void updateState(FragmentActivity chatContext, Lifecycle.State lifecycleState);
}
