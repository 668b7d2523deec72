/*
 * Builds and shows a bottom sheet whose content is a learn-more fragment built from the pre-check
 * result and the flags passed in. The sheet is given the full display height as its fixed height,
 * is marked cancelable, full screen and using the alternate layout, and is shown through the given
 * fragment manager.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.audio.copyrightdetect.PreCheckResult;
import com.ss.android.ugc.gamora.editor.audio.copyrightdetect.base.AudioCopyrightLearnMoreFragment;

public final class AudioCopyrightSheetUtils {
    public static void showCopyRightLearnMore(FragmentManager fragmentManager, Context context, PreCheckResult preCheckResult, boolean z, int i, boolean z2) {
        MBuilder4 mBuilder4 = new MBuilder4(false, 0);
        AudioCopyrightLearnMoreFragment audioCopyrightLearnMoreFragment = new AudioCopyrightLearnMoreFragment(context, preCheckResult, z, i, z2);
        mBuilder4.sheet.contentFragment = audioCopyrightLearnMoreFragment;
        mBuilder4.setState(1);
        // Using the whole display height as the fixed height lets the sheet span the screen
        // vertically.
        int displayHeight = DensityUtils8.getDisplayHeight(context);
        TuxSheet tuxSheet = mBuilder4.sheet;
        tuxSheet.fixedHeightPx = displayHeight;
        tuxSheet.cancelable = true;
        tuxSheet.fullScreen = true;
        tuxSheet.useAltSheetLayout = true;
        // The tag lets the fragment manager look up this sheet later.
        tuxSheet.show(fragmentManager, "showCopyRightLearnMoreDialog");
    }
}
