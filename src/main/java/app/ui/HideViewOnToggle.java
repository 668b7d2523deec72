/*
 * Two-argument function that hides a stored view when the second argument is a non-null
 * ResultHolder. The first argument is ignored.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HideViewOnToggle extends LambdaBase implements Function2 {
    public final View targetView;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ResultHolder resultHolder = (ResultHolder) obj2;
        // A null holder leaves the view as it is. A value that is null or not a Boolean throws
        // before any change.
        if (resultHolder != null) {
            // The flag is only unboxed; the view is hidden either way.
            ((Boolean) resultHolder.value).booleanValue();
            // 8 is View.GONE, so the view also stops taking layout space.
            ViewUtils2.setVisibility(8, this.targetView);
        }
        return Unit.INSTANCE;
    }

    public HideViewOnToggle(View targetView) {
        super(2);
        this.targetView = targetView;
    }
}
