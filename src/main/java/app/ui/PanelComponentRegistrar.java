/*
 * Zero-argument deferred action that, when invoked, has the captured Assembler assemble the
 * captured BasePanelUIComponent, configured by an AssemHostTypeAssigner for the captured
 * AssemType, and returns Unit.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelComponentRegistrar extends LambdaBase implements Function0 {
    public final Assembler assembler;
    public final BasePanelUIComponent component;
    public final AssemType<? extends AssemHost> provider;

    @Override
    public final Object invoke() {
        // A new assigner is built on each call, so invoking this twice calls assembleComponent
        // twice with the same AssemType.
        assembler.assembleComponent(component, new AssemHostTypeAssigner(provider));
        return Unit.INSTANCE;
    }

    public PanelComponentRegistrar(Assembler assembler, BasePanelUIComponent basePanelUIComponent, AssemType<? extends AssemHost> assemType) {
        super(0);
        this.assembler = assembler;
        this.component = basePanelUIComponent;
        this.provider = assemType;
    }
}
