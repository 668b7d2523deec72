/*
 * Supplies a new PlaybookOpenDetailHelper, built from the detail dialog's context, view model and
 * data channel, each time it is invoked as a zero-argument function.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorDetailDialog;

import kotlin.jvm.functions.Function0;

/**
 * 用详情弹窗的 context、viewModel 和 dataChannel 创建 PlaybookOpenDetailHelper
 */
public final class AnchorViewModelFactory extends BaseLambda implements Function0 {
    public final PlaybookAnchorDetailDialog dialog;

    public AnchorViewModelFactory(PlaybookAnchorDetailDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    /**
     * The dialog's fields are read at call time, so the helper gets whatever they hold then,
     * possibly null.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new PlaybookOpenDetailHelper(this.dialog.getContext(), this.dialog.viewModel, this.dialog.dataChannel);
    }
}
