/*
 * Opens the dual-device dialog at most once at a time: it packs the orientation, the event page
 * and the start page into arguments and shows the V2 dialog.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.game.broadcast.dialog.GameDualDeviceDialog;
import com.bytedance.android.livesdk.game.broadcast.fragment.dualdevice2.GameDualDeviceDialogV2;

public final class GameDualDeviceDialogLauncher {
    public static void show(int i, FragmentManager fragmentManager, String str, boolean z) {
        // Returns early if a fragment tagged with GameDualDeviceDialog's or GameDualDeviceDialogV2's
        // canonical name is attached.
        if (fragmentManager.findFragmentByTag(GameDualDeviceDialog.class.getCanonicalName()) != null
                || fragmentManager.findFragmentByTag(GameDualDeviceDialogV2.class.getCanonicalName()) != null) {
            return;
        }
        GameDualDeviceDialogV2 gameDualDeviceDialogV2 = new GameDualDeviceDialogV2();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_landscape", z);
        ViewUtils5.putEventPage("event_page", str, bundle);
        bundle.putInt("current_page", i);
        gameDualDeviceDialogV2.setArguments(bundle);
        // Tagging the dialog with its canonical class name lets the guard above find it on later
        // calls and skip a second copy.
        gameDualDeviceDialogV2.show(fragmentManager, GameDualDeviceDialogV2.class.getCanonicalName());
    }
}
