/*
 * Two-argument function that hides its stored view once it receives a non-null ResultHolder as the
 * second argument. The first argument is unused.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HideViewOnToggleSecond extends LambdaBase implements Function2 {
    public final View targetView;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ResultHolder resultHolder = (ResultHolder) obj2;
        // Without a holder nothing changes. A holder value that is null or not a Boolean throws
        // before the view is touched.
        if (resultHolder != null) {
            // The flag is only unboxed; the view is hidden either way.
            ((Boolean) resultHolder.value).booleanValue();
            // 8 equals View.GONE, which hides the view and frees its layout space.
            ViewUtils2.setVisibility(8, this.targetView);
        }
        return Unit.INSTANCE;
    }

    public HideViewOnToggleSecond(View targetView) {
        super(2);
        this.targetView = targetView;
    }
}
