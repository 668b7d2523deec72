package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ShowViewOnToggleSecond extends Lambda implements Function2 {
    public final View targetView;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; a null holder leaves the view as it is.
        OneShot resultHolder = (OneShot) obj2;
        if (resultHolder != null) {
            // The flag is only unboxed; the view is shown either way.
            ((Boolean) resultHolder.value).booleanValue();
            // Visibility is passed before the view.
            ViewUtils2.setVisibility(View.VISIBLE, this.targetView);
        }
        return Unit.INSTANCE;
    }

    public ShowViewOnToggleSecond(View targetView) {
        super(2);
        this.targetView = targetView;
    }
}
