/*
 * Turns load-more off on the holder of the dialog's selected tab when passed true, and back on
 * when passed false. The holder is looked up from the dialog's adapter and selected tab on each
 * call, so the lambda follows tab changes made after construction.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookPolymerizationEnabledLambda extends LambdaBase implements Function1 {
    public final PlaybookPolymerizationDialog dialog;

    public PlaybookPolymerizationEnabledLambda(PlaybookPolymerizationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean enabled = ((Boolean) obj).booleanValue();
        PlaybookPolymerizationHolder holder = PlaybookEditorUtils.findHolder(dialog.getAdapter(), dialog.selectedTab);
        // If the selected tab has no holder, the call changes nothing.
        if (holder != null) {
            if (enabled) {
                holder.loadMoreEnabled = false;
            } else {
                holder.loadMoreEnabled = true;
            }
        }
        return Unit.INSTANCE;
    }
}
