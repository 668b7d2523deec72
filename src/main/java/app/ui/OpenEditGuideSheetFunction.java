/*
 * A Kotlin function reference that takes two booleans, closes an edit container dialog and opens
 * the board guide sheet in its place. The first boolean becomes "from_edit_view" and the second
 * "edit_word_fold_status". The guide sheet's arguments also carry the dialog's scene id as
 * "board_type" and its entrance source. The sheet is shown with the tag
 * "bulletin_board_edit_guide".
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.BoardItemEditContainerDialog;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.LiveBoardGuideSheet;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OpenEditGuideSheetFunction extends FunctionReferenceBase implements Function2 {
    public OpenEditGuideSheetFunction(Object receiver) {
        // Arity 2, bound to the dialog receiver, naming openEditGuideSheet with signature (ZZ)V:
        // two booleans in, void out.
        super(2, receiver, BoardItemEditContainerDialog.class, "openEditGuideSheet", "openEditGuideSheet(ZZ)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        boolean fromEditView = ((Boolean) p1).booleanValue();
        boolean editWordFoldStatus = ((Boolean) p2).booleanValue();
        FragmentManager fragmentManager;
        ((BoardItemEditContainerDialog) this.receiver).dismissedFromGuide = true;
        ((BoardItemEditContainerDialog) this.receiver).dismiss();
        // The data channel is read after dismiss(), and dismissedFromGuide is already true when
        // dismissal begins. A dialog without a channel passes a null fragment manager on to
        // showClass.
        DataChannel dataChannel = ((BoardItemEditContainerDialog) this.receiver).dataChannel;
        if (dataChannel != null) {
            fragmentManager = (FragmentManager) dataChannel.get(FragmentManagerState2.class);
        } else {
            fragmentManager = null;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("board_type", ((BoardItemEditContainerDialog) this.receiver).sceneId);
        ViewUtils5.putToBundle("entrance", ((BoardItemEditContainerDialog) this.receiver).entranceSource, bundle);
        bundle.putBoolean("from_edit_view", fromEditView);
        bundle.putBoolean("edit_word_fold_status", editWordFoldStatus);
        FragmentNavigator3.showClass(fragmentManager, LiveBoardGuideSheet.class, "bulletin_board_edit_guide", null, bundle);
        return Unit.INSTANCE;
    }
}
