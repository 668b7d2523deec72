/*
 * Persists the last chosen apply-to-all flag in the key-value repo named caption_sticker, under
 * one fixed key.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class LastSelectedApplyToAllStore {
    public final Keva repo;

    /**
     * Returns true until a value has been stored, so apply-to-all starts switched on.
     */
    public final boolean isApplyToAll() {
        return repo.getBoolean("last_selected_apply_to_all", true);
    }

    public final void setApplyToAll(boolean applyToAll) {
        repo.storeBoolean("last_selected_apply_to_all", applyToAll);
    }

    public LastSelectedApplyToAllStore() {
        repo = Keva.getRepo("caption_sticker");
    }
}
