/*
 * One-argument callback that sets the enabled field of its DispatcherType receiver to true and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicTitleFlagSetter extends LambdaBase implements Function1 {
    public MusicTitleFlagSetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        ((DispatcherType) receiver).enabled = true;
        return Unit.INSTANCE;
    }
}
