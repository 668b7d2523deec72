/*
 * Completion callback for using a playbook from the favorites V2 dialog. It redraws the adapter
 * row of the playbook that was active when the use started, sets the activation flag on the
 * dialog's data channel, then runs the cancel action.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListV2Dialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybookFavoriteToggleAction extends LambdaBase implements Function0 {
    
    public final EmoteAdapter3 adapterHolder;
    
    public final PlaybookFavoritesListV2Dialog dialog;
    
    public final Function0<Unit> cancelAction;
    
    public final long playbookId;
    
    public PlaybookFavoriteToggleAction(EmoteAdapter3 adapter, PlaybookFavoritesListV2Dialog playbookFavoritesListV2Dialog, PlaybookCancelAction adActionAdapter, long j) {
        super(0);
        this.adapterHolder = adapter;
        this.dialog = playbookFavoritesListV2Dialog;
        this.cancelAction = adActionAdapter;
        this.playbookId = j;
    }

    @Override
    public Object invoke() {
        List savedPlaybooks = this.adapterHolder.savedPlaybooks;
        if (savedPlaybooks != null) {
            long targetId = this.playbookId;
            int i = 0;
            // Position counts every row, whatever its type, up to the first favorite item with the
            // stored id. Only that row is notified, and an id not in the list redraws nothing.
            for (Object obj : savedPlaybooks) {
                if ((obj instanceof PlaybookFavoriteItem) && ((PlaybookFavoriteItem) obj).playbook.playbookId == targetId) {
                    if (i >= 0) {
                        List currentItems = this.adapterHolder.savedPlaybooks;
                        if (currentItems != null) {
                            if (i < currentItems.size()) {
                                this.adapterHolder.notifyItemChanged(i);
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
            // The flag is written under ActivateEventType only when the dialog has a data channel,
            // but the cancel action runs regardless.
            dataChannel.put(ActivateEventType.class, Boolean.TRUE);
        }
        this.cancelAction.invoke();
        return Unit.INSTANCE;
    }
}
