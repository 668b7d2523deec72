/*
 * Retry callback for the poll detail assem. It first hides the lazily obtained state overlay, then
 * calls attachPollView followed by dismissPollDetail on the same assem. It returns Unit, as a
 * Kotlin zero-argument function must.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.assem.EmotePollDetailAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryLoadAction extends LambdaBase implements Function0 {
    public final EmotePollDetailAssem assem;

    public RetryLoadAction(EmotePollDetailAssem emotePollDetailAssem) {
        super(0);
        this.assem = emotePollDetailAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((StatefulOverlayController) this.assem.pollStateHelper.getValue()).hide();
        this.assem.attachPollView();
        this.assem.dismissPollDetail();
        return Unit.INSTANCE;
    }
}
