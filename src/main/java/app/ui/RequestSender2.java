/*
 * Sends a link-mic request and hands the outcome to the given response callback.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicResponseCallback;

public interface RequestSender2 {
    void send(LinkMicRequest linkMicRequest, LinkMicResponseCallback linkMicResponseCallback);
}
