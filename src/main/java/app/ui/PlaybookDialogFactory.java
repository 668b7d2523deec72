/*
 * Lazily builds the interact-entrance PlaybookPolymerizationDialog2 controller for a
 * PlaybookInteractivePolymerizationDialog. It passes in that dialog's data channel and view model
 * plus callbacks that reach back into the same dialog. The boolean callback swaps the empty view
 * and the tabs. The remaining lambdas let the controller run a show action, find an index, obtain
 * a context and get an adapter, all from that dialog.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlaybookDialogFactory extends LambdaBase implements Function0 {
    public final PlaybookInteractivePolymerizationDialog dialog;

    @Override
    public Object invoke() {
        return new PlaybookPolymerizationDialog2(
                EntranceType4.INTERACT,
                dialog.dataChannel,
                dialog.viewModel,
                new Function1() {
                    @Override
                    public Object invoke(Object value) {
                        boolean loading = (Boolean) value;
                        // When the flag is true the empty view becomes View.VISIBLE (0) and the
                        // tabs are hidden; when false the tabs return and the empty view becomes
                        // View.GONE (8). A null empty view is skipped, but the tabs are toggled
                        // either way.
                        if (loading) {
                            View emptyView = dialog.emptyView;
                            if (emptyView != null) {
                                ViewUtils5.setVisibility(0, emptyView);
                            }
                            LiveUtilsKt.setVisibleOrGone(dialog.tabsView, false);
                        } else {
                            LiveUtilsKt.setVisibleOrGone(dialog.tabsView, true);
                            View emptyView = dialog.emptyView;
                            if (emptyView != null) {
                                ViewUtils5.setVisibility(8, emptyView);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                },
                new BoolCallbackA(),
                new PlaybookInteractiveShowAction(dialog),
                new InteractivePlaybookIndexFinder(dialog),
                new ContextLambda3(dialog),
                new PlaybookAdapterProvider(dialog)
        );
    }

    public PlaybookDialogFactory(PlaybookInteractivePolymerizationDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
