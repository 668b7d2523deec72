/*
 * Two-argument lambda that opens the live boards page dialog for a data channel, passing its
 * stored tag and the channel id as a string. Only the first argument is used, and it must be a
 * DataChannel.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.LiveBoardsPageDialogFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoardsPageInvoker extends LambdaBase implements Function2 {
    public final String tag;

    public BoardsPageInvoker(String str) {
        super(2);
        this.tag = str;
    }

    @Override
    public final Object invoke(Object from, Object to) {
        DataChannel dataChannel = (DataChannel) from;
        // Nothing is shown when the channel has no fragment manager under DialogHostFragment; Unit
        // is returned either way.
        FragmentManager fragmentManager = (FragmentManager) dataChannel.get(DialogHostFragment.class);
        if (fragmentManager != null) {
            String str = this.tag;
            // The dialog is shown under the fixed fragment tag LiveBoardsPageDialogFragment.
            BoardsPageDialogFactory.newInstance(LiveBoardsPageDialogFragment.Companion, str, String.valueOf(LiveUtilsKt.getChannelId(dataChannel)), dataChannel, new Bundle(), null, 16).show(fragmentManager, "LiveBoardsPageDialogFragment");
        }
        return Unit.INSTANCE;
    }
}
