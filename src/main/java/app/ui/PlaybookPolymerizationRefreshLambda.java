/*
 * Ignores its argument and reinitialises the RecyclerView of the holder for the dialog's currently
 * selected tab. The holder is looked up from the adapter when the callback runs; if there is none
 * it does nothing, and it returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookPolymerizationRefreshLambda extends LambdaBase implements Function1 {
    public final PlaybookPolymerizationDialog dialog;

    public PlaybookPolymerizationRefreshLambda(PlaybookPolymerizationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybookPolymerizationHolder holder = PlaybookEditorUtils.findHolder(dialog.getAdapter(), dialog.selectedTab);
        if (holder != null) {
            holder.initRecyclerView();
        }
        return Unit.INSTANCE;
    }
}
