/*
 * Two-argument callback that opens the live boards page dialog for the board type given at
 * construction. It uses the FragmentManager stored in the data channel.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.LiveBoardsPageDialogFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LiveBoardsDialogOpener extends LambdaBase implements Function2 {
    public final String boardType;

    public LiveBoardsDialogOpener(String str) {
        super(2);
        this.boardType = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DataChannel dataChannel = (DataChannel) obj;
        FragmentManager fragmentManager = (FragmentManager) dataChannel.getValue(FragmentManagerKey.class);
        // With no FragmentManager in the channel, nothing is shown; either way Unit is returned,
        // and the second argument is ignored.
        if (fragmentManager != null) {
            String str = this.boardType;
            // The channel id is passed as a decimal string, with a new empty Bundle on each call.
            BoardsDialogFactory.newInstance(LiveBoardsPageDialogFragment.Companion, str, String.valueOf(LiveUtilsKt.getChannelId(dataChannel)), dataChannel, new Bundle(), null, 16).show(fragmentManager, "LiveBoardsPageDialogFragment");
        }
        return Unit.INSTANCE;
    }
}
