/*
 * One-argument function that ignores its argument and returns the content position list of the
 * wrapped cross linker. The list is read from the linker again on each call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicCrossLinker;

import kotlin.jvm.functions.Function1;

public final class CrossSessionStatusGetter extends LambdaBase implements Function1 {
    public final CrossLinkerWrapper crossSession;

    @Override 
    public final Object invoke(Object obj) {
        LinkMicCrossLinker session = crossSession.linker;
        return session.getContentPositionList();
    }

    public CrossSessionStatusGetter(CrossLinkerWrapper crossSession) {
        super(1);
        this.crossSession = crossSession;
    }
}
