/*
 * A no-argument factory that builds a new PollDetailReporter from the view model's current
 * PollSource each time it is invoked.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.vm.EmotePollDetailVM;

import kotlin.jvm.functions.Function0;

public final class PollStateFactory extends LambdaBase implements Function0 {
    public final EmotePollDetailVM viewModel;

    public PollStateFactory(EmotePollDetailVM emotePollDetailVM) {
        super(0);
        this.viewModel = emotePollDetailVM;
    }

    @Override
    public final Object invoke() {
        return new PollDetailReporter(this.viewModel.getPollSource());
    }
}
