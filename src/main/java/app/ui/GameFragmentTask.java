/*
 * Handles socket events for a game fragment's debug connection. When the socket opens, it reports
 * the device's first Wi-Fi address, the fragment's server port and its debug port as a
 * shareDevParams message. When the socket fails, it moves to the next candidate in the fragment's
 * hostList, advancing the fragment's hostIndex. Close and error events are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GameFragmentTask implements SocketListener {
    public final MiniGameFragment fragment;
    public final String sessionKey;

    public GameFragmentTask(MiniGameFragment fragment, String sessionKey) {
        this.fragment = fragment;
        this.sessionKey = sessionKey;
    }

    @Override
    public final void onOpen() {
        try {
            MiniGameFragment miniGameFragment = this.fragment;
            // Each precondition (activity, at least one Wi-Fi address, an open debug socket) ends
            // the call quietly when missing, so no partial message is ever sent.
            if (miniGameFragment.getCurrentActivity() == null) {
                return;
            }
            List<String> wifiIpAddresses = WifiAddressUtils.getWifiIpAddresses();
            if (wifiIpAddresses.isEmpty()) {
                return;
            }
            Object str = ListUtils.firstItem(wifiIpAddresses);
            MinisWebSocketClient minisWebSocketClient = miniGameFragment.debugSocket;
            if (minisWebSocketClient == null) {
                return;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("method", "shareDevParams");
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("host", str);
            jSONObject2.put("port", miniGameFragment.serverPort);
            // The wsPort field carries the fragment's debugPort, while port carries serverPort.
            jSONObject2.put("wsPort", miniGameFragment.debugPort);
            jSONObject.put("payload", jSONObject2);
            minisWebSocketClient.sendMessage(ViewUtils.toJsonString(jSONObject));
        } catch (Throwable e) {
            // Checked exceptions from JSON building are rethrown unchanged instead of being
            // wrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onFailure() {
        // Once hostIndex reaches the list length, further failures do nothing. Example: a
        // two-entry list is used up after two failures, leaving hostIndex at 2.
        try {
            MiniGameFragment miniGameFragment = this.fragment;
            JSONArray hostList2 = miniGameFragment.hostList;
            // Without a host list there is nothing to fall back to, so the failure is ignored.
            if (hostList2 == null) {
                return;
            }
            String str = this.sessionKey;
            if (hostList2.length() > miniGameFragment.hostIndex) {
                Object obj = hostList2.get(miniGameFragment.hostIndex);
                // The increment happens before the reconnect, so each entry is attempted at most
                // once per pass through the list.
                miniGameFragment.hostIndex++;
                miniGameFragment.connectDebugSocket(obj.toString(), str);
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
