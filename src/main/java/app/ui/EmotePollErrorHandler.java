/*
 * A one-argument Kotlin function that handles a Throwable by showing an error toast through the
 * emote poll assem's current context, then returns Unit. The super(1) call records the arity of 1.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.assem.EmotePollInfoAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePollErrorHandler extends Lambda implements Function1<Throwable, Unit> {
    public final EmotePollInfoAssem assem;

    public EmotePollErrorHandler(EmotePollInfoAssem emotePollInfoAssem) {
        super(1);
        this.assem = emotePollInfoAssem;
    }

    @Override
    public final Unit invoke(Throwable it) {
        ErrorToaster.showErrorSafe(this.assem.getContext(), it);
        return Unit.INSTANCE;
    }
}
