/*
 * Callback that closes the polymerization dialog with code 1 when passed true; false leaves it
 * open, and Unit is returned either way.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookPolymerizationCloseLambda extends LambdaBase implements Function1 {
    public final PlaybookPolymerizationDialog dialog;

    public PlaybookPolymerizationCloseLambda(PlaybookPolymerizationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Expects a non-null Boolean; any other value fails the cast or unboxing.
        if (((Boolean) obj).booleanValue()) {
            dialog.close(1);
        }
        return Unit.INSTANCE;
    }
}
