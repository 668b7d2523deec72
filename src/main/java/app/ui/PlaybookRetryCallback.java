/*
 * One-argument function that ignores its argument and reloads the playbook list for the dialog's
 * selected tag type and the view model's current tag value.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookRetryCallback extends LambdaBase implements Function1 {
    public final PlaybookPolymerizationDialog2 owner;

    @Override
    public Object invoke(Object value) {
        PlaybookPolymerizationDialog2 dialog = owner;
        PlaybookAnchorViewModel vm = dialog.viewModel;
        // With no view model nothing is requested; unlike the try-again button, no retry interval
        // is checked here.
        if (vm != null) {
            dialog.requestPlaybookList(
                    false,
                    dialog.getSelectedTagType(),
                    vm.dataModel.getCurrentTagValue(),
                    false,
                    null
            );
        }
        return Unit.INSTANCE;
    }

    public PlaybookRetryCallback(PlaybookPolymerizationDialog2 dialog) {
        super(1);
        this.owner = dialog;
    }
}
