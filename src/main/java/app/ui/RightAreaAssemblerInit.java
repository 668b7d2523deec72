/*
 * Sets up an Assembler for the right interaction area. It configures the captured component with a
 * RightAreaActionBinder, and each invoke creates a new binder.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.feed.platform.cell.interact.right.InteractRightAreaComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RightAreaAssemblerInit extends LambdaBase implements Function1 {
    public final InteractRightAreaComponent component;

    public RightAreaAssemblerInit(InteractRightAreaComponent interactRightAreaComponent) {
        super(1);
        this.component = interactRightAreaComponent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Assembler) obj).configure(this.component, new RightAreaActionBinder(this.component));
        return Unit.INSTANCE;
    }
}
