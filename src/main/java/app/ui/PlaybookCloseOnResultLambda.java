/*
 * One-argument callback that closes the interactive dialog with code 1 when given true, does
 * nothing on false, and returns Unit either way.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookCloseOnResultLambda extends LambdaBase implements Function1 {
    public final PlaybookInteractivePolymerizationDialog dialog;

    public PlaybookCloseOnResultLambda(PlaybookInteractivePolymerizationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or the cast or unboxing throws.
        if (((Boolean) obj).booleanValue()) {
            dialog.close(1);
        }
        return Unit.INSTANCE;
    }
}
