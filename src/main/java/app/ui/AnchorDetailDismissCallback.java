/*
 * Kotlin one-argument callback that closes the anchor detail dialog with close(1) when it receives
 * true and leaves it open on false; it always returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorDetailDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnchorDetailDismissCallback extends LambdaBase implements Function1 {
    public final PlaybookAnchorDetailDialog dialog;

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast and unboxed as a Boolean, so callers must pass a Boolean.
        if ((Boolean) obj) {
            this.dialog.close(1);
        }
        return Unit.INSTANCE;
    }

    public AnchorDetailDismissCallback(PlaybookAnchorDetailDialog playbookAnchorDetailDialog) {
        super(1);
        this.dialog = playbookAnchorDetailDialog;
    }
}
