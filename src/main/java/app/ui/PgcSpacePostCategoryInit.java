/*
 * Configures a content assem for a pgcsubscription SubSpaceFeedFragment: its type becomes
 * SpacePostCategoryAssem's Kotlin class and its view a child found by id in the fragment's root
 * view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SpacePostCategoryAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcSpacePostCategoryInit extends LambdaBase implements Function1 {
    public final SubSpaceFeedFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase config = (ContentAssemConfigBase) obj;
        config.type = ReflectionFactoryHolder.createKClass(SpacePostCategoryAssem.class);
        View rootView = fragment.getView();
        // With no root view the config view is null; if the root lacks the id, findViewById also
        // yields null.
        config.view = rootView == null ? null : rootView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.olz);
        return Unit.INSTANCE;
    }

    public PgcSpacePostCategoryInit(SubSpaceFeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
