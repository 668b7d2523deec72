package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

/**
 * Handler for incoming live messages.
 */
public interface ImMessageHandler {
    /**
     * Implementations decide what the returned flag signals to the caller.
     */
    boolean handleMessage(IMessage message);

    void message();
}
