/*
 * Callback for the playbook list dialog that sets the activation flag on the dialog's data channel
 * and then runs the given cancel action.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookListDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybookListDismissAction extends LambdaBase implements Function0 {
    
    public final PlaybookListDialog dialog;
    
    public final Function0<Unit> cancelAction;
    
    public PlaybookListDismissAction(PlaybookListDialog dialog, PlaybookCancelAction cancelAction) {
        super(0);
        this.dialog = dialog;
        this.cancelAction = cancelAction;
    }

    @Override
    public Object invoke() {
        // The channel is not null-checked here, so the dialog must have a data channel whenever
        // this runs.
        this.dialog.dataChannel.put(ActivateEventType.class, Boolean.TRUE);
        this.cancelAction.invoke();
        return Unit.INSTANCE;
    }
}
