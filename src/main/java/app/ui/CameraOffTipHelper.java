/*
 * Shows the camera-off tip sheet at most once per key and remembers shown keys in the persisted
 * cameraOffHasShowed set. With an id, the key is the camera key id followed by the id and "_m",
 * and the tip is skipped while any guest is linked. Without an id, the key is the camera key id
 * alone. To show the tip, it first posts a dismiss event for the manager list dialog on the data
 * channel, then opens the sheet with the channel's fragment manager.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.design.view.sheet.SheetOptions;
import com.bytedance.android.live.liveinteract.api.MultiGuestDismissManagerListDialogEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.live.liveinteract.multiguestv3.main.voiceonly.ui.MultiGuestCameraOffTipPanel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashSet;

public final class CameraOffTipHelper {

    public static void showCameraOffTipOnce(final DataChannel dataChannel, final Long id) {
        // Returns at once unless the avatar ability gate is enabled, so no key is built and
        // nothing is recorded.
        if (!AvatarAbilityGate.isEnabled()) {
            return;
        }
        String string;
        if (id != null) {
            final MultiGuestDataHolder multiGuestDataHolder = PlaybookUtilKt.getMultiGuestDataHolder();
            // A linked guest count of 1 or more, such as 2, only logs the count and returns
            // without recording the key, so the tip can still appear later.
            if (multiGuestDataHolder != null && multiGuestDataHolder.linkedGuestNum >= 1) {
                final StringBuilder builder = StringBuilderUtils.newBuilder().append("not need to show tip, ");
                final MultiGuestDataHolder multiGuestDataHolder2 = PlaybookUtilKt.getMultiGuestDataHolder();
                Integer linkedGuestNum;
                if (multiGuestDataHolder2 != null) {
                    linkedGuestNum = Integer.valueOf(multiGuestDataHolder2.linkedGuestNum);
                } else {
                    linkedGuestNum = null;
                }
                Logger26.d("MultiGuestAnchorVRDownGradeStrategy", StringBuilderUtils.build(builder.append(linkedGuestNum)));
                return;
            }
            final StringBuilder keyBuilder = StringBuilderUtils.newBuilder();
            // Example: for id 42 the key is the camera key id with "42_m" appended, so each id
            // gets its own once-only record.
            string = StringBuilderUtils.build(keyBuilder.append(ResponseChecker.getCameraKeyId()).append(id).append("_m"));
        }
        else {
            string = String.valueOf(ResponseChecker.getCameraKeyId());
        }
        final ObservableValue<HashSet<String>> cameraOffHasShowed = AppSettings2.cameraOffHasShowed;
        final HashSet<String> set = cameraOffHasShowed.getValue();
        Logger26.d("MultiGuestAnchorVRDownGradeStrategy", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("call cameraOffHasShowed, kv = ").append(set)));
        // the tip is shown only once per key
        if (!set.contains(string)) {
            string.toString();
            // The key is added and the set written back before any UI work, so it counts as shown
            // even when there is no channel or fragment manager.
            set.add(string);
            cameraOffHasShowed.setValue(set);
            if (dataChannel != null) {
                dataChannel.post(MultiGuestDismissManagerListDialogEvent.class);
                final FragmentManager manager = (FragmentManager) dataChannel.get(FragmentManagerState2.class);
                if (manager != null) {
                    final SheetOptions sheetOptions = new SheetOptions();
                    sheetOptions.setHeight(0, null);
                    // The sheet uses 12dp converted to pixels and truncated to an int as its
                    // corner radius.
                    sheetOptions.cornerRadius = (int)DisplayUtils3.dp2px(12.0f);
                    FragmentNavigator3.open(manager, MultiGuestCameraOffTipPanel.class, "multi_guest_camera_off_tip_sheet", sheetOptions, null);
                }
            }
        }
    }
}
