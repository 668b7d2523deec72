/*
 * Picks the entrance type for detail requests: the view model's own value, or MULTI_GUEST when the
 * model or its value is null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;

public final class EntranceTypeResolver2 {

    public static final EntranceType4 resolveEntranceType(PlaybookAnchorViewModel playbookAnchorViewModel) {
        EntranceType4 entranceType;
        return (playbookAnchorViewModel == null || (entranceType = playbookAnchorViewModel.entranceType) == null) ? EntranceType4.MULTI_GUEST : entranceType;
    }
}
