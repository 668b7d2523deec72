package app.ui;

import com.bytedance.tts.pigeon.GECPigeon;

/** Main callback interface of the Pigeon IM client. */
public interface ImCallbacks extends StateListener17,
        SyncEventListener,
        ErrorLogger7,
        MessageListener12,
        ConversationListener3,
        WsEventListener {

    /** GEC-pigeon foundation handle */
    GECPigeon getPigeon();
}
