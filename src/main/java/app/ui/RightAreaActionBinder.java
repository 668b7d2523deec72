/*
 * Gives a ValueBinding a SimpleDiggHierarchyData provider that wraps a RightAreaInvoker built from
 * the captured right area component. The provider's value therefore comes from that component's
 * item state, read by the invoker.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.right.InteractRightAreaComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RightAreaActionBinder extends LambdaBase implements Function1 {
    public final InteractRightAreaComponent component;

    public RightAreaActionBinder(InteractRightAreaComponent interactRightAreaComponent) {
        super(1);
        this.component = interactRightAreaComponent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((ValueBinding) obj).provider = new SimpleDiggHierarchyData(new RightAreaInvoker(this.component));
        return Unit.INSTANCE;
    }
}
