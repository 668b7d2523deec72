/*
 * State callback that, for any non-null state, has the assem apply its top margin to the stored
 * view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.FeedEmptyAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedEmptyLoadCallback extends LambdaBase implements Function2 {
    public final FeedEmptyAssem assem;
    public final View view;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to StateValue; the first argument is ignored.
        StateValue state = (StateValue) obj2;
        // A null state does nothing; otherwise the value is unboxed as a Number, so a null or
        // non-number value throws before the margin is applied.
        if (state != null) {
            ((Number) state.value).intValue();
            // Runs on every non-null state, so repeated states reapply the margin.
            this.assem.applyTopMargin(this.view);
        }
        return Unit.INSTANCE;
    }

    public FeedEmptyLoadCallback(View view, FeedEmptyAssem assem) {
        super(2);
        this.assem = assem;
        this.view = view;
    }
}
