/*
 * One-argument function that ignores its argument and asks the wrapped cross linker for the
 * position it holds for one fixed content id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicCrossLinker;

import kotlin.jvm.functions.Function1;

public final class CrossStreamStatusQuery extends LambdaBase implements Function1 {
    public final CrossLinkerWrapper crossSession;
    public final String contentId;

    @Override 
    public final Object invoke(Object obj) {
        LinkMicCrossLinker session = crossSession.linker;
        String id = contentId;
        // The cast makes the returned object an Integer, whatever numeric type the linker gives
        // back.
        return (int) session.getPositionWithContentId(id);
    }

    public CrossStreamStatusQuery(CrossLinkerWrapper crossSession, String contentId) {
        super(1);
        this.crossSession = crossSession;
        this.contentId = contentId;
    }
}
