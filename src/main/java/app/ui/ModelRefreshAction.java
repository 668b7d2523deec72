/*
 * One-argument Kotlin lambda that ignores its argument and asks the view model to fetch its
 * playbook list again. It uses the limit from PlaybookAnchorUtils, which is 2 when there is no
 * data model.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModelRefreshAction extends Lambda implements Function1 {
    public final PlaybookAnchorViewModel viewModel;

    public ModelRefreshAction(PlaybookAnchorViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        PlaybookAnchorViewModel model = this.viewModel;
        model.fetchPlaybookList(false, PlaybookAnchorUtils.getPlaybookLimit(model), 0, false, true, null);
        return Unit.INSTANCE;
    }
}
