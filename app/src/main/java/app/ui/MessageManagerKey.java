package app.ui;

import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

/**
 * The data channel key under which a live room's message manager is kept; with nothing written it
 * holds none.
 */
public final class MessageManagerKey extends WritableValueHolder<IMessageManager> {
}
