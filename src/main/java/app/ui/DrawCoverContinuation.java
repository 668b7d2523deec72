/*
 * Resume state for BotSharedDrawer.drawCover. It keeps the bot info, the resumed result and a
 * label, and references the drawer. Each resumption stores the incoming result, marks the label,
 * and calls drawCover again with itself so the call continues.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.model.AIBotInfo;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.tako.botpage.components.action.botshare.drawer.BotSharedDrawer", f = "BotSharedDrawer.kt", l = {73, 75}, m = "drawCover")
public final class DrawCoverContinuation extends _03Yr {
    public AIBotInfo botInfo;
    public int label;
    public Object result;
    public final BotSharedDrawer renderer;

    public DrawCoverContinuation(BotSharedDrawer cardRenderer, _03KS<? super DrawCoverContinuation> continuation) {
        super((_03KS) continuation);
        this.renderer = cardRenderer;
    }

    public final Object invokeSuspend(Object obj) {
        // Both trace calls use the same tag, bracketing the re-entry into drawCover.
        TraceLogger.begin("BotSharedDrawer@74f5.drawCover$1");
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        Object returned = renderer.drawCover(null, this);
        TraceLogger.end("BotSharedDrawer@74f5.drawCover$1");
        return returned;
    }
}
