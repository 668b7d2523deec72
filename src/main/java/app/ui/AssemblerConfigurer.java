/*
 * One-argument function applied to an Assembler: it has the assembler assemble the stored settings
 * fragment together with a new SpacePreviewSetup built from that same fragment, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.setting.view.fragment.SubSpaceSettingFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemblerConfigurer extends Lambda
        implements Function1<Assembler, Unit> {
    public final SubSpaceSettingFragment fragment;

    public AssemblerConfigurer(SubSpaceSettingFragment sub) {
        super(1);
        this.fragment = sub;
    }

    @Override
    public final Unit invoke(Assembler assembler) {
        // A new SpacePreviewSetup is created on every invoke, each bound to the same fragment.
        assembler.assemble(fragment, new SpacePreviewSetup(fragment));
        return Unit.INSTANCE;
    }
}
