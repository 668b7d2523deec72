/*
 * Finds a LinkUser either by numeric user id or by link-mic id string.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

public interface LinkUserLookup {
    LinkUser getUserById(long userId);

    LinkUser getUserByLinkMicId(String linkMicId);
}
