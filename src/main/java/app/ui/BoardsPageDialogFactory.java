/*
 * Builds a boards page dialog fragment from an entrance, an optional room id, a data channel, a
 * bundle and a model, after filling in the defaults that the flag bits select.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.LiveBoardsPageDialogFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class BoardsPageDialogFactory {
    // Bit 8 of flag selects a fresh bundle, bit 16 a null model.
    public static LiveBoardsPageDialogFragment newInstance$default(BoardsPageDialogFactory factory, String showEntrance, String roomId, DataChannel dataChannel, Bundle bundle, BoardUpsertCombinationModel model, int flag) {
        if ((flag & 8) != 0) {
            bundle = new Bundle();
        }
        if ((flag & 16) != 0) {
            model = null;
        }
        // Throws NullPointerException when factory is null; the factory is not used otherwise.
        factory.getClass();
        LiveBoardsPageDialogFragment result = new LiveBoardsPageDialogFragment();
        result.boardModel = model;
        result.dataChannel = dataChannel;
        result.showEntrance = showEntrance;
        ViewUtils5.putString("show_entrance", showEntrance, bundle);
        // room_id is written only when present, so a null roomId leaves any room_id already in a
        // passed-in bundle untouched.
        if (roomId != null) {
            ViewUtils5.putString("room_id", roomId, bundle);
        }
        // The same bundle becomes the fragment's arguments; for example, flag 24 sets both bits
        // and gives a fresh bundle plus a null model.
        result.setArguments(bundle);
        return result;
    }
}
