/*
 * The contract for a page host: a LifecycleOwner with a page identity. It exposes event handling,
 * the bind dispatcher, the list view, per-name component data observation, lookup and clearing,
 * the page type, component indexes, touch dispatch, refresh, and event maps per page.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hybrid.spark.raven.data.EventModel;
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.IRavenEventAbility;

import java.util.Map;

/** Contract for the host that owns the page. */
public interface RavenPageHost extends LifecycleOwner, PageIdentity {

    IRavenEventAbility getEventAbility();

    ComponentBindDispatcher getDispatcherHub();

    PowerList getPageSource();

    <T> void observeSection(String section, LifecycleOwner owner, Observer<T> observer);

    void observeData(String name, LifecycleOwner owner, Observer<ComponentModel> observer);

    void clearData(String name);

    <T> T getComponent(String name);

    int getPageType();

    int getComponentIndex(String name);

    boolean dispatchTouch(View view, MotionEvent motionEvent);

    void refresh();

    Map<String, EventModel> getEvents(String page);

}
