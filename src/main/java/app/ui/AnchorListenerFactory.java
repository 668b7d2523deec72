/*
 * Kotlin factory lambda that builds a PlaybookAnchorListener for the given view model; each invoke
 * returns a new listener bound to that same view model.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;

import kotlin.jvm.functions.Function0;

public final class AnchorListenerFactory extends Lambda implements Function0<PlaybookAnchorListener> {
    public final PlaybookAnchorViewModel viewModel;

    public AnchorListenerFactory(PlaybookAnchorViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final PlaybookAnchorListener invoke() {
        return new PlaybookAnchorListener(this.viewModel);
    }
}
