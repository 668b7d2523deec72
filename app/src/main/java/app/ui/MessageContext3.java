package app.ui;

import android.content.Context;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * What a live room's public screen messages are shown and handled in: the screen's context, the
 * room's data channel and id, the room's anchor, and whether the viewer is that anchor.
 */
public class MessageContext3 {
    public Context context;
    public DataChannel dataChannel;
    public long roomId;
    public long currentAnchorId;
    public boolean isAnchor;
}
