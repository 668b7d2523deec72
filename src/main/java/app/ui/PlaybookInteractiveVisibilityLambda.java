/*
 * Sets load-more on the interactive dialog's tab holder to the opposite of a Boolean argument:
 * true turns load-more off and false turns it back on. Nothing changes when the holder is null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookInteractiveVisibilityLambda extends LambdaBase implements Function1 {
    public final PlaybookInteractivePolymerizationDialog dialog;

    public PlaybookInteractiveVisibilityLambda(PlaybookInteractivePolymerizationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or the cast or unboxing throws.
        if (((Boolean) obj).booleanValue()) {
            PlaybookPolymerizationHolder holder = dialog.tabAdapter;
            if (holder != null) {
                holder.loadMoreEnabled = false;
            }
        } else {
            PlaybookPolymerizationHolder holder = dialog.tabAdapter;
            if (holder != null) {
                holder.loadMoreEnabled = true;
            }
        }
        return Unit.INSTANCE;
    }
}
