/*
 * Reads three stored flags, each from its own Keva repo, that tell whether a contacts, Facebook or
 * Mlbb sync removal is in progress; a flag that was never stored reads false.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class SyncRemovingState {
    public static final boolean isContactsSyncRemoving() {
        return Keva.getRepo("contacts_sync_repo").getBoolean("contacts_sync_is_removing", false);
    }

    public static final boolean isFacebookSyncRemoving() {
        return Keva.getRepo("facebook_sync_repo").getBoolean("facebook_sync_is_removing", false);
    }

    public static final boolean isMlbbSyncRemoving() {
        return Keva.getRepo("mlbb_sync_repo").getBoolean("mlbb_sync_is_removing", false);
    }
}
