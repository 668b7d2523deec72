/*
 * Opens the poll vote detail fragment in a full-screen TuxSheet of fixed height and hands it the
 * list store and listener. It does nothing if the context, fragment manager or bundle is null.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.google.android.material.bottomsheet.BBFixViewPagerBottomSheetBehavior;
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinPollVoteDetailSheetFragment;

public final class BulletinPollVoteDetailSheet {
    public static void showPollVoteDetailSheet(Context context, FragmentManager fragmentManager, Bundle bundle, BulletinListStore bulletinListStore, BulletinListener bulletinListener) {
        if (context != null && fragmentManager != null && bundle != null) {
            BulletinPollVoteDetailSheetFragment bulletinPollVoteDetailSheetFragment = new BulletinPollVoteDetailSheetFragment();
            bulletinPollVoteDetailSheetFragment.setArguments(bundle);
            bulletinPollVoteDetailSheetFragment.listStore = bulletinListStore;
            bulletinPollVoteDetailSheetFragment.listener = bulletinListener;
            // The height is 60% of screen height plus status bar height, so 2000 + 100 px gives
            // 1260 px.
            float f = ((float) (ViewVisibility4.getScreenHeight(context) + ViewVisibility4.getStatusBarHeight(context))) * 0.6f;
            // The height is raised to at least 478 dp in pixels, so short screens never get a
            // sheet below that.
            if (f < ViewUtils.dpToPx(478.0f)) {
                f = ViewUtils.dpToPx(478.0f);
            }
            SheetConfig7 sheetConfig7 = new SheetConfig7(false, 0);
            TuxSheet tuxSheet = sheetConfig7.sheet;
            tuxSheet.contentFragment = bulletinPollVoteDetailSheetFragment;
            tuxSheet.fullScreen = true;
            tuxSheet.useAltSheetLayout = false;
            sheetConfig7.setState(1);
            sheetConfig7.sheet.fixedHeightPx = (int) f;
            // Replaces the sheet's behavior with BBFixViewPagerBottomSheetBehavior; this must
            // happen before show for it to apply.
            BBFixViewPagerBottomSheetBehavior bBFixViewPagerBottomSheetBehavior = new BBFixViewPagerBottomSheetBehavior();
            TuxSheet tuxSheet2 = sheetConfig7.sheet;
            tuxSheet2.behavior = bBFixViewPagerBottomSheetBehavior;
            tuxSheet2.show(fragmentManager, "BulletinPollVoteDetailSheetFragment");
        }
    }
}
