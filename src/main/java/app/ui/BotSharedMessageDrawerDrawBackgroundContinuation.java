/*
 * Holds the suspended state of drawBackground on a drawer and resumes it. invokeSuspend stores the
 * incoming result, flags a resumption in label, and calls drawBackground again with this
 * continuation. That call runs inside a named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.components.action.botshare.drawer.BotSharedMessageDrawer", f = "BotSharedMessageDrawer.kt", l = {106, 110}, m = "drawBackground")
public final class BotSharedMessageDrawerDrawBackgroundContinuation extends ContinuationImpl {
    public Object L$0;
    public MessageCanvas L$1;
    public MessageCanvas L$2;
    public Object result;
    public int label;
    public final BotSharedMessageDrawer drawer;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("BotSharedMessageDrawer@1780.drawBackground$1");
        this.result = obj;
        // Setting the sign bit lets drawBackground tell a resumption through this continuation
        // from a fresh call that must create its own.
        this.label |= Integer.MIN_VALUE;
        // The null first argument is passed because a resumed call continues from the state kept
        // in this continuation rather than from its parameters.
        Object objDrawBackground = this.drawer.drawBackground(null, this);
        TraceSection.end("BotSharedMessageDrawer@1780.drawBackground$1");
        return objDrawBackground;
    }

    // The caller's continuation goes to the base class, which receives the final result once
    // drawBackground completes.
    public BotSharedMessageDrawerDrawBackgroundContinuation(BotSharedMessageDrawer drawer, Continuation<? super BotSharedMessageDrawerDrawBackgroundContinuation> continuation) {
        super((Continuation) continuation);
        this.drawer = drawer;
    }
}
