/*
 * No-argument callback that closes the captured start dialog and returns Unit.
 * EmotePollStartConsumer runs it after sending its success event.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.frgment.EmotePollStartDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PollStartDismissAction extends LambdaBase implements Function0 {
    public final EmotePollStartDialog dialog;

    public PollStartDismissAction(EmotePollStartDialog emotePollStartDialog) {
        super(0);
        this.dialog = emotePollStartDialog;
    }

    @Override
    public Object invoke() {
        // Passes 1 to the dialog's close method.
        this.dialog.close(1);
        return Unit.INSTANCE;
    }
}
