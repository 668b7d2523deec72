/*
 * One-argument task that calls updateAuxStream on the wrapped cross linker for the "AuxStream"
 * stream. The invoke argument is ignored and Unit is returned.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicCrossLinker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuxStreamUpdateTask extends LambdaBase implements Function1 {
    public final CrossLinkerWrapper crossSession;
    public final String streamName;
    public final boolean enabled;
    public final boolean forced;

    @Override 
    public final Object invoke(Object obj) {
        LinkMicCrossLinker linker = crossSession.linker;
        String name = streamName;
        boolean flag1 = enabled;
        boolean flag2 = forced;
        linker.updateAuxStream(name, flag1, flag2);
        return Unit.INSTANCE;
    }

    public AuxStreamUpdateTask(CrossLinkerWrapper crossSession) {
        super(1);
        this.crossSession = crossSession;
        this.streamName = "AuxStream";
        // Both flags are fixed in the constructor, so every run of this task sends the same false,
        // false pair.
        this.enabled = false;
        this.forced = false;
    }
}
