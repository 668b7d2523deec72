/*
 * Holds the suspended state of draw on a drawer and resumes it. invokeSuspend stores the resumed
 * value, flags a resumption in label, and re-enters draw with this same continuation. The call is
 * wrapped in a named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.components.action.botshare.drawer.BotSharedMessageDrawer", f = "BotSharedMessageDrawer.kt", l = {61}, m = "draw")
public final class BotSharedMessageDrawerDrawContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final BotSharedMessageDrawer drawer;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BotSharedMessageDrawer@1780.draw$1");
        this.result = obj;
        // The sign bit marks this call as a resumption, so draw continues from its saved label
        // rather than starting over.
        this.label |= Integer.MIN_VALUE;
        Object objDraw = this.drawer.draw(this);
        TraceSection.end("BotSharedMessageDrawer@1780.draw$1");
        return objDraw;
    }

    // The outer continuation is kept by the base class and receives draw's final result.
    public BotSharedMessageDrawerDrawContinuation(BotSharedMessageDrawer drawer, Continuation<? super BotSharedMessageDrawerDrawContinuation> continuation) {
        super((Continuation) continuation);
        this.drawer = drawer;
    }
}
