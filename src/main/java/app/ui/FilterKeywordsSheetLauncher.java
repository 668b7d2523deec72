/*
 * Opens the keyword-filter bottom sheet full screen with a corner radius of 16. First it
 * increments the stored display count that KeywordFilterPopup reads to limit how often the sheet
 * is offered.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.keva.Keva;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky.DmFilterAddKeywordsBottomSheet;

public final class FilterKeywordsSheetLauncher {
    public static TuxSheet showKeywordsSheet(FragmentManager fragmentManager, KeywordsEnterMethod enterMethod, String str) {
        LazyValue preferences = RiskyKeywordsPrefs.prefsLazy;
        ((Keva) preferences.getValue()).storeInt("BottomSheetDisplayCount", ((Keva) preferences.getValue()).getInt("BottomSheetDisplayCount", 0) + 1);
        DmFilterAddKeywordsBottomSheet bottomSheet = new DmFilterAddKeywordsBottomSheet();
        Bundle args = new Bundle();
        // The enter method is passed as its ordinal, so reordering that enum changes what the
        // sheet receives.
        args.putInt("enter_method", enterMethod.ordinal());
        bottomSheet.setArguments(args);
        SheetBuilder builder = new SheetBuilder(false, 0);
        builder.sheet.fullScreen = true;
        builder.setCornerRadius(16);
        TuxSheet tuxSheet = builder.sheet;
        tuxSheet.contentFragment = bottomSheet;
        // The sheet and its content fragment refer to each other. After show, the fragment is also
        // stored as the static current sheet.
        bottomSheet.tuxSheet = tuxSheet;
        tuxSheet.show(fragmentManager, str);
        DmFilterAddKeywordsBottomSheet.currentSheet = bottomSheet;
        TuxSheet tuxSheet2 = bottomSheet.tuxSheet;
        if (tuxSheet2 == null) {
            return null;
        }
        return tuxSheet2;
    }
}
