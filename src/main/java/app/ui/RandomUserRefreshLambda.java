/*
 * A two-argument callback: when the second argument is a non-null OneShot, it redraws the assem's
 * user list. Unit is returned in every case.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.RandomUserAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RandomUserRefreshLambda extends LambdaBase implements Function2 {
    public final RandomUserAssem assem;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        OneShot oneShot = (OneShot) obj2;
        if (oneShot != null) {
            ((Boolean) oneShot.value).booleanValue();
            RecyclerView.Adapter adapter = this.assem.userAdapter;
            // Before the adapter is set, nothing is redrawn.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }

    public RandomUserRefreshLambda(RandomUserAssem randomUserAssem) {
        super(2);
        this.assem = randomUserAssem;
    }
}
