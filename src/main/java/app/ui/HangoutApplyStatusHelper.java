/*
 * Keeps a static, de-duplicated list of MultiGuestListener2 objects and the lifetime of one shared
 * push handler for the skylight update message. The first add while it is unregistered registers
 * updateHandler with the dispatcher. Removing the last listener takes that handler out again and
 * resets the flag, so adds and removes must be paired. Both calls only log and return when the P2
 * setting is off. The instance callbacks ignore messages and only log connect state.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestHangupP2EnableSetting;
import com.bytedance.android.livesdkapi.ws.LiveWsMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 多人连线P2
 */
public final class HangoutApplyStatusHelper implements LiveWsMessageListener2 {

    /**
     * Set by addListener and cleared by removeListener. It mirrors whether updateHandler has been
     * handed to the dispatcher.
     */
    public static boolean registered = false;
    public static final List<MultiGuestListener2> listeners = new ArrayList<>();

    public static final MultiGuestUpdateSkylightHandler updateHandler = new MultiGuestUpdateSkylightHandler();

    public static void addListener(MultiGuestListener2 listener) {
        if (!MultiGuestHangupP2EnableSetting.isEnable()) {
            Logger26.info("MultiHangupApplyStatusUpdateHelper", "MultiGuestHangupP2EnableSetting is not enable");
            return;
        }

        Logger26.info("legolas_im", "addHangupApplyStatusListener");

        // Registers once, either on the first add or on the first add after the list last became
        // empty.
        if (!registered) {
            Logger26.info("legolas_im", "MultiHangupApplyStatusUpdateHelper init");
            PushMessageDispatcher.INSTANCE.register(updateHandler);
            registered = true;
        }

        // Duplicates are skipped, so a single remove fully takes a listener out.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(MultiGuestListener2 listener) {
        if (!MultiGuestHangupP2EnableSetting.isEnable()) {
            Logger26.info("MultiHangupApplyStatusUpdateHelper", "MultiGuestHangupP2EnableSetting is not enable");
            return;
        }
        Logger26.info("legolas_im", "removeHangupApplyStatusListener");

        listeners.remove(listener);
        // Only the removal of the last listener unregisters the handler.
        if (listeners.isEmpty()) {
            PushMessageDispatcher dispatcher = PushMessageDispatcher.INSTANCE;
            // Holds the dispatcher's lock so the lookup, the removal and syncHandlers run as one
            // step for other code using that lock.
            synchronized (dispatcher) {
                LinkedHashMap<String, PushMessageHandler> handlers = PushMessageDispatcher.handlers;
                // only drop the entry if it is still our handler
                if (handlers.get("WebcastMultiGuestUpdateSkylightMessage") == updateHandler) {
                    handlers.remove("WebcastMultiGuestUpdateSkylightMessage");
                }
                dispatcher.syncHandlers();
            }
            // Clearing the flag lets the next addListener register the handler again.
            registered = false;
        }
    }

    /**
     * 收到推送消息不分发
     *
     * @param msgObj
     */
    @Override
    public final void onMessage(LiveWsMessage msgObj) {
    }

    @Override
    public final void onConnectState(ConnectState5 state, JSONObject connectJson) {
        Logger26.info("legolas_im", "MultiHangupApplyStatusUpdateHelper LiveWsConnectState=" + state + " connectJson=" + connectJson);
    }
}
