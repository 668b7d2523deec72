/*
 * Builds a CalendlyEmptyViewBinding from the slot's content view and requires the ActionButton2
 * with id R.id.edp.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class CalendlyEmptyBindingFactory extends LambdaBase implements Function1 {
    public final UISlotAssem slotAssem;

    public CalendlyEmptyBindingFactory(UISlotAssem assem) {
        super(1);
        this.slotAssem = assem;
    }

    @Override
    public Object invoke(Object input) {
        View contentView = slotAssem.getContentView();
        ActionButton2 button = (ActionButton2) ViewFinder.find(R.id.edp, contentView);
        // A missing button throws NullPointerException naming the resource, instead of yielding a
        // binding with a null button.
        if (button == null) {
            String resourceName = contentView.getResources().getResourceName(R.id.edp);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The content view is cast to ConstraintLayout, so any other root type throws
        // ClassCastException.
        return new CalendlyEmptyViewBinding((ConstraintLayout) contentView, button);
    }
}
