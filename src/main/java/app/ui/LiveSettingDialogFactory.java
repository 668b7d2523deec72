package app.ui;

import android.os.Bundle;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.MultiGuestLiveSettingDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.live.uikit.setting.LiveSheetMigrationMultiWatchLinkedMicSetting;

/**
 * Creates a live-setting dialog and fills its argument Bundle with the request page and four
 * booleans, each decided by a bit of mask. The factory argument is not read.
 */
public final class LiveSettingDialogFactory {
    public static MultiGuestLiveSettingDialog create(LiveSettingDialogFactory factory, String str, boolean z, boolean z2, int mask) {
        // bits of mask decide which flags take their default values
        boolean showBackIcon = (mask & 2) != 0;
        // showBackIcon and cancelable depend only on bits 2 and 4: mask 6 makes both true, and
        // mask 0 makes both false.
        boolean cancelable = (mask & 4) != 0;
        // When bit 8 is set, z is ignored and useSheet comes from the sheet-migration setting,
        // evaluated for LiveModeUtils.isLiveVoice of the current room.
        boolean useSheet = (mask & 8) != 0
                ? LiveSheetMigrationMultiWatchLinkedMicSetting.INSTANCE.enable(LiveModeUtils.isLiveVoice(PlaybookUtilKt.getCurrentRoom())) : z;
        // Bit 0x10 forces false, and otherwise z2 passes through; for example, mask 0x10 with z2
        // true still gives false.
        boolean containEarFeedback = (mask & 0x10) != 0 ? false : z2;
        MultiGuestLiveSettingDialog multiGuestLiveSettingDialog = new MultiGuestLiveSettingDialog();
        Bundle bundle = new Bundle();
        ViewUtils5.putString("request_page", str, bundle);
        bundle.putBoolean("show_back_icon", showBackIcon);
        bundle.putBoolean("is_cancelable", cancelable);
        bundle.putBoolean("use_sheet", useSheet);
        bundle.putBoolean("is_contain_ear_feedback", containEarFeedback);
        multiGuestLiveSettingDialog.setArguments(bundle);
        return multiGuestLiveSettingDialog;
    }
}
