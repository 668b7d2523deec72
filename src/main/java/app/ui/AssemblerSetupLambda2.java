/*
 * Sets up an Assembler for the post-topic fragment: when invoked with the assembler, it registers
 * a content assem on that fragment, whose config is filled in by a SendPostViewBinder bound to the
 * same fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.view.fragment.SubOnlySpacePostTopicFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemblerSetupLambda2 extends Lambda implements Function1 {
    public final SubOnlySpacePostTopicFragment fragment;

    public AssemblerSetupLambda2(SubOnlySpacePostTopicFragment subOnlySpacePostTopicFragment) {
        super(1);
        this.fragment = subOnlySpacePostTopicFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        Assembler assembler = (Assembler) o;
        SubOnlySpacePostTopicFragment subOnlySpacePostTopicFragment = this.fragment;
        assembler.addContentAssem(subOnlySpacePostTopicFragment, new SendPostViewBinder(subOnlySpacePostTopicFragment));
        // Unit is returned because the function is called only for its side effect on the
        // assembler.
        return Unit.INSTANCE;
    }
}
