/*
 * Opens the full poll detail dialog from the poll info assem. It acts only if the fragment hosting
 * the assem is a live sheet. Through the sheet's data channel it gets a fragment manager and fills
 * a bundle from the assem's poll arguments. It then shows the detail dialog under the tag
 * "sub_emote_poll_detail", and afterwards the current sheet is closed.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.assem.EmotePollInfoAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.fragment.EmotePollDetailDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenDetailDialogAction extends LambdaBase implements Function0 {

    public final EmotePollInfoAssem assem;

    public OpenDetailDialogAction(EmotePollInfoAssem emotePollInfoAssem) {
        super(0);
        this.assem = emotePollInfoAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Fragment findFragment = FragmentUtils2.findFragment(this.assem);
        if (findFragment != null) {
            EmotePollInfoAssem emotePollInfoAssem = this.assem;
            if (findFragment instanceof LiveSheetFragment) {
                DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel(findFragment);
                if (dataChannel != null) {
                    // The fragment manager is looked up in the data channel by its state key
                    // class. With no channel or no manager the dialog is not shown, but the sheet
                    // still closes below.
                    FragmentManager fragmentManager = (FragmentManager) dataChannel.getData(FragmentManagerState2.class);
                    if (fragmentManager != null) {
                        Bundle bundle = new Bundle();
                        PollDetailState args = emotePollInfoAssem.getPollArgs();
                        // GetPollArgs is called again for each value, and each value falls back on
                        // its own when the arguments are null.
                        ViewUtils5.putBundleValue("enter_from", args != null ? args.enterFrom : null, bundle);
                        PollDetailState args2 = emotePollInfoAssem.getPollArgs();
                        // String.valueOf turns a missing poll id into the text "null" instead of
                        // leaving the key out; a poll id of 42 is stored as "42".
                        ViewUtils5.putBundleValue("poll_id", String.valueOf(args2 != null ? args2.pollId : null), bundle);
                        PollDetailState args3 = emotePollInfoAssem.getPollArgs();
                        ViewUtils5.putBundleValue("sec_anchor_id", args3 != null ? args3.secAnchorId : null, bundle);
                        PollDetailState args4 = emotePollInfoAssem.getPollArgs();
                        // Missing arguments mean is_anchor is false.
                        bundle.putBoolean("is_anchor", args4 != null ? args4.isAnchor : false);
                        FragmentNavigator3.showDialogFragment(fragmentManager, EmotePollDetailDialog.class, "sub_emote_poll_detail", null, bundle);
                    }
                }
                ((LiveSheetFragment) findFragment).close();
            }
        }
        return Unit.INSTANCE;
    }
}
