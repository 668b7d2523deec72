/*
 * Callback for the favorites list dialog that redraws the adapter row whose playbook id matches
 * the stored id. It then sets the activation flag on the dialog's data channel and finally runs
 * the given cancel action.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoritesNotifyAction extends LambdaBase implements Function0 {
    public final PlaybookFavoritesListDialog dialog;
    public final Function0<Unit> cancelAction;
    public final long playbookId;

    public FavoritesNotifyAction(PlaybookFavoritesListDialog playbookFavoritesListDialog, PlaybookCancelAction adActionAdapter, long j) {
        super(0);
        this.dialog = playbookFavoritesListDialog;
        this.cancelAction = adActionAdapter;
        this.playbookId = j;
    }

    @Override
    public Object invoke() {
        List<?> savedPlaybooks = this.dialog.adapter.savedPlaybooks;
        if (savedPlaybooks != null) {
            long targetId = this.playbookId;
            int i = 0;
            // Linear scan for the first favorite item whose playbook id equals targetId, where i
            // is its adapter position. Items of other types still advance i, so positions match
            // the adapter list. If no item matches, nothing is redrawn.
            for (Object obj : savedPlaybooks) {
                if ((obj instanceof PlaybookFavoriteItem) && ((PlaybookFavoriteItem) obj).playbook.playbookId == targetId) {
                    if (i >= 0) {
                        List<?> currentItems = this.dialog.adapter.savedPlaybooks;
                        if (currentItems != null) {
                            if (i < currentItems.size()) {
                                this.dialog.adapter.notifyItemChanged(i);
                            }
                        }
                    }
                    break;
                }
                i++;
            }
        }
        DataChannel dataChannel = this.dialog.dataChannel;
        if (dataChannel != null) {
            dataChannel.put(ActivateEventType.class, Boolean.TRUE);
        }
        // The cancel action runs last, after the row refresh and the channel update, whether or
        // not a matching row was found.
        this.cancelAction.invoke();
        return Unit.INSTANCE;
    }
}
