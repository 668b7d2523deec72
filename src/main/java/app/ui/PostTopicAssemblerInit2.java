/*
 * Assembler setup block for the post-topic fragment: given the Assembler, it binds one assem to
 * the fragment and leaves its configuration to SendPostAssemBinder, which sets the assem type and
 * view.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubOnlySpacePostTopicFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostTopicAssemblerInit2 extends Lambda implements Function1 {

    public final SubOnlySpacePostTopicFragment fragment;

    public PostTopicAssemblerInit2(SubOnlySpacePostTopicFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object t) {
        // The argument must be an Assembler; otherwise the cast throws.
        Assembler assembler = (Assembler) t;
        assembler.bindAssem(this.fragment, new SendPostAssemBinder(this.fragment));
        return Unit.INSTANCE;
    }
}
