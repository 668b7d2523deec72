/*
 * Contract for attaching to and detaching from an IMessageManager, tagging the binding and
 * following pause and resume.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public interface MessageBinder {
    void bindMessageManager(IMessageManager messageManager);

    boolean isBound();

    void onPause();

    void onResume();

    void setTag(String tag);

    void unbind();
}
