/*
 * Copies a Boolean switch state into the dialog's detail view as its switchEnabled flag, returning
 * Unit as the one-argument function interface requires.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorDetailDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 将开关状态同步到详情视图
 */
public final class AnchorSwitchChangeHandler extends BaseLambda implements Function1 {
    public final PlaybookAnchorDetailDialog dialog;

    public AnchorSwitchChangeHandler(PlaybookAnchorDetailDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    /**
     * The argument must be a non-null Boolean: another type throws ClassCastException, and null
     * throws NullPointerException on unboxing.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((PlaybookDetailView) this.dialog.contentView.getValue()).switchEnabled = ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
