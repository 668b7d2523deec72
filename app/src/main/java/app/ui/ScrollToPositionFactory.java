/*
 * One-argument function that ignores the state it receives and returns a new CollapseInlineVMState
 * carrying a one-shot scroll target.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScrollToPositionFactory extends Lambda implements Function1 {

    public final boolean reverse;

    public final int position;

    public final int offset;

    public ScrollToPositionFactory(boolean reverse, int position, int offset) {
        super(1);
        this.reverse = reverse;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object businessActionBarVMState) {
        // When reverse is set the target is -1; otherwise it is position plus offset, so position
        // 5 with offset 2 gives 7.
        OneShot event = new OneShot<>(this.reverse ? -1 : this.position + this.offset);
        return new CollapseInlineVMState(event);
    }
}
