/*
 * One-argument callback that ignores its argument and rebuilds the RecyclerView of the interactive
 * dialog's tab holder, if a holder exists; it returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookInteractiveRefreshLambda extends LambdaBase implements Function1 {
    public final PlaybookInteractivePolymerizationDialog dialog;

    public PlaybookInteractiveRefreshLambda(PlaybookInteractivePolymerizationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The holder is read when the callback runs, so a holder set after construction is still
        // reached.
        PlaybookPolymerizationHolder holder = dialog.tabAdapter;
        if (holder != null) {
            holder.initRecyclerView();
        }
        return Unit.INSTANCE;
    }
}
