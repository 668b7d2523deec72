/*
 * Opens a CastPanelFragment inside a bottom sheet. It packs the Aweme and the entry source into
 * the fragment's arguments, configures the sheet to host that fragment, attaches a dismiss
 * listener, applies click defaults and shows the sheet under the tag "CastPanelFragment".
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.theater.consumption.entrance.CastPanelFragment;

public final class CastPanelLauncher {
    public static void show3(FragmentManager fragmentManager, Aweme aweme, String str) {
        CastPanelFragment castPanelFragment = new CastPanelFragment();
        Bundle bundle = new Bundle();
        ViewUtils5.putValue(bundle, "aweme", aweme);
        ViewUtils5.putString("enter_from", str, bundle);
        castPanelFragment.setArguments(bundle);
        // The box starts empty and receives the sheet only after configuration, so the dismiss
        // listener built from it can still reach the sheet it belongs to.
        ValueBox valueBox = new ValueBox<>();
        SheetConfig7 sheetConfig7 = new SheetConfig7(false, 0);
        sheetConfig7.setState(0);
        TuxSheet sheet = sheetConfig7.sheet;
        sheet.useAltSheetLayout = false;
        sheet.contentFragment = castPanelFragment;
        sheet.dismissListener = new DismissDispatcher4(valueBox, 9);
        valueBox.element = sheet;
        // Defaults are applied after every sheet field is set, just before the sheet is shown.
        ViewClickUtils.applyDefaults(sheet);
        ((DialogFragment) valueBox.element).show(fragmentManager, "CastPanelFragment");
    }
}
