/*
 * Contract for what a broadcast interaction host exposes to its helpers: the data channel, room,
 * root view, lookup of views by string id, the layered widget managers, the close handler and the
 * interaction controller.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.broadcast.video.VideoBroadcastInteractionFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.Layer2PriorityManager;
import com.bytedance.ies.sdk.widgets.LayeredWidgetManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface InteractionHost2 {

    /**
     * Returns a Unit callback bound to the given load priority.
     */
    Function0<Unit> createCallback(LoadPriority2 scene);

    VideoBroadcastCloseHandler getCloseHandler();

    DataChannel getDataChannel();

    TouchInterceptLayout getInteractionController();

    View getRootView();

    View findViewById(String id);

    LayeredWidgetManager getLayeredWidgetManager();

    Layer2PriorityManager getLayer2PriorityManager();

    VideoBroadcastInteractionFragment getBroadcastFragment();

    Room getRoom();
}
