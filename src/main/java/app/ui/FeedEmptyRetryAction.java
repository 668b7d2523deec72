/*
 * A two-argument callback that ignores both arguments. It applies the assem's top margin to the
 * view only when the view model's hasSubOnlyItems returns false.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.FeedEmptyAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedEmptyRetryAction extends LambdaBase implements Function2 {
    public final FeedEmptyAssem assem;
    public final View view;

    public FeedEmptyRetryAction(View view, FeedEmptyAssem assem) {
        super(2);
        this.assem = assem;
        this.view = view;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        FeedEmptyAssem feedEmptyAssem = this.assem;
        // The view model is queried on every call, so the decision follows its items at that
        // moment. A true result leaves the view untouched.
        boolean hasError = feedEmptyAssem.getVm().hasSubOnlyItems();
        if (!hasError) {
            feedEmptyAssem.applyTopMargin(this.view);
        }
        return Unit.LIZ;
    }
}
