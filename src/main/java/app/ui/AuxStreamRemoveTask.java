/*
 * One-argument task that asks the cross linker held by a CrossLinkerWrapper to remove the stream
 * named "AuxStream". The argument passed to invoke is ignored, and Unit is returned once the
 * removal call comes back.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicCrossLinker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuxStreamRemoveTask extends LambdaBase implements Function1 {
    public final CrossLinkerWrapper crossSession;
    public final String streamName;

    @Override 
    public final Object invoke(Object obj) {
        LinkMicCrossLinker linker = crossSession.linker;
        String name = streamName;
        linker.removeAuxStream(name);
        return Unit.INSTANCE;
    }

    public AuxStreamRemoveTask(CrossLinkerWrapper crossSession) {
        super(1);
        this.crossSession = crossSession;
        this.streamName = "AuxStream";
    }
}
