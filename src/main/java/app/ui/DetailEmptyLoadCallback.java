/*
 * State callback that, for any non-null state, has the assem add an empty item for the stored
 * view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.DetailEmptyAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailEmptyLoadCallback extends LambdaBase implements Function2 {
    public final DetailEmptyAssem assem;
    public final View view;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to StateValue; the first argument is ignored.
        StateValue state = (StateValue) obj2;
        // A null state does nothing; otherwise the value is unboxed as a Number, so a null or
        // non-number value throws before addEmptyItem runs.
        if (state != null) {
            ((Number) state.value).intValue();
            // Runs on every non-null state, so repeated states repeat the call.
            this.assem.addEmptyItem(this.view);
        }
        return Unit.INSTANCE;
    }

    public DetailEmptyLoadCallback(View view, DetailEmptyAssem assem) {
        super(2);
        this.assem = assem;
        this.view = view;
    }
}
