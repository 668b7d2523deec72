/*
 * Extends the platform service contract with two operations: creating a chat entry view tied to a
 * lifecycle owner, and building a conversation key from an item, its type and a group flag.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService;

public interface LightInteractionPlatformBridge extends ILightInteractionPlatformService {
    LightInteractionEntryView createChatView(Context context, LifecycleOwner lifecycleOwner);

    String buildConversationKey(String item, String itemType, boolean isGroup);
}
