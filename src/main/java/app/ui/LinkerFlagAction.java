/*
 * Defers a local video mute change on the wrapper's linker, using the mute flag stored at
 * construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerFlagAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final boolean mute;

    @Override
    public final Object invoke() {
        // The first argument is a fixed empty string; only the mute flag varies between instances.
        owner.linker.changeLocalVideoMute("", mute);
        return Unit.INSTANCE;
    }

    public LinkerFlagAction(MultiLinkerWrapper wrapper, boolean mute) {
        super(0);
        owner = wrapper;
        this.mute = mute;
    }
}
