/*
 * Handles socket events for a drama fragment's debug connection. When the socket opens, it sends a
 * shareDevParams message with the device's first Wi-Fi address and the fragment's server and
 * WebSocket ports. When the socket fails, it connects to the next entry in the fragment's host
 * list. The fragment's hostIndex is shared state that is advanced here, so each failure tries
 * exactly one further host until the list runs out. Close and error events are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniDramaFragment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DramaFragmentTask implements SocketListener {
    public final MiniDramaFragment fragment;
    public final String sessionKey;

    public DramaFragmentTask(MiniDramaFragment fragment, String sessionKey) {
        this.fragment = fragment;
        this.sessionKey = sessionKey;
    }

    @Override
    public final void onOpen() {
        // Nothing is sent when there is no activity, no Wi-Fi address or no socket client; each
        // case returns silently.
        try {
            MiniDramaFragment miniDramaFragment = this.fragment;
            if (miniDramaFragment.getCurrentActivity() == null) {
                return;
            }
            List<String> wifiIpAddresses = WifiAddressUtils.getWifiIpAddresses();
            if (wifiIpAddresses.isEmpty()) {
                return;
            }
            Object str = ListUtils.firstItem(wifiIpAddresses);
            MinisWebSocketClient minisWebSocketClient = miniDramaFragment.webSocketClient;
            if (minisWebSocketClient == null) {
                return;
            }
            // The message has the shape
            // {"method":"shareDevParams","payload":{"host":firstAddress,"port":serverPort,"wsPort":wsPort}}
            // and is sent as one JSON string.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("method", "shareDevParams");
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("host", str);
            jSONObject2.put("port", miniDramaFragment.serverPort);
            jSONObject2.put("wsPort", miniDramaFragment.wsPort);
            jSONObject.put("payload", jSONObject2);
            minisWebSocketClient.sendMessage(ViewUtils.toJsonString(jSONObject));
        } catch (Throwable e) {
            // Any throwable, including a checked JSONException from put, is rethrown unwrapped
            // through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onFailure() {
        // Example: with three hosts and hostIndex 0, successive failures connect to entries 0, 1
        // and 2 and leave hostIndex at 3. A fourth failure finds that length 3 is not greater than
        // 3, so it stops without reconnecting.
        try {
            MiniDramaFragment miniDramaFragment = this.fragment;
            String str = this.sessionKey;
            JSONArray hostList2 = miniDramaFragment.hostList;
            if (hostList2 == null) {
                return;
            }
            if (hostList2.length() > miniDramaFragment.hostIndex) {
                Object obj = hostList2.get(miniDramaFragment.hostIndex);
                // The index is advanced before connecting, so a failure reported during
                // connectDebugSocket already sees the next entry rather than the same one.
                miniDramaFragment.hostIndex++;
                miniDramaFragment.connectDebugSocket(obj.toString(), str);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onError() {
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
