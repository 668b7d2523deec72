/*
 * Resets the emote poll start screen in three ordered steps: it hides the overlay controller,
 * attaches the assem's view and then resets the poll.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.assem.EmotePollStartAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PollStartResetFunction extends LambdaBase implements Function0 {
    public final EmotePollStartAssem assem;

    public PollStartResetFunction(EmotePollStartAssem emotePollStartAssem) {
        super(0);
        this.assem = emotePollStartAssem;
    }

    @Override
    public final Object invoke() {
        ((StatefulOverlayController) this.assem.overlayDelegate.getValue()).hide();
        this.assem.attachView();
        this.assem.resetPoll();
        return Unit.INSTANCE;
    }
}
