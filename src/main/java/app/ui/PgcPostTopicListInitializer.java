/*
 * Kotlin one-argument function that fills a content assem config: it sets PostTopicListAssem as
 * the assem class and the stored RecyclerView as the list view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.assem.PostTopicListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcPostTopicListInitializer extends LambdaBase implements Function1 {
    public final RecyclerView recyclerView;
    public PgcPostTopicListInitializer(RecyclerView r) { super(1); this.recyclerView = r; }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a ContentAssemConfigBase; anything else throws ClassCastException.
        ContentAssemConfigBase config = (ContentAssemConfigBase) o;
        config.assemClass = KotlinClasses.of(PostTopicListAssem.class);
        config.recyclerView = recyclerView;
        return Unit.INSTANCE;
    }
}
