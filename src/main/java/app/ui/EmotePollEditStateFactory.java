/*
 * Lazy initializer that wraps the view model's current source in a new EmotePollEditStateHolder.
 * The source is read at invoke time, and the holder's field is final, so a null source at that
 * moment stays null in that holder.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.edit.vm.EmotePollEditVM;

import kotlin.jvm.functions.Function0;

public final class EmotePollEditStateFactory extends LambdaBase implements Function0 {
    public final EmotePollEditVM viewModel;

    public EmotePollEditStateFactory(EmotePollEditVM emotePollEditVM) {
        super(0);
        this.viewModel = emotePollEditVM;
    }

    @Override
    public Object invoke() {
        return new EmotePollEditStateHolder(this.viewModel.getSource());
    }
}
