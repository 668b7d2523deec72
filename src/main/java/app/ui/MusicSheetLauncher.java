/*
 * Opens the highlight music chooser as a bottom sheet on the given fragment manager. The highlight
 * item, manager and extra params are passed into the chooser fragment.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.music.HighlightChooseMusicDialogFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class MusicSheetLauncher {

    public static void showChooseMusicSheet(HighlightVideoItem highlightItem,
                                              FragmentManager fragmentManager,
                                              Map<String, String> extraParams) {
        HighlightChooseMusicDialogFragment chooseMusicFragment = new HighlightChooseMusicDialogFragment(highlightItem, fragmentManager, extraParams);
        SheetConfig7 sheetConfig7 = new SheetConfig7(false, 0);
        sheetConfig7.sheet.contentFragment = chooseMusicFragment;
        // The sheet opens in state 4 with no handle. It cannot be hidden by dragging but closes on
        // back press and can expand, and it is themed with R.style.x2.
        sheetConfig7.setState(4);
        TuxSheet tuxSheet = sheetConfig7.sheet;
        tuxSheet.showHandle = false;
        tuxSheet.hideable = false;
        tuxSheet.dismissOnBackPress = true;
        tuxSheet.expandable = true;
        SheetConfig7.applyTheme(sheetConfig7, R.style.x2);
        // A new dismiss listener is created for each launch.
        MultiDismissListener4 dismissListener = new MultiDismissListener4(null, 30);
        sheetConfig7.sheet.dismissListener = dismissListener;
        // The tag given to show identifies this sheet within the fragment manager.
        sheetConfig7.sheet.show(fragmentManager, "HighLightChooseMusicDialogFragment");
    }
}
