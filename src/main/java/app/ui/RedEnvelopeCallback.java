/*
 * Contract for a component that receives envelope lists and failures (a code and a message). It
 * can be bound to a DataChannel with an EnvelopeDataListener, and it follows pause and resume.
 */
package app.ui;

import com.bytedance.android.livesdk.envelope.model.RedEnvelopInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public interface RedEnvelopeCallback {
    void onFailed(int code, String message);

    void reset();

    void onEnvelopesUpdated(List<RedEnvelopInfo> list);

    void bind(DataChannel dataChannel, EnvelopeDataListener envelopeDataListener);

    boolean canShow(int i);

    boolean isAnchor();

    void onPause();

    void onResume();
}
