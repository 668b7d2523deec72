/*
 * Kotlin one-argument function that receives an Assembler and binds the stored fragment's content.
 * The content setup is a PgcPostTopicListInitializer holding the stored RecyclerView, which sets
 * the list assem and view on the content config. A non-Assembler argument fails the cast.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubOnlySpacePostTopicFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcPostTopicAssemblerInit extends LambdaBase implements Function1 {
    public final SubOnlySpacePostTopicFragment fragment;
    public final RecyclerView recyclerView;
    public PgcPostTopicAssemblerInit(SubOnlySpacePostTopicFragment f, RecyclerView r) { super(1); this.fragment = f; this.recyclerView = r; }

    @Override
    public final Object invoke(Object o) {
        Assembler assembler = (Assembler) o;
        assembler.bindContent(fragment, new PgcPostTopicListInitializer(recyclerView));
        return Unit.INSTANCE;
    }
}
