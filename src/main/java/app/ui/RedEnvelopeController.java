/*
 * Contract for a room's envelope controller, which loads, refreshes, resets and shows envelopes,
 * exposes the room and its id, and is bound to a DataChannel with a listener.
 */
package app.ui;

import com.bytedance.android.livesdk.envelope.model.RedEnvelopInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public interface RedEnvelopeController {
    boolean canShow();

    void load();

    void reset();

    void onEnvelopesUpdated(List<RedEnvelopInfo> list);

    void bind(DataChannel dataChannel, RedEnvelopeListener listener);

    String getRoomId();

    boolean isAnchor();

    void onPause();

    void onResume();

    Room getRoom();

    void refresh();

    void showEnvelope(String str);
}
