/*
 * Lazy initializer that builds a new EmotePollEditHolder on each invoke and sets its data source
 * to the captured view model.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.edit.vm.EmotePollEditVM;

import kotlin.jvm.functions.Function0;

public final class EmotePollEditHolderFactory extends LambdaBase implements Function0 {
    public final EmotePollEditVM viewModel;

    public EmotePollEditHolderFactory(EmotePollEditVM emotePollEditVM) {
        super(0);
        this.viewModel = emotePollEditVM;
    }

    @Override
    public Object invoke() {
        EmotePollEditHolder emotePollEditHolder = new EmotePollEditHolder();
        // The loading flag stays false and optionAdapter stays null here.
        emotePollEditHolder.dataSource = this.viewModel;
        return emotePollEditHolder;
    }
}
