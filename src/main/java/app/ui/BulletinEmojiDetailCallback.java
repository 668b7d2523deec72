/*
 * Callback for the emoji detail panel: each picked emoji goes to the held ability tagged with the
 * detail-panel click source, and closing does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAbility;

public final class BulletinEmojiDetailCallback implements ResultCallback5 {
    public final BulletinEmojiAbility ability;

    public BulletinEmojiDetailCallback(BulletinEmojiAbility bulletinEmojiAbility) {
        this.ability = bulletinEmojiAbility;
    }

    @Override // X.ResultCallback5
    public final void onClose() {
    }

    @Override // X.ResultCallback5
    public final void onResult(String str, BulletinStateCallback bulletinStateCallback) {
        BulletinEmojiAbility bulletinEmojiAbility = this.ability;
        // The ability may be null, and then the result is dropped without error.
        if (bulletinEmojiAbility != null) {
            bulletinEmojiAbility.sendEmoji(str, "click_interaction_detail_panel_emoji", bulletinStateCallback);
        }
    }
}
