/*
 * A two-argument callback. A non-null second argument makes it hide the captured view and then
 * call removeBannerItem on the assem's view model. A null second argument does nothing, and the
 * first argument is never read.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.FeedEmptyAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedEmptyHideActionAlt extends LambdaBase implements Function2 {
    public final View view;
    public final FeedEmptyAssem assem;

    public FeedEmptyHideActionAlt(View view, FeedEmptyAssem assem) {
        super(2);
        this.view = view;
        this.assem = assem;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        if (arg1 != null) {
            // Passes 8, Android's View.GONE, so the view takes no layout space afterwards.
            ViewUtils5.setVisibility(8, this.view);
            this.assem.getVm().removeBannerItem();
        }
        return Unit.LIZ;
    }
}
