/*
 * Keeps a View given at construction and, when invoked on a ContentAssemConfigBase, sets
 * DetailTitleAssem as the assem type and that View as the slot view. SubSpaceDetailDialogWithTitle
 * creates it.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.DetailTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailTitleSlotBinder extends LambdaBase implements Function1 {
    public final View view;

    public DetailTitleSlotBinder(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase config = (ContentAssemConfigBase) obj;
        config.assemType = ReflectionFactoryHolder.createKClass(DetailTitleAssem.class);
        // The stored reference goes in as is, so the config gets exactly the View the caller
        // passed, null included.
        config.slotView = this.view;
        return Unit.INSTANCE;
    }
}
