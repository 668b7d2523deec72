/*
 * Contract to register a message listener per type string and to unregister by type; both return
 * booleans.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicMessageListener;

public interface LinkMicMessageRegistry {
    boolean register(String type, LinkMicMessageListener listener);
    boolean unregister(String type);
}
