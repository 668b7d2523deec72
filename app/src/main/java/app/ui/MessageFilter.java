/*
 * Declares a filter that decides, per live message, whether to handle it.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

public interface MessageFilter {
    void message();

    boolean shouldHandle(IMessage message);
}
