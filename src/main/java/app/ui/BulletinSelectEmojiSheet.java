/*
 * Opens the emoji selection fragment in a full-screen TuxSheet fixed at 70% of screen height. The
 * callback gets the same sheet object, so its close path can dismiss it.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinSelectEmojiSheetFragment;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAbility;

public final class BulletinSelectEmojiSheet {
    public static void showSelectEmojiSheet(Context context, FragmentManager fragmentManager, Bundle bundle, BulletinEmojiAbility bulletinEmojiAbility) {
        // A null FragmentManager aborts before any fragment is made.
        if (fragmentManager == null) {
            return;
        }
        BulletinSelectEmojiSheetFragment bulletinSelectEmojiSheetFragment = new BulletinSelectEmojiSheetFragment();
        bulletinSelectEmojiSheetFragment.setArguments(bundle);
        SheetConfig7 sheetConfig7 = new SheetConfig7(false, 0);
        TuxSheet tuxSheet = sheetConfig7.sheet;
        tuxSheet.contentFragment = bulletinSelectEmojiSheetFragment;
        tuxSheet.fullScreen = true;
        tuxSheet.useAltSheetLayout = false;
        sheetConfig7.setState(1);
        // A 2000 px screen height gives 1400 px, truncated to int.
        sheetConfig7.sheet.fixedHeightPx = (int) (ViewVisibility4.getScreenHeight(context) * 0.7);
        // This is set after the sheet exists, because the callback needs sheetConfig7.sheet in
        // order to dismiss it on close.
        bulletinSelectEmojiSheetFragment.emojiCallback = new BulletinSelectEmojiCallback(bulletinEmojiAbility, sheetConfig7.sheet);
        sheetConfig7.sheet.show(fragmentManager, "BulletinSelectEmojiSheetFragment");
    }
}
