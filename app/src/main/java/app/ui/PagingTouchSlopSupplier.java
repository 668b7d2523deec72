/*
 * Zero-argument function that, on each invoke, reads the platform's scaled paging touch slop for
 * the stored context and returns it as a boxed Integer; InterceptTouchPager passes it to
 * LazyFactory2.create.
 */
package app.ui;

import android.content.Context;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PagingTouchSlopSupplier extends Lambda implements Function0 {
    public final Context context;

    public PagingTouchSlopSupplier(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(ViewConfiguration.get(this.context).getScaledPagingTouchSlop());
    }
}
