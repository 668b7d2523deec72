/*
 * Holds the context, anchor view model and data channel used when opening a playbook detail.
 * endCurTask$default ends the current playbook. It logs the active playbook id when one can be
 * read, then asks the view model to end the playbook, wrapping the caller's Function1 in a
 * PlaybookStateCallback.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public final class PlaybookOpenDetailHelper {
    public final DataChannel channel;
    public final Context context;
    public final PlaybookAnchorViewModel viewModel;

    // Bits 4 and 8 of the mask mark the arguments left at their defaults.
    public static void endCurTask$default(PlaybookOpenDetailHelper playbookOpenDetailHelper, boolean z, Function1 function1, PlaybookTaskOptions playbookTaskOptions, int i) {
        // z2 comes only from the mask. With i = 12, bit 4 gives z2 true and bit 8 forces the
        // options to null. With i = 0, z2 is false and the passed options are kept.
        boolean z2 = (i & 4) != 0;
        if ((i & 8) != 0) {
            playbookTaskOptions = null;
        }
        String tag = LogTag.of(0, "PlaybookOpenDetailHelper");
        StringBuilder sb = StringBuilderPool.acquire().append("endCurTask needAddToFavorite:").append(z).append(" playbookId:");
        BasePlaybookViewModel basePlaybookViewModel = playbookOpenDetailHelper.viewModel;
        LiveData data;
        ActivePlaybook activePlaybook;
        Playbook playbook;
        Long playbookId;
        // A null anywhere along viewModel, activePlaybookData, its value or its playbook gives a
        // null id, which logs as the text null.
        if (basePlaybookViewModel != null && (data = basePlaybookViewModel.activePlaybookData) != null
                && (activePlaybook = (ActivePlaybook) data.getValue()) != null
                && (playbook = activePlaybook.playbook) != null) {
            playbookId = playbook.playbookId;
        } else {
            playbookId = null;
        }
        MultiGuestLogger.info$default(12, tag, StringBuilderPool.release(sb.append(playbookId).append(' ')), null, null);
        PlaybookAnchorViewModel playbookAnchorViewModel = playbookOpenDetailHelper.viewModel;
        // With no view model, only the log line is written and function1 is never passed on.
        if (playbookAnchorViewModel != null) {
            playbookAnchorViewModel.endPlaybook(new PlaybookStateCallback(function1), z, z2, playbookTaskOptions, false);
        }
    }

    public PlaybookOpenDetailHelper(Context context, PlaybookAnchorViewModel playbookAnchorViewModel, DataChannel dataChannel) {
        this.context = context;
        this.viewModel = playbookAnchorViewModel;
        this.channel = dataChannel;
    }
}
