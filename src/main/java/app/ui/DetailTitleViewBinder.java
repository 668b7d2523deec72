/*
 * Keeps a View given at construction and, when invoked on a ContentAssemConfigBase, sets
 * DetailTitleAssem as the assem type and that View as the slot view. SubSpaceDetailDialogAssembly
 * creates it.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.DetailTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailTitleViewBinder extends LambdaBase implements Function1 {
    public final View view;

    public DetailTitleViewBinder(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase config = (ContentAssemConfigBase) obj;
        config.assemType = ReflectionFactoryHolder.createKClass(DetailTitleAssem.class);
        // The slot is given as a View in slotView, not as a resource id in slotId.
        config.slotView = this.view;
        return Unit.INSTANCE;
    }
}
