/*
 * Reads the component's current item state on each invoke and calls its giftOnlyFlagLimit
 * function, returning that function's result; the state is never captured at construction.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.right.InteractRightAreaComponent;

import kotlin.jvm.functions.Function0;

public final class RightAreaInvoker extends LambdaBase implements Function0 {
    public final InteractRightAreaComponent component;

    public RightAreaInvoker(InteractRightAreaComponent interactRightAreaComponent) {
        super(0);
        this.component = interactRightAreaComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.component.getItemState().giftOnlyFlagLimit.invoke();
    }
}
