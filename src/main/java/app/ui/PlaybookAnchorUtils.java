/*
 * Static helpers for the playbook anchor view model: a list limit with a fallback, the current tag
 * type value chosen by settings and panel scene, and a split of an int into two bytes.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookUEOptSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookNonMultiGuestEnableSetting;

import kotlin.Pair;

public final class PlaybookAnchorUtils {
    public static final int getPlaybookLimit(PlaybookAnchorViewModel viewmodel) {
        PlaybookAnchorModel dataModel;
        int limit;
        if (viewmodel != null && (dataModel = viewmodel.dataModel) != null) {
            limit = dataModel.getPlaybookLimit();
        } else{
            limit = 2;
        }
        return limit;
    }

    public static final int getCurrentTagTypeValue(PlaybookAnchorViewModel viewModel) {
        int result;
        if (!PlaybookNonMultiGuestEnableSetting.INSTANCE.enable() && !MultiGuestPlaybookUEOptSetting.INSTANCE.isEnable()) {
            result = 0;
        } else if (viewModel != null && viewModel.panelScene == PanelScene.MULTI_GUEST) {
            result = viewModel.getTagTypeValue(2);
        } else {
            result = viewModel != null ? viewModel.getTagTypeValue(viewModel.tagCombineFlag) : 0;
        }

        return result;
    }

    // Splits the value into its lowest byte (first) and its second byte (second).
    public static final Pair<Integer, Integer> toBytePair(int value) {
        // Example: 4660 (0x1234) gives first 52 (0x34) and second 18 (0x12). Bits above the low 16
        // are dropped, so 0x10000 gives (0, 0).
        Integer second = (Integer)(value >> 8 & 255);
        Integer first = (Integer)(value & 255);
        return new Pair(first, second);
    }
}
