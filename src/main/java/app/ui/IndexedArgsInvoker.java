/*
 * State reducer that returns a copy of an AssemHolder with the held count and frame info each
 * placed in a new OneShot.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IndexedArgsInvoker extends LambdaBase implements Function1<AssemHolder, AssemHolder> {
    public final int count;
    public final VideoViewFrameInfo frameInfo;

    @Override
    public final AssemHolder invoke(AssemHolder assemHolder) {
        // Only these two slots get values and every other slot is passed null; a new OneShot is
        // built on each call.
        return AssemHolder.copyWith(assemHolder, new OneShot(this.count), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new OneShot(this.frameInfo), null, null, null, null, null, null, null, -33554434, 1);
    }

    public IndexedArgsInvoker(int i, VideoViewFrameInfo videoViewFrameInfo) {
        this.count = i;
        this.frameInfo = videoViewFrameInfo;
        super(1);
    }
}
