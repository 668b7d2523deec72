/*
 * Maps a playbook edit mode to an integer of sheet flags and builds a PlaybookRequestHandler with
 * it. Every other argument is forwarded unchanged. The flag value goes third in the handler's
 * arguments, between the data channel and the boolean.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function1;

public final class PlaybookSheetFactory {

    public static PlaybookRequestHandler create(BasePlaybookSheetFragment basePlaybookSheetFragment,
                                                DataChannel dataChannel,
                                                BasePlaybookViewModel basePlaybookViewModel,
                                                boolean z,
                                                PlaybookEditMode playbookEditMode,
                                                AiPlaybookRequest aiPlaybookRequest,
                                                long j,
                                                PlaybookAnchorListener playbookAnchorListener,
                                                Function1 function1,
                                                String str) {
        int i2;
        // Each edit mode maps to its own set of sheet flags.
        switch (playbookEditMode) {
            case NORMAL:
                // NORMAL gives 17, which is 0x11. EDIT's 0x111 has the same low bits plus 0x100,
                // and ONLY_READ_OPT's 0x1000 shares no bits with either.
                i2 = 17;
                break;
            case ONLY_READ:
                i2 = 0;
                break;
            case ONLY_READ_OPT:
                i2 = 0x1000;
                break;
            case EDIT:
                i2 = 0x111;
                break;
            // A mode outside the four cases throws NoWhenBranchException rather than leaving the
            // flags unset. A null mode fails earlier, with a NullPointerException when the switch
            // reads it.
            default:
                throw new NoWhenBranchException();
        }
        return new PlaybookRequestHandler(basePlaybookSheetFragment, dataChannel, i2, z, basePlaybookViewModel, aiPlaybookRequest, j, playbookAnchorListener, function1, str);
    }
}
