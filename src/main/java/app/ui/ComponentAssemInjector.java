/*
 * One-argument lambda that, given an Assembler, calls aG2 with the captured right-area component
 * and a PageParamsFiller built from the captured page params, then returns Unit.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.feed.platform.cell.interact.right.InteractRightAreaComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComponentAssemInjector extends LambdaBase implements Function1 {
    public final InteractRightAreaComponent component;
    public final BaseFeedPageParams pageParams;

    /**
     * A new PageParamsFiller wraps the page params on each call, so the filler reads their state
     * as it is when it runs.
     */
    @Override
    public final Object invoke(Object assembler) {
        ((Assembler) assembler).aG2(this.component, new PageParamsFiller(this.pageParams));
        return Unit.INSTANCE;
    }

    public ComponentAssemInjector(InteractRightAreaComponent component, BaseFeedPageParams params) {
        super(1);
        this.component = component;
        this.pageParams = params;
    }
}
