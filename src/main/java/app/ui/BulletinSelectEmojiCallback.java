/*
 * Callback for the half-screen emoji picker: results go to the ability tagged with the half-screen
 * click source, and closing dismisses the sheet it holds.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAbility;

public final class BulletinSelectEmojiCallback implements ResultCallback5 {
    public final BulletinEmojiAbility ability;
    public final TuxSheet sheet;

    public BulletinSelectEmojiCallback(BulletinEmojiAbility bulletinEmojiAbility, TuxSheet tuxSheet) {
        this.ability = bulletinEmojiAbility;
        this.sheet = tuxSheet;
    }

    @Override // X.ResultCallback5
    public final void onClose() {
        // The sheet must be non-null here; BulletinSelectEmojiSheet passes the same sheet the
        // picker is shown in.
        this.sheet.dismiss();
    }

    @Override // X.ResultCallback5
    public final void onResult(String str, BulletinStateCallback bulletinStateCallback) {
        BulletinEmojiAbility bulletinEmojiAbility = this.ability;
        // A null ability drops the emoji without error.
        if (bulletinEmojiAbility != null) {
            bulletinEmojiAbility.sendEmoji(str, "click_half_screen_emoji", bulletinStateCallback);
        }
    }
}
