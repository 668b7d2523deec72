/*
 * Function1 taking an Assembler and adding one content assem for the captured pgcsubscription
 * SubSpaceFeedFragment, set up by PgcSpacePostCategoryInit for the same fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcSubSpaceFeedAssembler extends LambdaBase implements Function1 {
    public final SubSpaceFeedFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        SubSpaceFeedFragment fragment = this.fragment;
        // The fragment type comes from the pgcsubscription package, so it pairs with
        // PgcSpacePostCategoryInit, not SubSpacePostCategoryInit.
        assembler.addContentAssem(fragment, new PgcSpacePostCategoryInit(fragment));
        return Unit.INSTANCE;
    }

    public PgcSubSpaceFeedAssembler(SubSpaceFeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
