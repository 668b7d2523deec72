/*
 * Callback that makes the assem's poll view visible whenever a non-null state arrives.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.view.assem.EmotePollStartFunctionAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmotePollStartVisibilityCallback extends LambdaBase implements Function2 {
    public final EmotePollStartFunctionAssem assem;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateValue state = (StateValue) obj2;
        // A null state is skipped; otherwise the value is unboxed as a Boolean, so a null value
        // throws, and the result does not choose the visibility.
        if (state != null) {
            ((Boolean) state.value).booleanValue();
            EmotePollStartFunctionAssem assem = this.assem;
            // pollView is read at call time, so whatever view the assem holds then is the one
            // shown.
            ViewUtils.setVisible(assem.pollView);
        }
        return Unit.INSTANCE;
    }

    public EmotePollStartVisibilityCallback(EmotePollStartFunctionAssem assem) {
        super(2);
        this.assem = assem;
    }
}
