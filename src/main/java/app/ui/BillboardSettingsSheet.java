/*
 * Shows BillboardSettingsFragment in a full-screen TuxSheet whose height is fixed to the value
 * from ScreenUtils6. The caller's bundle becomes the fragment's arguments, and the fragment's
 * class name is the tag used in the given FragmentManager.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.BillboardSettingsFragment;

public final class BillboardSettingsSheet {
    public static void showBillboardSettings(Bundle bundle, FragmentManager fragmentManager) {
        SheetConfig7 sheetConfig7 = new SheetConfig7(false, 0);
        Fragment billboardSettingsFragment = new BillboardSettingsFragment();
        billboardSettingsFragment.setArguments(bundle);
        TuxSheet tuxSheet = sheetConfig7.sheet;
        tuxSheet.contentFragment = billboardSettingsFragment;
        tuxSheet.useAltSheetLayout = false;
        sheetConfig7.setState(1);
        float fixedHeightPx = ScreenUtils6.getFixedHeightPx();
        TuxSheet tuxSheet2 = sheetConfig7.sheet;
        // The float height is truncated toward zero to whole pixels, so 812.7 becomes 812.
        tuxSheet2.fixedHeightPx = (int) fixedHeightPx;
        tuxSheet2.fullScreen = true;
        tuxSheet2.show(fragmentManager, BillboardSettingsFragment.class.getName());
    }
}
