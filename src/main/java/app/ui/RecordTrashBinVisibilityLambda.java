/*
 * Suspend callback taking three flags: dragging, visible and should-animate. It starts the trash
 * bin's animator only when the bin is visible, animation is wanted, no drag is under way and the
 * animator is not already running. Each typed invoke builds a fresh instance carrying the flags
 * and runs its body at once, so no two calls share flag values. In every other case the body just
 * returns Unit, and the trace section is opened and closed on each path.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTrashBinAssem;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTrashBinAssem$onViewCreated$3$3", f = "RecordTrashBinAssem.kt", l = {}, m = "invokeSuspend")
public final class RecordTrashBinVisibilityLambda extends SuspendLambda implements FourArgCallback
{
    // These hold per-call copies of the arguments, written by invoke before invokeSuspend reads
    // them.
    public boolean isDragging;
    public boolean isVisible;
    public boolean shouldAnimate;
    public final RecordTrashBinAssem assem;
    
    public RecordTrashBinVisibilityLambda(final RecordTrashBinAssem assem, final Continuation<? super RecordTrashBinVisibilityLambda> completion) {
        super(4, (Continuation)completion);
        this.assem = assem;
    }
    
    @Override
    public Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        // This is the generic four-argument entry. Unboxing throws if any of the first three is
        // null or not a Boolean.
        return this.invoke((boolean)o, (boolean)o2, (boolean)o3, (Continuation)o4);
    }
    
    public final Object invoke(final boolean isDragging, final boolean isVisible, final boolean shouldAnimate, final Continuation<? super kotlin.Unit> completion) {
        // A new instance per call keeps concurrent or repeated calls from overwriting each other's
        // flags.
        final RecordTrashBinVisibilityLambda recordTrashBinVisibilityLambda = new RecordTrashBinVisibilityLambda(this.assem, (Continuation)completion);
        recordTrashBinVisibilityLambda.isDragging = isDragging;
        recordTrashBinVisibilityLambda.isVisible = isVisible;
        recordTrashBinVisibilityLambda.shouldAnimate = shouldAnimate;
        return recordTrashBinVisibilityLambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("RecordTrashBinAssem@1bc3.onViewCreated$3$3");
        IntersectionPair.getCoroutineSuspended();
        ResultUtils.throwOnFailure(o);
        final boolean isDragging = this.isDragging;
        final boolean isVisible = this.isVisible;
        final boolean shouldAnimate = this.shouldAnimate;
        if (isVisible) {
            // The isRunning check avoids restarting an animator that is mid-run. For example,
            // visible, animate and not dragging starts it, while the same flags with dragging true
            // leave it alone.
            if (shouldAnimate && !isDragging && !((ValueAnimator)this.assem.trashBinAnimator.getValue()).isRunning()) {
                ViewUtils5.startAnimator((ObjectAnimator)this.assem.trashBinAnimator.getValue());
            }
            final kotlin.Unit instance = kotlin.Unit.INSTANCE;
            TraceLogger.end("RecordTrashBinAssem@1bc3.onViewCreated$3$3");
            return instance;
        }
        final kotlin.Unit instance2 = kotlin.Unit.INSTANCE;
        TraceLogger.end("RecordTrashBinAssem@1bc3.onViewCreated$3$3");
        return instance2;
    }
}
