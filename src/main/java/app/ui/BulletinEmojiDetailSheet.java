/*
 * Opens the bulletin emoji detail fragment in a full-screen TuxSheet and wires in a
 * BulletinEmojiDetailCallback so chosen emojis reach the given ability. The boolean picks the
 * sheet setup: true uses state 0, and false uses state 2 with both offsets at 90% of screen
 * height.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinEmojiDetailSheetFragment;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAbility;

public final class BulletinEmojiDetailSheet {
    public static void showEmojiDetailSheet(Context context, FragmentManager fragmentManager, Bundle bundle, BulletinEmojiAbility bulletinEmojiAbility, boolean z) {
        // With no FragmentManager, nothing is built or shown.
        if (fragmentManager == null) {
            return;
        }
        BulletinEmojiDetailSheetFragment bulletinEmojiDetailSheetFragment = new BulletinEmojiDetailSheetFragment();
        bulletinEmojiDetailSheetFragment.emojiCallback = new BulletinEmojiDetailCallback(bulletinEmojiAbility);
        bulletinEmojiDetailSheetFragment.setArguments(bundle);
        int screenHeight = ViewVisibility4.getScreenHeight(context);
        SheetConfig7 sheetConfig7 = new SheetConfig7(false, 0);
        TuxSheet tuxSheet = sheetConfig7.sheet;
        tuxSheet.contentFragment = bulletinEmojiDetailSheetFragment;
        tuxSheet.fullScreen = true;
        tuxSheet.useAltSheetLayout = false;
        if (z) {
            sheetConfig7.setState(0);
        } else {
            sheetConfig7.setState(2);
            // Both offsets get the same truncated value, so a 2000 px screen gives 1800.
            int i = (int) (screenHeight * 0.9);
            sheetConfig7.setOffsets(i, i);
        }
        sheetConfig7.sheet.show(fragmentManager, "BulletinEmojiDetailSheetFragment");
    }
}
